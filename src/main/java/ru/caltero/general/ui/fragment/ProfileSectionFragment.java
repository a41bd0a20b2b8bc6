/*
 * Builds the profile section screen. The toolbar becomes the activity's action bar, and a
 * ViewPager is linked to a TabLayout with one page per Tab constant. A floating action button
 * scales in on the card page and scales out on the profile page. The Tab enum supplies the page
 * count, fragment class, title and icon, and its declaration order gives each page's position.
 * Through FabContainer, the button is exposed to the code that asks for it.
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class ProfileSectionFragment extends SectionFragment implements FabContainer {

    @BindView(R.id.fragment_profile_section_tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.fragment_profile_section_tabs)
    TabLayout mTabs;
    @BindView(R.id.fragment_profile_section_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.fragment_profile_section_fab)
    FloatingActionButton floatingActionButton;

    /**
     * The declaration order is the page and tab index used by the adapter, setupTabIcons and the
     * position switch in onPageSelected. Each fragment class needs a public no-argument
     * constructor for newInstance.
     */
    private enum Tab {
        PROFILE(R.string.profile_profile, R.drawable.ic_profile_profile, UserInfoFragment.class),
        CARD(R.string.profile_card, R.drawable.ic_profile_card, UserCardFragment.class);

        int name;
        int icon;
        Class<? extends Fragment> fragment;

        Tab(int name, int icon, Class<? extends Fragment> fragment) {
            this.name = name;
            this.icon = icon;
            this.fragment = fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_section, container, false);
        ButterKnife.bind(this, view);
        // The button starts hidden and becomes visible only once the pager reports a page
        // selection.
        floatingActionButton.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        getActivity().setTitle(R.string.profile_section_title);
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getContext()));
        // setupWithViewPager creates the tabs from the adapter's pages, so setupTabIcons must run
        // after it, or getTabAt returns null.
        mTabs.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // The button is made visible on every selection. On the profile page it then
                // shrinks to scale 0, so it is hidden by size, not by visibility. Positions other
                // than 0 and 1 leave the scale unchanged.
                floatingActionButton.setVisibility(View.VISIBLE);
                switch (position) {
                    case 0: //PROFILE
                        // Cancelling first stops a running scale animation from an earlier swipe,
                        // so it cannot finish after this one.
                        floatingActionButton.animate().cancel();
                        floatingActionButton.animate().scaleX(0.0f).scaleY(0.0f).start();
                        break;
                    case 1: //CARD
                        floatingActionButton.animate().cancel();
                        floatingActionButton.animate().scaleX(1.0f).scaleY(1.0f).start();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        setupTabIcons();
    }

    private void setupTabIcons() {
        for (Tab tab : Tab.values()) {
            // tab.ordinal() works as the tab index only because the tabs were created in the same
            // order as Tab.values().
            setupTab(getString(tab.name), tab.icon, mTabs.getTabAt(tab.ordinal()));
        }
    }

    private void setupTab(String title, int icon, TabLayout.Tab tab) {
        tab.setIcon(icon);
        tab.setText(title);
    }

    @Override
    public FloatingActionButton getFab() {
        return floatingActionButton;
    }

    /**
     * Being static, the adapter keeps no reference to the fragment. It holds only the context used
     * to resolve title strings.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {

        private Context mContext;

        public ViewPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            try {
                // Each page gets a new instance of the Tab's fragment class through reflection.
                // Any instantiation failure is printed and null is returned to the pager.
                return Tab.values()[position].fragment.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public int getCount() {
            return Tab.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mContext.getString(Tab.values()[position].name);
        }
    }
}
