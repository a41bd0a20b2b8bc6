/*
 * Binds a feedback row's title and date-time text views to a FeedbackSubjectsAdapter NewsHolder,
 * failing if either view is absent or of the wrong type. unbind releases both references and the
 * target, and throws if it is called again.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class FeedbackSubjectsAdapter$NewsHolder_ViewBinding implements Unbinder {
  private FeedbackSubjectsAdapter.NewsHolder target;

  public FeedbackSubjectsAdapter$NewsHolder_ViewBinding(FeedbackSubjectsAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_feedback_subject_titleTextView, "field 'titleTextView'", TextView.class);
    target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_feedback_subject_dateTimeTextView, "field 'dateTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackSubjectsAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.dateTimeTextView = null;
  }
}
