/*
 * Binds DetailedAccountActivity's view fields to views found by id and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument one looks
 * up each id under source and fails if a view is missing or of the wrong type. It keeps the
 * activity so that unbind can null every bound field once.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class DetailedAccountActivity_ViewBinding implements Unbinder {
  private DetailedAccountActivity target;

  public DetailedAccountActivity_ViewBinding(DetailedAccountActivity target) {
    // Searching from the decor view means the content view must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DetailedAccountActivity_ViewBinding(DetailedAccountActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_detailed_account_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_detailed_account_toolbar, "field 'mToolbar'", Toolbar.class);
    // toolbarShadow is declared as a plain View, so it is looked up without a type check.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.activity_detailed_account_toolbar_shadow, "field 'toolbarShadow'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_detailed_account_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.detailedAccountRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_detailed_account_recycler_view, "field 'detailedAccountRecyclerView'", RecyclerView.class);
    target.noFiltersSelectedTextView = Utils.findRequiredViewAsType(source, R.id.activity_detailed_account_text_view_no_filters_selected, "field 'noFiltersSelectedTextView'", TextView.class);
    target.emptyHistoryTextView = Utils.findRequiredViewAsType(source, R.id.activity_detailed_account_emptyHistoryTextView, "field 'emptyHistoryTextView'", TextView.class);
    target.mButtonStartDate = Utils.findRequiredViewAsType(source, R.id.activity_detailed_button_start_date, "field 'mButtonStartDate'", Button.class);
    target.mButtonEndDate = Utils.findRequiredViewAsType(source, R.id.activity_detailed_button_end_date, "field 'mButtonEndDate'", Button.class);
  }

  @Override
  public void unbind() {
    DetailedAccountActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, while the local copy is still used to null
    // the fields.
    this.target = null;

    target.appBarLayout = null;
    target.mToolbar = null;
    target.toolbarShadow = null;
    target.swipeRefreshLayout = null;
    target.detailedAccountRecyclerView = null;
    target.noFiltersSelectedTextView = null;
    target.emptyHistoryTextView = null;
    target.mButtonStartDate = null;
    target.mButtonEndDate = null;
  }
}
