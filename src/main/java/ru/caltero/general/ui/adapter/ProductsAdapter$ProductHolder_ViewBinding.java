/*
 * Wires the three TextView fields of a ProductsAdapter.ProductHolder to views found by id in the
 * row layout, and clears them again on unbind. The constructor does every lookup at once. unbind
 * can run only once, because it nulls the stored target and a second call then finds it null and
 * throws.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class ProductsAdapter$ProductHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.ProductHolder target;

  public ProductsAdapter$ProductHolder_ViewBinding(ProductsAdapter.ProductHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // TextView.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_account_product_text_view_product_name, "field 'mNameTextView'", TextView.class);
    target.mAmountTextView = Utils.findRequiredViewAsType(source, R.id.item_account_product_text_view_product_amount, "field 'mAmountTextView'", TextView.class);
    target.mProductDetailsTextView = Utils.findRequiredViewAsType(source, R.id.item_account_product_text_view_product_details, "field 'mProductDetailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mAmountTextView = null;
    target.mProductDetailsTextView = null;
  }
}
