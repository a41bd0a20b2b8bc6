/*
 * Finds the name, checkbox and planned-charge views of a product row by id and stores them in a
 * PlannedChargesProductsAdapter.ProductHolder. unbind later sets those fields back to null. It
 * throws if called again after target has been cleared.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class PlannedChargesProductsAdapter$ProductHolder_ViewBinding implements Unbinder {
  private PlannedChargesProductsAdapter.ProductHolder target;

  public PlannedChargesProductsAdapter$ProductHolder_ViewBinding(PlannedChargesProductsAdapter.ProductHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType gets the field description for its error when the view is absent or
    // of another type.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.activity_account_planned_charges_product, "field 'mNameTextView'", TextView.class);
    target.mPlannedCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_account_planned_charges_product_check_box, "field 'mPlannedCheckBox'", CheckBox.class);
    target.mPlannedChargeTextView = Utils.findRequiredViewAsType(source, R.id.activity_account_planned_charges_product_value, "field 'mPlannedChargeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlannedChargesProductsAdapter.ProductHolder target = this.target;
    // The first unbind nulls target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mPlannedCheckBox = null;
    target.mPlannedChargeTextView = null;
  }
}
