/*
 * Binds the add-feedback screen's views into fields of an AddFeedbackActivity and clears those
 * fields again, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * its layout id inside a source view and stores it in the matching target field. unbind() later
 * sets the same fields back to null. The views must exist when the binding is built, so the
 * activity's layout has to be set first. The unbind() call ends the binding, and a second call
 * fails.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class AddFeedbackActivity_ViewBinding implements Unbinder {
  private AddFeedbackActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content layout
   * can be found from here.
   */
  public AddFeedbackActivity_ViewBinding(AddFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType throws when an id is missing or its view has another type. The
   * quoted "field '...'" text names the field in that error message.
   */
  public AddFeedbackActivity_ViewBinding(AddFeedbackActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_toolbar, "field 'toolbar'", Toolbar.class);
    target.themeSpinner = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_themeSpinner, "field 'themeSpinner'", Spinner.class);
    target.themeProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_themeProgressBar, "field 'themeProgressBar'", ProgressBar.class);
    // The spacer fields are plain View, so findRequiredView is used and no type cast is checked.
    // The same holds for citySpace.
    target.themeSpace = Utils.findRequiredView(source, R.id.activity_add_feedback_themeSpace, "field 'themeSpace'");
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_citySpinner, "field 'citySpinner'", Spinner.class);
    target.cityProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_cityProgressBar, "field 'cityProgressBar'", ProgressBar.class);
    target.citySpace = Utils.findRequiredView(source, R.id.activity_add_feedback_citySpace, "field 'citySpace'");
    target.accountTextView = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_accountTextView, "field 'accountTextView'", TextView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_messageEditText, "field 'messageEditText'", EditText.class);
    target.attachmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_attachmentRecyclerView, "field 'attachmentRecyclerView'", RecyclerView.class);
    target.attachFileTextView = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_attachFileTextView, "field 'attachFileTextView'", TextView.class);
    target.chooseTemplateTextView = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_chooseTemplateTextView, "field 'chooseTemplateTextView'", TextView.class);
    target.downloadTemplatesTextView = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_downloadTemplatesTextView, "field 'downloadTemplatesTextView'", TextView.class);
    target.forewordTextView = Utils.findRequiredViewAsType(source, R.id.activity_add_feedback_forewordTextView, "field 'forewordTextView'", TextView.class);
  }

  /**
   * Clears this.target before the fields are nulled, so a repeated unbind() hits the null check
   * and throws. The nulled fields no longer hold references to the views.
   */
  @Override
  public void unbind() {
    AddFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.themeSpinner = null;
    target.themeProgressBar = null;
    target.themeSpace = null;
    target.citySpinner = null;
    target.cityProgressBar = null;
    target.citySpace = null;
    target.accountTextView = null;
    target.messageEditText = null;
    target.attachmentRecyclerView = null;
    target.attachFileTextView = null;
    target.chooseTemplateTextView = null;
    target.downloadTemplatesTextView = null;
    target.forewordTextView = null;
  }
}
