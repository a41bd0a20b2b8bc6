/*
 * Binds fifteen views of the account meters screen to fields of an AccountMetersActivity, and
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as the root and hands off to the two-argument one. That one looks up each view by id with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has a different type. unbind
 * may run only once: it clears the stored target first, so a second call throws.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class AccountMetersActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; becoming null in unbind also marks the bindings as cleared.
   */
  private AccountMetersActivity target;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this constructor runs.
   */
  public AccountMetersActivity_ViewBinding(AccountMetersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; each quoted string names the field for the error
   * message raised when its view cannot be bound.
   */
  public AccountMetersActivity_ViewBinding(AccountMetersActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.activity_account_counters_text_view_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.activity_account_counters_text_view_address, "field 'mTextViewAddress'", TextView.class);
    target.mButtonStartDate = Utils.findRequiredViewAsType(source, R.id.activity_account_counters_button_start_date, "field 'mButtonStartDate'", Button.class);
    target.mButtonEndDate = Utils.findRequiredViewAsType(source, R.id.activity_account_counters_button_end_date, "field 'mButtonEndDate'", Button.class);
    target.mRecyclerViewAccounts = Utils.findRequiredViewAsType(source, R.id.activity_account_counters_view_accounts, "field 'mRecyclerViewAccounts'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.activity_account_counters_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mFrameLayoutProgress = Utils.findRequiredViewAsType(source, R.id.activity_account_counters_frame_layout_progress, "field 'mFrameLayoutProgress'", FrameLayout.class);
    target.mFrameLayoutNoAccounts = Utils.findRequiredViewAsType(source, R.id.activity_account_counters_frame_layout_no_accounts, "field 'mFrameLayoutNoAccounts'", FrameLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_account_counters_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mButtonClear = Utils.findRequiredViewAsType(source, R.id.button_clear, "field 'mButtonClear'", Button.class);
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'mButtonSave'", Button.class);
    target.mProgressBarSave = Utils.findRequiredViewAsType(source, R.id.progress_bar_save, "field 'mProgressBarSave'", ProgressBar.class);
    // The lookup casts to LinearLayout, so the view with this id must be a LinearLayout or a
    // subclass of it, or binding fails.
    target.mDateButtonsLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_account_counters_relative_layout_date_buttons, "field 'mDateButtonsLinearLayout'", LinearLayout.class);
    target.mButtonsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_account_counters_relative_layout_save_buttons, "field 'mButtonsRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountMetersActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above trips on any later call.
    this.target = null;

    // Setting each field to null drops the activity's references to the views once unbinding is
    // done.
    target.mToolbar = null;
    target.mTextViewName = null;
    target.mTextViewAddress = null;
    target.mButtonStartDate = null;
    target.mButtonEndDate = null;
    target.mRecyclerViewAccounts = null;
    target.mScrollView = null;
    target.mFrameLayoutProgress = null;
    target.mFrameLayoutNoAccounts = null;
    target.mSwipeRefresh = null;
    target.mButtonClear = null;
    target.mButtonSave = null;
    target.mProgressBarSave = null;
    target.mDateButtonsLinearLayout = null;
    target.mButtonsRelativeLayout = null;
  }
}
