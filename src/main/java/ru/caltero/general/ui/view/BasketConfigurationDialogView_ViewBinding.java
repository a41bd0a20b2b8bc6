/*
 * Assigns the dialog view's five view fields from views found by id in a source view, and nulls
 * them on unbind. The one-argument constructor uses the view itself as the source, so its layout
 * must be inflated first. A missing view or one of the wrong type throws, with the field named in
 * the message.
 */
package ru.caltero.general.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class BasketConfigurationDialogView_ViewBinding implements Unbinder {
  private BasketConfigurationDialogView target;

  @UiThread
  public BasketConfigurationDialogView_ViewBinding(BasketConfigurationDialogView target) {
    this(target, target);
  }

  @UiThread
  public BasketConfigurationDialogView_ViewBinding(BasketConfigurationDialogView target, View source) {
    // Kept so that unbind knows whose fields to clear.
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.view_basket_configuration_text_view_title, "field 'mTitleTextView'", TextView.class);
    target.mItemsLinearLayout = Utils.findRequiredViewAsType(source, R.id.view_basket_configuration_linear_layout_items, "field 'mItemsLinearLayout'", LinearLayout.class);
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.view_basket_configuration_text_view_total, "field 'mTotalTextView'", TextView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.view_basket_configuration_button_cancel, "field 'mCancelButton'", Button.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.view_basket_configuration_button_save, "field 'mSaveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketConfigurationDialogView target = this.target;
    // Unbinding works once. The first call clears the target, so a repeat throws instead of
    // touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mItemsLinearLayout = null;
    target.mTotalTextView = null;
    target.mCancelButton = null;
    target.mSaveButton = null;
  }
}
