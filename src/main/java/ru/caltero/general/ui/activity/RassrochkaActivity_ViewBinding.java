/*
 * Finds each of the activity's fifteen annotated views by id under a root view and assigns it into
 * the activity's package-visible fields; unbind later clears those fields and releases the
 * activity. The single-argument constructor uses the activity window's decor view as that root. A
 * binding can be unbound exactly once.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class RassrochkaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks this binding as used up.
   */
  private RassrochkaActivity target;

  @UiThread
  public RassrochkaActivity_ViewBinding(RassrochkaActivity target) {
    // The decor view is the window's top view, so every view placed by setContentView lies under
    // it; the content must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RassrochkaActivity_ViewBinding(RassrochkaActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing from the layout or the
    // view has another type, so a layout change shows up at bind time rather than as a later null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mFIOTextInput = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_text_input_fio, "field 'mFIOTextInput'", TextInputLayout.class);
    target.mFIOTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_text_input_edit_fio, "field 'mFIOTextInputEdit'", TextInputEditText.class);
    target.mPhoneTextInput = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_text_input_phone, "field 'mPhoneTextInput'", TextInputLayout.class);
    target.mPhoneTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_text_input_edit_phone, "field 'mPhoneTextInputEdit'", TextInputEditText.class);
    target.mTermsAgreeLabelTextView = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_text_view_terms_agree_label, "field 'mTermsAgreeLabelTextView'", TextView.class);
    target.mTermsAgreeCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_check_box_terms_agree, "field 'mTermsAgreeCheckBox'", CheckBox.class);
    target.mPaySumTextInput = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_text_input_pay_sum, "field 'mPaySumTextInput'", TextInputLayout.class);
    target.mPaySumTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_text_input_edit_pay_sum, "field 'mPaySumTextInputEdit'", TextInputEditText.class);
    target.mPayDateTextInput = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_text_input_pay_date, "field 'mPayDateTextInput'", TextInputLayout.class);
    target.mPayDateTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_text_input_edit_pay_date, "field 'mPayDateTextInputEdit'", TextInputEditText.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_button_save, "field 'mSaveButton'", Button.class);
    target.mSaveProgress = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_progress_bar_save, "field 'mSaveProgress'", ProgressBar.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.activity_rassrochka_button_cancel, "field 'mCancelButton'", Button.class);
  }

  /**
   * Subclasses that override unbind must call this method, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and clearing the field first means a second unbind hits the
    // guard and throws.
    RassrochkaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field is null, so activity code that runs after unbind must not
    // use them.
    target.mToolbar = null;
    target.mScrollView = null;
    target.mFIOTextInput = null;
    target.mFIOTextInputEdit = null;
    target.mPhoneTextInput = null;
    target.mPhoneTextInputEdit = null;
    target.mTermsAgreeLabelTextView = null;
    target.mTermsAgreeCheckBox = null;
    target.mPaySumTextInput = null;
    target.mPaySumTextInputEdit = null;
    target.mPayDateTextInput = null;
    target.mPayDateTextInputEdit = null;
    target.mSaveButton = null;
    target.mSaveProgress = null;
    target.mCancelButton = null;
  }
}
