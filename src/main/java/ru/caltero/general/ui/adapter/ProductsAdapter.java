/*
 * Shows each product of one account as a list row with its name, a colored balance summary per
 * service, the latest payment and the basket total for that product. The adapter keeps its own
 * copy of the account's products. updateAccount replaces that copy and redraws every row.
 * updateBasket keeps the list and only rebinds the rows, so ProductHolder.setProduct recomputes
 * the totals from the new basket. Rows read the shared account, basket and presenter fields at
 * bind time, and tapping a row hands its product to the presenter.
 */
package ru.caltero.general.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.BalanceState;
import ru.caltero.general.presentation.model.data.Basket;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Product;
import ru.caltero.general.presentation.model.data.Service;
import ru.caltero.general.presentation.presenter.BasketPresenter;
import ru.caltero.general.util.Utils;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductHolder> {

    /**
     * Shared by all rows; formats last-payment dates as a two-digit day, a two-digit month and a
     * four-digit year, separated by dots.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");

    private BasketPresenter mBasketPresenter;
    private Account mAccount;
    private List<Product> mProducts;
    /**
     * Null until updateBasket is first called; while it is null, setProduct leaves the amount text
     * as it is.
     */
    private Basket mBasket;

    public ProductsAdapter(BasketPresenter basketsPresenter, Account account) {
        mBasketPresenter = basketsPresenter;
        mAccount = account;
        // Copies into a list that the adapter owns, so the clear and addAll in updateAccount
        // change only this copy, not the account's own collection.
        mProducts = new ArrayList<>(mAccount.getProducts());
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        holder.setProduct(mProducts.get(position));
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    public void updateBasket(Basket basket) {
        mBasket = basket;

        // Every row is rebound because each row's amount depends on the basket; the product list
        // itself is left as it is.
        for (int i = 0; i < mProducts.size(); i++) {
            notifyItemChanged(i);
        }
    }

    public void updateAccount(Account account) {
        mAccount = account;

        // Clears and refills the same list instance rather than replacing it, then redraws
        // everything because the product count may have changed.
        mProducts.clear();
        mProducts.addAll(mAccount.getProducts());
        notifyDataSetChanged();
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_account_product_text_view_product_name)
        TextView mNameTextView;

        @BindView(R.id.item_account_product_text_view_product_amount)
        TextView mAmountTextView;

        @BindView(R.id.item_account_product_text_view_product_details)
        TextView mProductDetailsTextView;

        private ColorStateList mDefaultNameColors;

        ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before setProduct ever recolors the name, so a recycled row whose previous
            // product had status set can return to the layout's own colors.
            mDefaultNameColors = mNameTextView.getTextColors();

            // OR-ing keeps the view's existing paint flags and only adds underlining.
            mAmountTextView.setPaintFlags(mAmountTextView.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
        }

        public void setProduct(Product product) {
            mNameTextView.setText(product.getName());
            if (product.isStatus())
                mNameTextView.setTextColor(0xffc10024);
            else
                mNameTextView.setTextColor(mDefaultNameColors);

            Spanned details = new SpannedString("");
            Date lastPayDate = null;
            double lastPay = 0;
            // A single pass builds the details text and tracks the latest payment. Services with a
            // null pay date are ignored for that. The strict less-than keeps the earlier service
            // when two dates are equal, so pay dates on days 1, 5 and 5 select the second service.
            for (Service service : product.getServices()) {
                if (service.getLastPayDate() != null
                        && (lastPayDate == null
                        || lastPayDate.getTime() < service.getLastPayDate().getTime())) {
                    lastPayDate = service.getLastPayDate();
                    lastPay = service.getLastPay();
                }

                SpannableStringBuilder name =
                        new SpannableStringBuilder(service.getName() + ": ");
                name.setSpan(new ForegroundColorSpan(0xff464646), 0, name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                StringBuilder builder = new StringBuilder();

                // Worked example: a balance of -200 with a non-CREDIT state gives 'к оплате  ',
                // then Utils.format(200), then ' руб'. A balance of 0 gets no label, but a CREDIT
                // state still adds the '- ' sign.
                if (service.getBalance() != 0) {
                    if (service.getBalanceState() == BalanceState.CREDIT)
                        builder.append("переплата  ");
                    else
                        builder.append("к оплате  ");
                }
                if (service.getBalanceState() == BalanceState.CREDIT)
                    builder.append("- ");
                builder.append(Utils.format(Math.abs(service.getBalance())))
                        .append(" руб\n");

                SpannableStringBuilder status = new SpannableStringBuilder(builder.toString());
                // A zero balance takes the neutral color whatever the state; otherwise CREDIT and
                // all other states get two different fixed colors.
                ForegroundColorSpan colorSpan =
                        new ForegroundColorSpan(service.getBalance() == 0
                                ? 0xff464646
                                : service.getBalanceState() == BalanceState.CREDIT
                                ? 0xff20c100
                                : 0xffc10024);

                // The plan line of legal clients is always shown in the neutral color
                if (mAccount.getType().equals(ClientType.LEGAL) && service.getName().equals("\tв том числе план")) {
                    colorSpan = new ForegroundColorSpan(0xff464646);
                }
                status.setSpan(colorSpan, 0, status.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                // TextUtils.concat keeps the spans of each piece, so every service line keeps its
                // own colors in the combined text.
                details = (Spanned) TextUtils.concat(details, name, status);
            }

            // Added only when at least one service had a pay date; the amount is shown as an
            // absolute value.
            if (lastPayDate != null) {
                Spannable lastPayText = new SpannableStringBuilder("Последний платеж: "
                        + Utils.format(Math.abs(lastPay))
                        + " руб ("
                        + DATE_FORMAT.format(lastPayDate)
                        + ")\n");
                lastPayText.setSpan(
                        new ForegroundColorSpan(0xff464646),
                        0,
                        lastPayText.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                details = (Spanned) TextUtils.concat(details, lastPayText);
            }

            SpannableStringBuilder str = new SpannableStringBuilder(details);
            mProductDetailsTextView.setText(str);

            // Sums the enabled basket items for this account and product. For legal clients it
            // skips the plan line, matching how the color rule above treats that line apart.
            if (mBasket != null) {
                double amount = 0;

                for (Basket.Item item : mBasket.getItems(mAccount, product)) {
                    if (mAccount.getType().equals(ClientType.LEGAL) && item.getService().getName().equals("\tв том числе план")) {
                        continue;
                    }
                    if (!item.isEnabled()) {
                        continue;
                    }
                    amount += item.getAmount();
                }
                mAmountTextView.setText(Utils.format(amount));
            }

            // Set on every bind so the lambda captures the product now at this position, not one
            // bound before the view was recycled.
            itemView.setOnClickListener(view -> mBasketPresenter.onAmountClick(product));

        }
    }
}
