/*
 * Binds ProfileSectionFragment's toolbar, tab layout, view pager and floating action button from
 * the inflated layout into its fields, and nulls them again on unbind. ProfileSectionFragment
 * calls ButterKnife.bind in onCreateView before it hides the button, so all four fields are set
 * before any of them is used.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class ProfileSectionFragment_ViewBinding implements Unbinder {
  private ProfileSectionFragment target;

  public ProfileSectionFragment_ViewBinding(ProfileSectionFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view cannot be cast to the requested
    // class, so a failed lookup never leaves a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_profile_section_tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.fragment_profile_section_tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_profile_section_view_pager, "field 'mViewPager'", ViewPager.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fragment_profile_section_fab, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ProfileSectionFragment target = this.target;
    // unbind may run once per binding: target is nulled immediately after this check, so a
    // repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.floatingActionButton = null;
  }
}
