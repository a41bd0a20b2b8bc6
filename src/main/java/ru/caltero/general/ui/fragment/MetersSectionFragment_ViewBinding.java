/*
 * Fills the meters fragment's seven view fields by finding each id in the inflated layout and
 * checking its type. unbind sets them all back to null. The fragment keeps the returned binder and
 * calls unbind from onDestroyView, so the fields hold views only while the fragment's view exists.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class MetersSectionFragment_ViewBinding implements Unbinder {
  private MetersSectionFragment target;

  @UiThread
  public MetersSectionFragment_ViewBinding(MetersSectionFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type. That means every id here must exist in the layout the fragment inflates.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerViewAccounts = Utils.findRequiredViewAsType(source, R.id.include_nested_recycler_recycler_view_accounts, "field 'mRecyclerViewAccounts'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.include_nested_recycler_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mFrameLayoutProgress = Utils.findRequiredViewAsType(source, R.id.include_nested_recycler_frame_layout_progress, "field 'mFrameLayoutProgress'", FrameLayout.class);
    target.mFrameLayoutNoAccounts = Utils.findRequiredViewAsType(source, R.id.include_nested_recycler_frame_layout_no_accounts, "field 'mFrameLayoutNoAccounts'", FrameLayout.class);
    target.noAccountsTextView = Utils.findRequiredViewAsType(source, R.id.include_nested_recycler_noAccountsTextView, "field 'noAccountsTextView'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.include_nested_recycler_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MetersSectionFragment target = this.target;
    // The target is released on the first unbind, so calling it again throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means that later access to a view from the fragment gets null instead
    // of a view from a destroyed layout.
    target.mToolbar = null;
    target.mRecyclerViewAccounts = null;
    target.mScrollView = null;
    target.mFrameLayoutProgress = null;
    target.mFrameLayoutNoAccounts = null;
    target.noAccountsTextView = null;
    target.mSwipeRefresh = null;
  }
}
