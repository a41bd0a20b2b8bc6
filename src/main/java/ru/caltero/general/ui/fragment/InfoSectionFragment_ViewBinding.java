/*
 * Looks up the info section's toolbar, tab bar and ViewPager under the given root and stores them
 * on the fragment, failing if any id is missing or has another type. unbind nulls them and throws
 * on a second call.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class InfoSectionFragment_ViewBinding implements Unbinder {
  private InfoSectionFragment target;

  public InfoSectionFragment_ViewBinding(InfoSectionFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_info_section_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_info_section_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_info_section_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InfoSectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
