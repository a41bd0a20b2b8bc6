/*
 * Shows the user's payment cards in tabs and starts the flow for adding a card. onCreate inflates
 * the layout, binds the views and connects a ViewPager whose adapter gives one tab (physical) or
 * two (physical and legal), depending on region flags in prefs. The add button does one of three
 * things: it warns that the action is blocked in demo mode, it starts AddNewCardActivity directly,
 * or it first asks the user to pick one of two providers. When that activity returns,
 * onActivityResult finds the visible fragment through the adapter's position map and asks it to
 * reload. initPlugins attaches error toasts, a back-arrow toolbar and analytics.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.view.CardListSettingsView;
import ru.caltero.general.ui.fragment.UserCardFragment;
import ru.caltero.general.ui.fragment.UserLegalCardFragment;
import ru.caltero.general.ui.fragment.mock.PushSettingsApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.BackPressedToolbarPlugin;
import ru.caltero.general.ui.plugins.ErrorPlugin;
import ru.caltero.general.ui.plugins.ProgressPlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;

/**
 * AnalyticScreen is met by getScreenName at the bottom of the class, which returns a fixed Russian
 * label for this screen.
 */
public class CardsSettingsActivity extends BaseActivity implements AnalyticScreen {

    @BindView(R.id.activity_cards_settings_tabLayout)
    TabLayout                tabLayout;
    @BindView(R.id.activity_cards_settings_viewPager)
    ViewPager                viewPager;
    @BindView(R.id.activity_cards_setting_button_add_card)
    FloatingActionButton     mAddCardButton;
    private ProgressPlugin subscribeProgressPlugin;
    private ErrorPlugin<String> errorPlugin;
    /**
     * All three launch paths use this one request code, so onActivityResult handles a return from
     * AddNewCardActivity the same way whichever provider was chosen.
     */
    private static final int REQUEST_CODE_ADD_CARD = 1;
    /**
     * Kept as a field because onActivityResult needs the adapter's position-to-fragment map to
     * reach the tab that is currently shown.
     */
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cards_settings);
        ButterKnife.bind(this);

        // The adapter is given the activity's context because getPageTitle resolves the tab titles
        // from string resources.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getContext());
        // The TabLayout is linked to the pager before the adapter is set, and takes its tabs and
        // their titles from the adapter's getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(viewPagerAdapter);

        // Demo mode blocks adding a card entirely and shows only a long toast. Otherwise the flow
        // depends on whether the extra provider is allowed in prefs.
        mAddCardButton.setOnClickListener((v) -> {
                                              if (SibecoApp.getAppComponent().getSibecoPrefs()
                                                           .isDemo())
                                                  Toast.makeText(
                                                          CardsSettingsActivity.this,
                                                          R.string.demo_prohibited_action_warning,
                                                          Toast.LENGTH_LONG
                                                  ).show();
                                              else {
                                                  // When the extra provider is not allowed, no dialog
                                                  // is shown. AddNewCardActivity is started at once
                                                  // with the same provider code that the dialog's
                                                  // positive button sends.
                                                  if (!SibecoApp.getAppComponent()
                                                               .getSibecoPrefs().isSberAllowed()) {
                                                      Intent intent = new Intent(
                                                              CardsSettingsActivity.this.getContext(),
                                                              AddNewCardActivity.class
                                                      );
                                                      // The client type follows the selected tab. Position
                                                      // 0 sends PHYSICAL and any other position sends
                                                      // LEGAL. With a one-tab adapter the current item is
                                                      // always 0, so PHYSICAL is always sent there.
                                                      intent.putExtra(
                                                              "ClientType",
                                                              viewPager.getCurrentItem() == 0 ?
                                                              ClientType.PHYSICAL.type :
                                                              ClientType.LEGAL.type
                                                      );
                                                      intent.putExtra(
                                                              "BankProviderName",
                                                              "GPB"
                                                      );
                                                      startActivityForResult(
                                                              intent,
                                                              REQUEST_CODE_ADD_CARD
                                                      );
                                                  } else {
                                                      // Both dialog buttons build the same intent and
                                                      // differ only in the provider code. The negative
                                                      // button carries the alternate provider and the
                                                      // positive button the default one, so each code must
                                                      // stay paired with its button label.
                                                      new AlertDialog.Builder(
                                                              CardsSettingsActivity.this.getContext(),
                                                              R.style.AppTheme_Dialog
                                                      ).setMessage(R.string.card_activity_choose_bank_label)
                                                              .setNegativeButton(
                                                                      R.string.bank_name_sber,
                                                                      (
                                                                              dialog,
                                                                              which
                                                                      ) -> {
                                                                          Intent intent = new Intent(
                                                                                  CardsSettingsActivity.this.getContext(),
                                                                                  AddNewCardActivity.class
                                                                          );
                                                                          intent.putExtra(
                                                                                  "ClientType",
                                                                                  viewPager.getCurrentItem() ==
                                                                                  0 ?
                                                                                  ClientType.PHYSICAL.type :
                                                                                  ClientType.LEGAL.type
                                                                          );
                                                                          intent.putExtra(
                                                                                  "BankProviderName",
                                                                                  "SBER"
                                                                          );
                                                                          // Started under the same request code as the direct
                                                                          // path, so the result reaches the same branch of
                                                                          // onActivityResult.
                                                                          CardsSettingsActivity.this.startActivityForResult(
                                                                                  intent,
                                                                                  REQUEST_CODE_ADD_CARD
                                                                          );
                                                                      }
                                                              ).setPositiveButton(
                                                                      R.string.bank_name_GPB,
                                                                      (
                                                                              dialog,
                                                                              which
                                                                      ) -> {
                                                                          Intent intent = new Intent(
                                                                                  CardsSettingsActivity.this.getContext(),
                                                                                  AddNewCardActivity.class
                                                                          );
                                                                          intent.putExtra(
                                                                                  "ClientType",
                                                                                  viewPager.getCurrentItem() ==
                                                                                  0 ?
                                                                                  ClientType.PHYSICAL.type :
                                                                                  ClientType.LEGAL.type
                                                                          );
                                                                          intent.putExtra(
                                                                                  "BankProviderName",
                                                                                  "GPB"
                                                                          );
                                                                          CardsSettingsActivity.this.startActivityForResult(
                                                                                  intent,
                                                                                  REQUEST_CODE_ADD_CARD
                                                                          );
                                                                      }
                                                              )
                                                              .show();
                                                  }
                                              }
                                          }
        );

    }

    @Override
    protected void initPlugins(@NonNull CompositionPlugin plugin) {
        super.initPlugins(plugin);
        // errorPlugin keeps a reference to the toast error plugin while it is also attached to the
        // composition.
        plugin.attach(errorPlugin = new ToastErrorPlugin(this));
        // The toolbar title is set from the card-profile string before the plugin is attached.
        BackPressedToolbarPlugin plugin1 = new BackPressedToolbarPlugin(this);
        plugin1.setTitle(getString(R.string.profile_card));
        plugin.attach(plugin1);
        plugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    protected Fragment getApiManagerFragment() {
        // Returns a new PushSettingsApiManagerFragment on each call, through BaseActivity's
        // getApiManagerFragment hook.
        return new PushSettingsApiManagerFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return under the add-card code triggers a reload, whatever resultCode is, so a
        // cancelled addition also reloads the list.
        if (requestCode == REQUEST_CODE_ADD_CARD) {
            // Only the visible tab is reloaded. The cast throws if the fragment at that position
            // does not implement CardListSettingsView.
            CardListSettingsView fragment = (CardListSettingsView) viewPagerAdapter.getFragment(
                    viewPager.getCurrentItem());
            // Null when the pager has no live fragment at that position, for example after
            // destroyItem has removed it from the map.
            if (fragment != null) {
                fragment.reloadData();
            }
        }
    }

    /**
     * A pager adapter that records each live fragment by its position. FragmentStatePagerAdapter
     * can restore fragments from saved state without calling getItem, so instantiateItem is the
     * one place that sees the actual instance.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps a position to its live fragment. instantiateItem adds entries and destroyItem
         * removes them.
         */
        private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
        private final Context context;

        public ViewPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public int getCount() {
            // Returns one tab (physical only) when any of the four region flags is set, and two
            // otherwise. The flags are read from prefs again on every call.
            return SibecoApp.getAppComponent().getSibecoPrefs().isKrasnoyarsk() ||
                   SibecoApp.getAppComponent().getSibecoPrefs().isNovosibirsk() ||
                   SibecoApp.getAppComponent().getSibecoPrefs().isBiysk() ||
                   SibecoApp.getAppComponent().getSibecoPrefs().isAbakan() ? 1 : 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 and 1 match getItem, so tab 0 is titled physical and tab 1 legal.
            switch (position) {
                case 0:
                    return context.getString(R.string.phisical_label);
                case 1:
                    return context.getString(R.string.legal_label);
                default:
                    return super.getPageTitle(position);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // getCount returns at most 2, so the pager asks only for positions 0 and 1.
            switch (position) {
                case 0:
                    return new UserCardFragment();
                case 1:
                    return new UserLegalCardFragment();
                default:
                    return null;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int pos) {
            // super returns the fragment the manager already holds or has restored, or creates one
            // through getItem. Whichever it returns is the instance recorded here.
            Fragment f = (Fragment) super.instantiateItem(container, pos);
            fragments.put(pos, f);
            return f;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object item) {
            // The map entry is removed before super destroys the fragment, so getFragment never
            // hands out a fragment that has been destroyed.
            fragments.remove(pos);
            super.destroyItem(container, pos, item);
        }

        /**
         * Returns null for a position that is not currently instantiated.
         */
        public Fragment getFragment(int pos) {
            return fragments.get(pos);
        }
    }

    @Override
    public String getScreenName() {
        // A fixed Russian screen name, returned for the AnalyticScreen interface.
        return "Экран настройки карт оплаты";
    }
}
