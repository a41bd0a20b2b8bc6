/*
 * Binds AddIncidentActivity's nine view fields from its layout and clears them again, following
 * ButterKnife's Unbinder contract. The constructor finds each view by id under a source view and
 * assigns it to the target field. unbind() drops the target and nulls every one of those fields.
 * After unbinding, the activity's view fields are null, and a second unbind() throws.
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

public class AddIncidentActivity_ViewBinding implements Unbinder {
  private AddIncidentActivity target;

  /**
   * Searches from the window's decor view, which only holds these ids once setContentView has run.
   */
  public AddIncidentActivity_ViewBinding(AddIncidentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes findRequiredViewAsType throw, with the quoted
   * field name in the message.
   */
  public AddIncidentActivity_ViewBinding(AddIncidentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_add_incident_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.activity_add_incident_titleEditText, "field 'titleEditText'", EditText.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.activity_add_incident_typeSpinner, "field 'typeSpinner'", Spinner.class);
    target.typeProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_add_incident_typeProgressBar, "field 'typeProgressBar'", ProgressBar.class);
    // titleSpace is a plain View, so no type check is done for it.
    target.titleSpace = Utils.findRequiredView(source, R.id.activity_add_incident_titleSpace, "field 'titleSpace'");
    target.placeTextView = Utils.findRequiredViewAsType(source, R.id.activity_add_incident_placeTextView, "field 'placeTextView'", TextView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.activity_add_incident_messageEditText, "field 'messageEditText'", EditText.class);
    target.attachmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_add_incident_attachmentRecyclerView, "field 'attachmentRecyclerView'", RecyclerView.class);
    target.attachFileTextView = Utils.findRequiredViewAsType(source, R.id.activity_add_incident_attachFileTextView, "field 'attachFileTextView'", TextView.class);
  }

  /**
   * this.target is nulled before the fields, so the null check makes any repeated unbind() fail
   * with "Bindings already cleared."
   */
  @Override
  public void unbind() {
    AddIncidentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleEditText = null;
    target.typeSpinner = null;
    target.typeProgressBar = null;
    target.titleSpace = null;
    target.placeTextView = null;
    target.messageEditText = null;
    target.attachmentRecyclerView = null;
    target.attachFileTextView = null;
  }
}
