/*
 * Finds NotificationsFragment's RecyclerView, SwipeRefreshLayout and empty-state TextView by id in
 * the inflated layout and writes them into the fragment's fields. unbind later nulls those fields.
 * NotificationsFragment triggers this through ButterKnife.bind in onViewCreated, so the views
 * exist before the adapter and listeners are attached to them.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the requested class, throws here instead of leaving a
    // null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_notifications_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_notifications_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_notifications_emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyTextView = null;
  }
}
