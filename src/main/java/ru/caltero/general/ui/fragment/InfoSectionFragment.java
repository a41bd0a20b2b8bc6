/*
 * Hosts a three-tab section of news, notifications and receipts. onCreateView inflates the layout,
 * fills a ViewPager from the nested adapter, links the tab bar to it and installs the toolbar as
 * the activity's action bar. The two factory methods set an argument flag that picks which tab
 * opens first; without arguments the first tab stays selected. An analytics plugin records the
 * screen under the name returned by getScreenName.
 */
package ru.caltero.general.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.Toolbar;

public class InfoSectionFragment extends BaseFragment implements AnalyticScreen {

  private ViewPagerAdapter viewPagerAdapter;

  @BindView(R.id.fragment_info_section_toolbar)
  Toolbar toolbar;

  @BindView(R.id.fragment_info_section_tabLayout)
  TabLayout tabLayout;


  @BindView(R.id.fragment_info_section_viewPager)
  ViewPager viewPager;

  /**
   * Tab 1 in the adapter is NotificationsFragment, so this flag must stay in step with the order
   * in getItem.
   */
  public static InfoSectionFragment newInstanceShowingNotificationsTab() {
    InfoSectionFragment fragment = new InfoSectionFragment();
    Bundle args = new Bundle();
    args.putBoolean("ShowNotifications", true);
    fragment.setArguments(args);
    return fragment;
  }

  public static InfoSectionFragment newInstanceShowingReceiptsTab() {
    InfoSectionFragment fragment = new InfoSectionFragment();
    Bundle args = new Bundle();
    args.putBoolean("ShowReceipts", true);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_info_section, container, false);
    ButterKnife.bind(this, view);

    // The child fragment manager keeps the page fragments nested inside this fragment.
    viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getContext());

    viewPager.setAdapter(viewPagerAdapter);

    // Tabs are created from the adapter's pages here, so tabs 1 and 2 exist by the time they are
    // selected below.
    tabLayout.setupWithViewPager(viewPager);


    // The cast requires the host activity to be an AppCompatActivity.
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    activity.setSupportActionBar(toolbar);
    getActivity().setTitle(getString(R.string.info_label));
    Bundle bundle = getArguments();
    if (bundle != null) {
      boolean showNotifications = bundle.getBoolean("ShowNotifications", false);
      boolean showReceipts = bundle.getBoolean("ShowReceipts", false);
      // If both flags were set, notifications wins because of the else-if.
      if (showNotifications) {
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        tab.select();
      } else if (showReceipts) {
        TabLayout.Tab tab = tabLayout.getTabAt(2);
        tab.select();
      }
    }

    return view;
  }

  @Override
  protected void initPlugins(CompositionPlugin plugin) {
    super.initPlugins(plugin);
    plugin.attach(new AnalyticsPlugin(this));
  }

  @Override
  public String getScreenName() {
    return "Открытие экрана с новостями и оповещениями";
  }

  public static class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public ViewPagerAdapter(FragmentManager fm, Context context) {
      super(fm);
      this.context = context;
    }

    /**
     * The index order here defines the tab order: 0 is news, 1 is notifications and 2 is receipts.
     * getCount keeps requests within 0 to 2, so the pager never reaches the null return.
     */
    @Override
    public Fragment getItem(int i) {
      switch (i) {
        case 0:
          return new NewsFragment();
        case 1:
          return new NotificationsFragment();
        case 2:
          return new ReceiptsFragment();
      }
      return null;
    }

    @Override
    public int getCount() {
      return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      switch (position) {
        case 0:
          return context.getString(R.string.news_label);
        case 1:
          return context.getString(R.string.notification_info_label);
        case 2:
          return context.getString(R.string.receipts_label);
      }
      // Out-of-range positions fall back to the base class title.
      return super.getPageTitle(position);
    }
  }
}
