/*
 * Holds one product's billing figures for an account, copied from a server response, and renders
 * them as a localized multi-line summary. createFromModel maps the response fields and attaches
 * the account; getTotalUserDetailInformation then joins resource strings for opening balance,
 * accrual, itemized details, total due, payment, payment date, fine, fine date and closing
 * balance. Optional sections become empty strings when their data is absent, and both fine
 * sections are dropped for accounts of the legal client type, so the same figures produce
 * different text depending on account type, name and plan flag.
 */
package ru.caltero.general.presentation.model.data;

import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import ru.caltero.general.R;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.network.data.DetailedProductResponse;
import ru.caltero.general.presentation.model.provider.ResourceProvider;
import ru.caltero.general.util.Utils;

/**
 * Lombok equality compares every field, including the attached account and the details list.
 */
@EqualsAndHashCode
public class DetailedProduct {
    @Setter
    private String name;
    @Setter private double startBalance;
    @Setter private double finishBalance;
    @Setter private double accrued;
    @Setter private double amount;
    @Setter private double paymentAmount;
    @Setter private double fineAmount;
    @Setter private Date datePay;
    @Setter private Date datePayFine;
    @Setter private List<String> details;
    @Setter private Account account;
    /**
     * Set from the response; used only to pick the planned-accrual wording for legal accounts.
     */
    @Setter private boolean isPlan;

    /**
     * Every getter is called on serverProduct, so it must be non-null; account may be null, which
     * makes the product count as non-legal. The name comes from the caller, not from the response.
     */
    public static DetailedProduct createFromModel(String name, DetailedProductResponse.DetailedProduct serverProduct, Account account) {
        DetailedProduct product = new DetailedProduct();
        product.setName(name);
        product.setStartBalance(serverProduct.getSaldoBegin());
        product.setFinishBalance(serverProduct.getSaldoEnd());
        product.setAccrued(serverProduct.getSumNach());
        product.setAmount(serverProduct.getSumKOplate());
        product.setPaymentAmount(serverProduct.getSumPay());
        product.setFineAmount(serverProduct.getPayFine());
        product.setDatePayFine(serverProduct.getDatePayFine());
        product.setDatePay(serverProduct.getDatePay());
        product.setDetails(serverProduct.getDetailNach());
        product.setAccount(account);
        product.setPlan(serverProduct.isPlan());
        return product;
    }

    public String getName() {
        return name;
    }

    public double getStartBalance() {
        return startBalance;
    }

    public double getFinishBalance() {
        return finishBalance;
    }

    public double getAccrued() {
        return accrued;
    }

    public double getAmount() {
        return amount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public double getFineAmount() {
        return fineAmount;
    }

    public Date getDatePay() {
        return datePay;
    }

    public Date getDatePayFine() {
        return datePayFine;
    }

    public List<String> getDetails() {
        return details;
    }

    public Account getAccount() {
        return account;
    }

    public boolean isPlan() {
        return isPlan;
    }

    public String getTotalUserDetailInformation(
            ResourceProvider resourceProvider,
            DateStringFormatter formatter
    ) {
        // The total due is start balance plus accrual, floored at zero: start -300 and accrued 200
        // give -100, shown as 0; start 100 and accrued 200 give 300.
        double addBalance = getStartBalance() + getAccrued();

        if (addBalance < 0) {
            addBalance = 0;
        }

        // Sections are appended in a fixed order. The accrual line uses the planned wording only
        // when the account is legal, the name equals one fixed product name and the plan flag is
        // set; otherwise it uses the ordinary wording. Because of short-circuiting, name is read
        // only for legal accounts, where it must be non-null.
        return resourceProvider.getString(
                R.string.detailedProduct_saldo,
                Utils.format(getStartBalance())
        ) +
                (
                        isLegalProduct()
                                && this.name.equals("\u042d\u043d\u0435\u0440\u0433\u043e\u0440\u0435\u0441\u0443\u0440\u0441\u044b (\u041d\u0414\u0421 \u0432 \u0442\u0447)")
                                && isPlan()
                                ? resourceProvider.getString(
                                R.string.detailedProduct_startPeriodPaymentPlanned,
                                Utils.format(getAccrued())
                        ) :
                                resourceProvider.getString(
                                        R.string.detailedProduct_startPeriodPayment,
                                        Utils.format(getAccrued())
                                )
                ) +
                getUserDetailInformation(resourceProvider) +
                resourceProvider.getString(
                        R.string.detailedProduct_totalPayment,
                        Utils.format(addBalance)
                ) +
                resourceProvider.getString(
                        R.string.detailedProduct_successPaymentService,
                        Utils.format(getPaymentAmount())
                ) +
                getUserDatePay(resourceProvider, formatter) +
                getUserFineAmount(resourceProvider) +
                getUserDatePayFine(resourceProvider, formatter) +
                resourceProvider.getString(
                R.string.detailedProduct_saldoInEnd,
                        Utils.format(getFinishBalance())
                );
    }

    /**
     * Wraps the bulleted detail lines in a resource string, or contributes nothing when there are
     * no details.
     */
    private String getUserDetailInformation(ResourceProvider resourceProvider) {
        String addDetail = getDetailInformation();

        if (addDetail.isEmpty()) {
            return "";
        }

        return resourceProvider.getString(
                        R.string.detailed_account_include_suffix,
                        addDetail
                );
    }

    /**
     * When the formatter yields null for the payment date, the section is left out.
     */
    private String getUserDatePay(ResourceProvider resourceProvider, DateStringFormatter dateStringFormatter) {
        String datePay = dateStringFormatter.format(getDatePay());

        if (datePay == null) {
            return "";
        }

        return resourceProvider.getString(
                R.string.detailedProduct_datePay,
                datePay
        );
    }

    /**
     * Fine amount appears only for non-legal accounts.
     */
    private String getUserFineAmount(ResourceProvider resourceProvider) {
        if (isLegalProduct()) {
            return "";
        }

        return resourceProvider.getString(
                R.string.detailedProduct_successPaymentFine,
                getFineAmount()
        );
    }

    /**
     * The legal check comes first, so the formatter is not called for legal accounts; a null
     * formatted date also drops the section.
     */
    private String getUserDatePayFine(ResourceProvider resourceProvider, DateStringFormatter dateStringFormatter) {
        if (isLegalProduct()) {
            return "";
        }

        String datePayFine = dateStringFormatter.format(getDatePayFine());

        if (datePayFine == null) {
            return "";
        }

        return resourceProvider.getString(
                R.string.detailedProduct_datePayFine,
                datePayFine
        );
    }

    /**
     * A null account counts as non-legal; for a non-null account, getType() must be non-null
     * because equals is called on it.
     */
    private boolean isLegalProduct() {
        return account != null && account.getType().equals(ClientType.LEGAL);
    }

    /**
     * Each detail becomes its own line, two tabs and a bullet marker before the text. For the list
     * ["a","b"] the builder holds two bullet lines, each ending in a newline, before trimming.
     */
    private String getDetailInformation() {
        if (details == null || details.isEmpty()) {
            return "";
        }

        StringBuilder detailedProductAdds = new StringBuilder();

        for (String addition : details) {
            detailedProductAdds
                    .append("\t\t\u2022 ")
                    .append(addition)
                    .append("\n");
        }

        // The list is non-empty here, so at least one trailing newline exists to cut; the result
        // ends with the last item.
        return detailedProductAdds.substring(0, detailedProductAdds.length() - 1);
    }

}
