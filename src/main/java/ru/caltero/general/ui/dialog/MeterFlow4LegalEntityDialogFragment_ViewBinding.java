/*
 * Connects thirteen views in a layout to the matching fields of
 * MeterFlow4LegalEntityDialogFragment, and later releases them. The constructor looks up each view
 * by its id under the given root and assigns it to its field. Utils.findRequiredViewAsType fails
 * with an exception that names the field if an id is missing or the view has the wrong type.
 * unbind sets every one of those fields back to null and drops the fragment reference, so it can
 * run only once per binding.
 */
package ru.caltero.general.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class MeterFlow4LegalEntityDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value means the bindings were
   * already cleared.
   */
  private MeterFlow4LegalEntityDialogFragment target;

  public MeterFlow4LegalEntityDialogFragment_ViewBinding(MeterFlow4LegalEntityDialogFragment target,
      View source) {
    // The target is stored before any lookup, so unbind can later reach the same fragment whose
    // fields this constructor filled.
    this.target = target;

    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", TextView.class);
    target.mMeterInfoProgress = Utils.findRequiredViewAsType(source, R.id.meterInfoProgressBar, "field 'mMeterInfoProgress'", ProgressBar.class);
    target.mLabelTextMeterFlowStart = Utils.findRequiredViewAsType(source, R.id.label_text_meter_flow_start, "field 'mLabelTextMeterFlowStart'", TextView.class);
    target.mEditTextMeterFlowStart = Utils.findRequiredViewAsType(source, R.id.edit_text_meter_flow_start, "field 'mEditTextMeterFlowStart'", EditText.class);
    target.mTextViewDateStart = Utils.findRequiredViewAsType(source, R.id.text_view_date_start, "field 'mTextViewDateStart'", TextView.class);
    target.mLabelTextMeterFlowEnd = Utils.findRequiredViewAsType(source, R.id.label_text_meter_flow_end, "field 'mLabelTextMeterFlowEnd'", TextView.class);
    target.mEditTextMeterFlowEnd = Utils.findRequiredViewAsType(source, R.id.edit_text_meter_flow_end, "field 'mEditTextMeterFlowEnd'", EditText.class);
    target.mTextViewDateEnd = Utils.findRequiredViewAsType(source, R.id.text_view_date_end, "field 'mTextViewDateEnd'", TextView.class);
    target.mTextViewTotal = Utils.findRequiredViewAsType(source, R.id.text_view_total, "field 'mTextViewTotal'", TextView.class);
    target.mProgressBarTotal = Utils.findRequiredViewAsType(source, R.id.progress_bar_total, "field 'mProgressBarTotal'", ProgressBar.class);
    target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'mButtonCancel'", Button.class);
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'mButtonSave'", Button.class);
    target.mProgressBarSave = Utils.findRequiredViewAsType(source, R.id.progress_bar_save, "field 'mProgressBarSave'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MeterFlow4LegalEntityDialogFragment target = this.target;
    // A second unbind call fails here instead of silently nulling the fields of a fragment it no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // fragment even if a later step throws.
    this.target = null;

    target.mTextViewName = null;
    target.mMeterInfoProgress = null;
    target.mLabelTextMeterFlowStart = null;
    target.mEditTextMeterFlowStart = null;
    target.mTextViewDateStart = null;
    target.mLabelTextMeterFlowEnd = null;
    target.mEditTextMeterFlowEnd = null;
    target.mTextViewDateEnd = null;
    target.mTextViewTotal = null;
    target.mProgressBarTotal = null;
    target.mButtonCancel = null;
    target.mButtonSave = null;
    target.mProgressBarSave = null;
  }
}
