/*
 * Butter Knife view binding for MeterFlowDialogFragment. The constructor looks up each view of the
 * inflated layout by id and writes it into the matching package-visible field of the fragment.
 * unbind writes null back into every one of those fields. The bound views are the meter name, date
 * and value texts; the main and second-scale reading inputs with their labels; three check-date
 * labels; two rval/total rows, each with a progress bar; and the cancel and save buttons with a
 * save progress bar. The constructor needs a fully inflated layout, and unbind may be called only
 * once per binding.
 */
package ru.caltero.general.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class MeterFlowDialogFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment again; it becomes null once unbind has run, and
   * that null is how a repeated unbind is detected.
   */
  private MeterFlowDialogFragment target;

  public MeterFlowDialogFragment_ViewBinding(MeterFlowDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from the layout or the view is not
    // of the given class; the quoted field name goes into that error message.
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_text_view_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_text_view_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_text_view_value, "field 'mTextViewValue'", TextView.class);

    target.mLabelTextMeterFlow = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_label_text_meter_flow, "field 'mLabelTextMeterFlow'", TextView.class);
    target.mEditTextMeterFlow = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_edit_text_meter_flow, "field 'mEditTextMeterFlow'", EditText.class);

    // Both second-scale containers are required lookups, so the layout must contain them even when
    // the fragment chooses to hide them.
    target.mSecondScaleLinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_second_scale_layout, "field 'mSecondScaleLinearLayout'", LinearLayout.class);
    target.mSecondScaleRValLayout = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_second_scale_layout_RVal, "field 'mSecondScaleRValLayout'", LinearLayout.class);

    target.mLabelTextMeterFlowSecondScale = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_label_text_meter_flow_second_scale, "field 'mLabelTextMeterFlowSecondScale'", TextView.class);
    target.mEditTextMeterFlowSecondScale = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_edit_text_meter_flow_second_scale, "field 'mEditTextMeterFlowSecondScale'", EditText.class);

    target.mLabelCheckDate = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_label_check_date, "field 'mLabelCheckDate'", TextView.class);
    target.mLabelActualCheckDate = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_label_actual_check_date, "field 'mLabelActualCheckDate'", TextView.class);
    target.mLabelCheckDateMessage = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_label_check_date_message, "field 'mLabelCheckDateMessage'", TextView.class);

    target.mTextView_rval1 = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_text_view_rval1, "field 'mTextView_rval1'", TextView.class);
    // The first total row binds the ids ending in total1 to unnumbered fields, which pair with
    // mTextViewTotal2 and mProgressBarTotal2 for the ids ending in total2.
    target.mTextViewTotal = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_text_view_total1, "field 'mTextViewTotal'", TextView.class);
    target.mProgressBarTotal = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_progress_bar_total1, "field 'mProgressBarTotal'", ProgressBar.class);

    target.mTextView_rval2 = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_text_view_rval2, "field 'mTextView_rval2'", TextView.class);
    target.mTextViewTotal2 = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_text_view_total2, "field 'mTextViewTotal2'", TextView.class);
    target.mProgressBarTotal2 = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_progress_bar_total2, "field 'mProgressBarTotal2'", ProgressBar.class);

    // Cancel, save and the save progress bar are bound like every other view, with no click
    // listeners; any handlers are set by the fragment itself.
    target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_button_cancel, "field 'mButtonCancel'", Button.class);
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_button_save, "field 'mButtonSave'", Button.class);
    target.mProgressBarSave = Utils.findRequiredViewAsType(source, R.id.fragment_meter_flow_progress_bar_save, "field 'mProgressBarSave'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MeterFlowDialogFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the check above catches any
    // later call.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view hierarchy, so those
    // views can be freed while the fragment lives on.
    target.mTextViewName = null;
    target.mTextViewDate = null;
    target.mTextViewValue = null;

    target.mLabelTextMeterFlow = null;
    target.mEditTextMeterFlow = null;

    target.mSecondScaleLinearLayout = null;
    target.mSecondScaleRValLayout = null;
    target.mLabelTextMeterFlowSecondScale = null;
    target.mEditTextMeterFlowSecondScale = null;

    target.mLabelCheckDate = null;
    target.mLabelActualCheckDate = null;
    target.mLabelCheckDateMessage = null;

    target.mTextView_rval1 = null;
    target.mTextViewTotal = null;
    target.mProgressBarTotal = null;

    target.mTextView_rval2 = null;
    target.mTextViewTotal2 = null;
    target.mProgressBarTotal2 = null;

    target.mButtonCancel = null;
    target.mButtonSave = null;
    target.mProgressBarSave = null;
  }
}
