/*
 * Binds the three views of a ConfigurationHolder from its item layout by id and clears them again
 * on unbind. Each lookup throws, naming the field in its message, when the view is missing or has
 * the wrong type.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class BasketConfigurationAdapter$ConfigurationHolder_ViewBinding implements Unbinder {
  private BasketConfigurationAdapter.ConfigurationHolder target;

  public BasketConfigurationAdapter$ConfigurationHolder_ViewBinding(BasketConfigurationAdapter.ConfigurationHolder target,
      View source) {
    this.target = target;

    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.item_payment_configuration_check_box, "field 'mCheckBox'", CheckBox.class);
    target.mServiceNameTextView = Utils.findRequiredViewAsType(source, R.id.item_payment_configuration_text_view_service_name, "field 'mServiceNameTextView'", TextView.class);
    target.mValueEditText = Utils.findRequiredViewAsType(source, R.id.item_payment_configuration_edit_text_value, "field 'mValueEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    BasketConfigurationAdapter.ConfigurationHolder target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mServiceNameTextView = null;
    target.mValueEditText = null;
  }
}
