/*
 * Looks up the feedback list, its refresh layout and the empty message under the given root and
 * stores them on the fragment, failing with the field's name if one is missing. unbind clears them
 * and throws if it is called a second time.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class FeedbackSubjectsFragment_ViewBinding implements Unbinder {
  private FeedbackSubjectsFragment target;

  public FeedbackSubjectsFragment_ViewBinding(FeedbackSubjectsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_feedback_subjects_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_feedback_subjects_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_feedback_subjects_emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackSubjectsFragment target = this.target;
    // Nulling target before clearing the fields is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyTextView = null;
  }
}
