/*
 * Shows the user's push subscriptions as one ViewPager page per client type. onCreate links the
 * tab strip to the pager, and the presenter then drives the screen through PushSettingsView.
 * Loader calls toggle a progress plugin and errors go to a toast plugin. showSubscribes groups the
 * list by ClientType, decides whether tabs are visible, and hands the groups to ViewPagerAdapter.
 * The adapter keeps only the sorted client types, and each page fragment is created from its type
 * alone.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.presentation.presenter.PushSettingsPresenter;
import ru.caltero.general.presentation.view.PushSettingsView;
import ru.caltero.general.ui.fragment.PushSettingsItemFragment;
import ru.caltero.general.ui.fragment.mock.PushSettingsApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.BackPressedToolbarPlugin;
import ru.caltero.general.ui.plugins.ErrorPlugin;
import ru.caltero.general.ui.plugins.ProgressPlugin;
import ru.caltero.general.ui.plugins.ProgressViewPlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;

public class PushSettingsActivity extends BaseActivity implements PushSettingsView, AnalyticScreen {

    @InjectPresenter
    PushSettingsPresenter pushSettingsPresenter;

    @BindView(R.id.activity_push_settings_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.activity_push_settings_viewPager)
    ViewPager viewPager;
    /**
     * Both plugin fields are assigned only in initPlugins, and the view callbacks below use them
     * without null checks.
     */
    private ProgressPlugin subscribeProgressPlugin;
    private ErrorPlugin<String> errorPlugin;

    private ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_push_settings);

        ButterKnife.bind(this);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getContext());

        // TabLayout listens for adapter changes on the pager, so setting the adapter after this
        // call still fills in the tabs and their titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void initPlugins(CompositionPlugin plugin) {
        super.initPlugins(plugin);

        plugin.attach(subscribeProgressPlugin = new ProgressViewPlugin(R.id.activity_push_settings_subscribeProgressBar, R.id.activity_push_settings_viewPager));
        plugin.attach(errorPlugin = new ToastErrorPlugin(this));

        BackPressedToolbarPlugin toolbarPlugin = new BackPressedToolbarPlugin(this);
        toolbarPlugin.setTitle(getString(R.string.push_settings_label));

        plugin.attach(toolbarPlugin);
        plugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    public void showSubscribesError(Throwable error) {
        // Only the localized message reaches the toast; a Throwable without one passes null to
        // showError.
        errorPlugin.showError(error.getLocalizedMessage());
    }

    @Override
    public void showSubscribes(List<Subscribe> subscribes) {
        // Groups by client type while keeping input order within each group. For example,
        // PHYSICAL, LEGAL, PHYSICAL gives PHYSICAL to [first, third] and LEGAL to [second]. An
        // empty list gives an empty map and so no pages.
        Map<ClientType, List<Subscribe>> subscribeTypeMap = new HashMap<>();
        for (Subscribe subscribe : subscribes) {
            if (subscribeTypeMap.containsKey(subscribe.getClientType())) {
                subscribeTypeMap.get(subscribe.getClientType()).add(subscribe);
            } else {
                List<Subscribe> subscribesList = new ArrayList<>();
                subscribesList.add(subscribe);

                subscribeTypeMap.put(subscribe.getClientType(), subscribesList);
            }
        }

        // With any of these four settings the tab strip is hidden even when there are several
        // client types. The pages are still added to the pager and can be swiped.
        if (SibecoApp.getAppComponent().getSibecoPrefs().isKrasnoyarsk() || SibecoApp.getAppComponent().getSibecoPrefs().isNovosibirsk()
            || SibecoApp.getAppComponent().getSibecoPrefs().isBiysk() || SibecoApp.getAppComponent().getSibecoPrefs().isAbakan())
            tabLayout.setVisibility(View.GONE);
        else {
            // Elsewhere the tabs show only for two or more client types, since a single page needs
            // no tab strip.
            if (subscribeTypeMap.size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
        }

        // putCollection appends these types to any the adapter already holds.
        viewPagerAdapter.putCollection(subscribeTypeMap);
    }

    @Override
    public void hideSubscribesLoader() {
        subscribeProgressPlugin.hideProgress();
    }

    @Override
    public void showSubscribesLoader() {
        subscribeProgressPlugin.showProgress();
    }

    @Override
    protected Fragment getApiManagerFragment() {
        return new PushSettingsApiManagerFragment();
    }

    @Override
    public String getScreenName() {
        // Returned for AnalyticScreen as a literal, not a string resource.
        return "Экран настройки оповещений";
    }

    /**
     * Static, so it holds no reference to the activity; the context is kept only for page titles.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Page i shows clientTypes[i].
         */
        private List<ClientType> clientTypes = new ArrayList<>();

        private final Context context;

        public ViewPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        public void putCollection(Map<ClientType, List<Subscribe>> subscribeTypeMap) {
            List<ClientType> list = new ArrayList<>(subscribeTypeMap.keySet());
            // Sorting by enum declaration order gives a fixed page order regardless of HashMap
            // iteration order. Subtracting ordinals cannot overflow because ordinals are small
            // non-negative ints.
            Collections.sort(list, (o1, o2) -> o1.ordinal() - o2.ordinal());
            clientTypes.addAll(list);

            // Makes the pager and the linked tab layout re-read getCount and the page titles.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return clientTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Types other than PHYSICAL and LEGAL fall back to the base adapter's title, which is
            // null.
            switch (clientTypes.get(position)) {
                case PHYSICAL:
                    return context.getString(R.string.phisical_label);
                case LEGAL:
                    return context.getString(R.string.legal_label);
                default:
                    return super.getPageTitle(position);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // The page gets only its client type, not the grouped subscriptions.
            // FragmentStatePagerAdapter may call this again for a position after destroying that
            // page's fragment.
            return PushSettingsItemFragment.createInstance(clientTypes.get(position));
        }
    }
}
