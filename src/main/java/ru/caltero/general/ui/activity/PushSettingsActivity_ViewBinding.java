/*
 * Implements ButterKnife binding for PushSettingsActivity. The constructor finds the tab layout
 * and view pager in a view tree and stores them in the activity's fields, and unbind sets those
 * fields back to null.
 */
package ru.caltero.general.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.caltero.general.R;

public class PushSettingsActivity_ViewBinding implements Unbinder {
  private PushSettingsActivity target;

  public PushSettingsActivity_ViewBinding(PushSettingsActivity target) {
    // With no explicit root view, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PushSettingsActivity_ViewBinding(PushSettingsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_push_settings_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_push_settings_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PushSettingsActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
