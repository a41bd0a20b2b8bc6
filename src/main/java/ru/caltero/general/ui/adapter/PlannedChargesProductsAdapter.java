/*
 * Lists the products of one account that carry a positive planned charge, each with its name,
 * formatted sum and a checkbox. The list of product and sum pairs is computed from the account in
 * the constructor and again in updateAccount, which replaces it and redraws everything. Checkbox
 * state is read from and written to BasketPresenter, so the presenter holds the selection and rows
 * only mirror it.
 */
package ru.caltero.general.ui.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.BalanceState;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Product;
import ru.caltero.general.presentation.model.data.Service;
import ru.caltero.general.presentation.presenter.BasketPresenter;
import ru.caltero.general.util.Utils;

public class PlannedChargesProductsAdapter extends RecyclerView.Adapter<PlannedChargesProductsAdapter.ProductHolder> {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");

    private Account mAccount;
    private BasketPresenter mBasketPresenter;
    /**
     * Only products that pass the filter in getProductsWithPlannedCharges are kept, each paired
     * with its already formatted planned sum.
     */
    private List<Pair<Product, String>> mProductsWithPlannedCharges;

    public PlannedChargesProductsAdapter(BasketPresenter basketPresenter, Account account) {
        this.mBasketPresenter = basketPresenter;
        this.mAccount = account;
        // mAccount has to be set first because the filter reads the account type from it.
        this.mProductsWithPlannedCharges = getProductsWithPlannedCharges(account.getProducts());
    }

    /**
     * Products whose status is true are skipped. For legal clients no service is summed, so none
     * of their products are listed. A service with exactly the name compared below is never
     * counted.
     */
    private List<Pair<Product, String>> getProductsWithPlannedCharges(List<Product> products){
        List<Pair<Product, String>> result = new ArrayList<>();

        for(Product product: products){
            if(product.isStatus())
                continue;

            double planedChargeValue = 0;

            if (!mAccount.getType().equals(ClientType.LEGAL)) {
                for (Service service : product.getServices()) {
                    // credit services count only when the plan exceeds the balance
                    if (!service.getName().equals("\tв том числе план") && (service.getBalanceState() != BalanceState.CREDIT || (
                            (service.getBalanceState() == BalanceState.CREDIT && service.getChargesPlan() > Math.abs(service.getBalance()))))) {
                        // For example, a credit service with balance -100 adds a plan of 150 but
                        // not a plan of 80. A non-credit service always adds its plan.
                        planedChargeValue += service.getChargesPlan();
                    }
                }
            }

            // Sums at or below 0.005, for example 0.004, leave the product out, as do products
            // whose services all were excluded.
            if (planedChargeValue > 0.005) {
                result.add(new Pair<>(product, Utils.format(planedChargeValue)));
            }
        }

        return result;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_planned_charges_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        // The holder gets both the product and the precomputed sum, so no formatting happens while
        // binding.
        holder.setProduct(mProductsWithPlannedCharges.get(position));
    }

    @Override
    public int getItemCount() {
        return mProductsWithPlannedCharges.size();
    }

    public void updateAccount(Account account) {
        this.mAccount = account;
        // The same order as the constructor applies: the account is set first, then the list is
        // rebuilt from it.
        this.mProductsWithPlannedCharges = getProductsWithPlannedCharges(account.getProducts());

        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged();
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.activity_account_planned_charges_product_check_box)
        CheckBox mPlannedCheckBox;

        @BindView(R.id.activity_account_planned_charges_product_value)
        TextView mPlannedChargeTextView;

        @BindView(R.id.activity_account_planned_charges_product)
        TextView mNameTextView;


        ProductHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setProduct(Pair<Product, String> productWithPlannedCharges) {
            final Product product = productWithPlannedCharges.first;

            mNameTextView.setText(product.getName());
            mPlannedChargeTextView.setText(productWithPlannedCharges.second);

            // The box shows the product's basket state; the listener of the previous product is
            // dropped first, so binding toggles nothing.
            mPlannedCheckBox.setOnCheckedChangeListener(null);
            // The checked state comes from the presenter, not from the recycled view.
            mPlannedCheckBox.setChecked(mBasketPresenter.isPlannedChargesSelected(product));

            mPlannedCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // Each change toggles the presenter, so box and presenter stay in step only if
                // they agreed when the listener was set.
                mBasketPresenter.togglePlannedCharges(product);
            });

            // A tap anywhere on the row flips the box. That fires the listener above, so a row tap
            // and a box tap both toggle exactly once.
            itemView.setOnClickListener(view -> {
                boolean isChecked = mPlannedCheckBox.isChecked();

                mPlannedCheckBox.setChecked(!isChecked);
            });
        }
   }
}
