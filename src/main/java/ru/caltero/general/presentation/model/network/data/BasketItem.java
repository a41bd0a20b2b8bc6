/*
 * Describes one item of a basket: an account, a contract number, a service code, an amount to pay,
 * a balance and a district id. Each is sent under its @SerializedName key, such as SummPay.
 * Instances come from the builder, which hands all six values to the package-private constructor,
 * and can then be changed through the setters. The two amounts are doubles, so decimal sums are
 * held in binary floating point and Gson writes them as JSON numbers.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

public class BasketItem {
    @SerializedName("AbonentId")
    private String accountId;
    @SerializedName("DogovorId")
    private String contractNumber;
    @SerializedName("ServiceCode")
    private String serviceCode;
    /**
     * Defaults to 0.0 when not set. Gson writes the double as is, so 150.5 goes out as 150.5 and
     * 150 goes out as 150.0.
     */
    @SerializedName("SummPay")
    private double paymentAmount;
    /**
     * The JSON key SummOpl maps to balance, not to the amount to pay; keep the annotation and the
     * field in step if either is renamed.
     */
    @SerializedName("SummOpl")
    private double balance;
    @SerializedName("BSPID")
    private String districtId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * Package-private; the builder calls it with the arguments in exactly this order.
     * paymentAmount and balance are both doubles, so swapping them would still compile and go
     * unnoticed.
     */
    BasketItem(String accountId, String contractNumber, String serviceCode, double paymentAmount, double balance, String districtId) {
        this.accountId = accountId;
        this.contractNumber = contractNumber;
        this.serviceCode = serviceCode;
        this.paymentAmount = paymentAmount;
        this.balance = balance;
        this.districtId = districtId;
    }

    public static BasketItemBuilder builder() {
        return new BasketItemBuilder();
    }

    public String toString() {
        // Reads through the getters, so null Strings print as null and unset amounts print as 0.0.
        return "BasketItem(accountId=" + this.getAccountId() + ", contractNumber=" + this.getContractNumber() + ", serviceCode=" + this.getServiceCode() + ", paymentAmount=" + this.getPaymentAmount() + ", balance=" + this.getBalance() + ", districtId=" + this.getDistrictId() + ")";
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getContractNumber() {
        return this.contractNumber;
    }

    public String getServiceCode() {
        return this.serviceCode;
    }

    public double getPaymentAmount() {
        return this.paymentAmount;
    }

    public double getBalance() {
        return this.balance;
    }

    public String getDistrictId() {
        return this.districtId;
    }

    /**
     * Holds pending values. Each build() copies them into a new BasketItem, so one builder can
     * produce several items that differ only in a field changed between calls.
     */
    public static class BasketItemBuilder {
        private String accountId;
        private String contractNumber;
        private String serviceCode;
        private double paymentAmount;
        private double balance;
        private String districtId;

        BasketItemBuilder() {
        }

        public BasketItemBuilder accountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public BasketItemBuilder balance(double balance) {
            this.balance = balance;
            return this;
        }

        public BasketItem build() {
            return new BasketItem(accountId, contractNumber, serviceCode, paymentAmount, balance, districtId);
        }

        public BasketItemBuilder contractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
            return this;
        }

        public BasketItemBuilder districtId(String districtId) {
            this.districtId = districtId;
            return this;
        }

        public BasketItemBuilder paymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
            return this;
        }

        public BasketItemBuilder serviceCode(String serviceCode) {
            this.serviceCode = serviceCode;
            return this;
        }

        public String toString() {
            return "BasketItem.BasketItemBuilder(accountId=" + this.accountId + ", contractNumber=" + this.contractNumber + ", serviceCode=" + this.serviceCode + ", paymentAmount=" + this.paymentAmount + ", balance=" + this.balance + ", districtId=" + this.districtId + ")";
        }
    }
}
