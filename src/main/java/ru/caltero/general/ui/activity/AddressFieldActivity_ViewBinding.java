/*
 * Looks up the toolbar, the swipe refresh layout, the list view and the platform empty view in
 * AddressFieldActivity's view tree and stores them in its fields. The lookup fails with a
 * descriptive exception if any view is missing or, for the first three, has the wrong type. unbind
 * sets all four fields to null and throws if it is called twice.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class AddressFieldActivity_ViewBinding implements Unbinder {
  private AddressFieldActivity target;

  public AddressFieldActivity_ViewBinding(AddressFieldActivity target) {
    // Roots the lookup at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressFieldActivity_ViewBinding(AddressFieldActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_address_field_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_address_field_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mValuesListView = Utils.findRequiredViewAsType(source, R.id.activity_address_field_list_view_field_values, "field 'mValuesListView'", ListView.class);
    // Looked up as a plain View with no type check; the activity later gives it to the ListView as
    // its empty view.
    target.mValuesEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mValuesEmptyView'");
  }

  @Override
  public void unbind() {
    AddressFieldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.mValuesListView = null;
    target.mValuesEmptyView = null;
  }
}
