/*
 * Binds the account screen's views into fields of AccountActivity and clears them again. The
 * constructor looks up each view by id under a root view and writes it into the matching activity
 * field. Unbind later sets every one of those fields to null and forgets the activity, so it may
 * run only once per binding. The views must already be in the layout when the constructor runs,
 * which means after the content view is set.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

/**
 * Holds the activity whose fields were filled. It is the only state, and null marks a binding that
 * has already been unbound.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the window's decor view as the search root, so views from any part of the window are
    // found, including the item_account_header ones, as long as they are in the set layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or, for typed lookups, if the view is of
   * another class, and the quoted field name goes into that error message. Because the target is
   * stored first, a failure part way leaves some fields set and the rest untouched.
   */
  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    // The toolbar is the project's own Toolbar class, not the platform one, so a layout that uses
    // another toolbar type fails this cast.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_account_toolbar, "field 'mToolbar'", Toolbar.class);
    // The shadow is kept as a plain View, so its lookup checks presence only and no type.
    target.mToolbarShadow = Utils.findRequiredView(source, R.id.activity_account_toolbar_shadow, "field 'mToolbarShadow'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.activity_account_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_account_header_text_view_name, "field 'mNameTextView'", TextView.class);
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_account_header_text_view_number, "field 'mNumberTextView'", TextView.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.item_account_header_text_view_address, "field 'mAddressTextView'", TextView.class);
    target.mGoToDetailsButton = Utils.findRequiredViewAsType(source, R.id.item_account_header_button_go_to_details, "field 'mGoToDetailsButton'", Button.class);
    target.mProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_account_recycler_view_products, "field 'mProductsRecyclerView'", RecyclerView.class);
    target.mTotalAmountTextView = Utils.findRequiredViewAsType(source, R.id.activity_account_text_view_total_amount, "field 'mTotalAmountTextView'", TextView.class);
    target.mBankLayout = Utils.findRequiredViewAsType(source, R.id.activity_account_bank_linear_layout, "field 'mBankLayout'", LinearLayout.class);
    target.mChooseBankRadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_account_bank_radio_group, "field 'mChooseBankRadioGroup'", RadioGroup.class);
    target.mGPBRadioButton = Utils.findRequiredViewAsType(source, R.id.activity_account_radioButton_GPB, "field 'mGPBRadioButton'", RadioButton.class);
    target.mSberRadioButton = Utils.findRequiredViewAsType(source, R.id.activity_account_radioButton_sber, "field 'mSberRadioButton'", RadioButton.class);
    target.payMethodRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_account_payMethodRelativeLayout, "field 'payMethodRelativeLayout'", RelativeLayout.class);
    target.mPlannedChargesLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_account_planned_charges_linear_layout, "field 'mPlannedChargesLinearLayout'", LinearLayout.class);
    target.mPlannedChargesRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_account_recycler_view_planned_charges, "field 'mPlannedChargesRecyclerView'", RecyclerView.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.activity_account_payButton, "field 'payButton'", Button.class);
    target.mMinPaySumTextView = Utils.findRequiredViewAsType(source, R.id.min_pay_sum_text_view, "field 'mMinPaySumTextView'", TextView.class);
    target.payMethodLabelTextView = Utils.findRequiredViewAsType(source, R.id.activity_account_text_view_pay_method_label, "field 'payMethodLabelTextView'", TextView.class);
    target.payMethodTextView = Utils.findRequiredViewAsType(source, R.id.activity_account_text_view_pay_method, "field 'payMethodTextView'", TextView.class);
    target.payProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_account_payProgressBar, "field 'payProgressBar'", ProgressBar.class);
    target.contentProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_account_contentProgressBar, "field 'contentProgressBar'", ProgressBar.class);
    target.rassrochkaButton = Utils.findRequiredViewAsType(source, R.id.activity_account_rassrochkaButton, "field 'rassrochkaButton'", Button.class);
    target.rassrochkaProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_account_rassrochkaProgressBar, "field 'rassrochkaProgressBar'", ProgressBar.class);
    target.rassrochkaButtonLayout = Utils.findRequiredViewAsType(source, R.id.activity_account_rassrochkaButtonLayout, "field 'rassrochkaButtonLayout'", RelativeLayout.class);
  }

  /**
   * Must be called at most once. A second call throws IllegalStateException because the stored
   * activity is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before nulling the fields means the activity is no longer
    // reachable from this object, even if the caller keeps the Unbinder.
    this.target = null;

    // Every field the constructor set is nulled here. A field added to the constructor needs a
    // matching line here, or it keeps its view after unbind.
    target.mToolbar = null;
    target.mToolbarShadow = null;
    target.mScrollView = null;
    target.mNameTextView = null;
    target.mNumberTextView = null;
    target.mAddressTextView = null;
    target.mGoToDetailsButton = null;
    target.mProductsRecyclerView = null;
    target.mTotalAmountTextView = null;
    target.mBankLayout = null;
    target.mChooseBankRadioGroup = null;
    target.mGPBRadioButton = null;
    target.mSberRadioButton = null;
    target.payMethodRelativeLayout = null;
    target.mPlannedChargesLinearLayout = null;
    target.mPlannedChargesRecyclerView = null;
    target.payButton = null;
    target.mMinPaySumTextView = null;
    target.payMethodLabelTextView = null;
    target.payMethodTextView = null;
    target.payProgressBar = null;
    target.contentProgressBar = null;
    target.rassrochkaButton = null;
    target.rassrochkaProgressBar = null;
    target.rassrochkaButtonLayout = null;
  }
}
