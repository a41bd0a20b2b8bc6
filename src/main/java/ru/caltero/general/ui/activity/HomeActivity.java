/*
 * Hosts the main screen: a five-tab bottom bar swaps section fragments into one container, and
 * BadgeUpdatePresenter sets tab badges through showBadge. Tab positions map to fragment classes
 * through the static mNavigationFragmentClasses list, so the menu order and this list must agree.
 * A push notification starts the activity with a boolean extra; onCreate turns it into the
 * showNotifications or showReceipts flag and selects the Info tab. The tab listener then spends
 * the flag once to open InfoSectionFragment on the matching inner tab.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.presenter.BadgeUpdatePresenter;
import ru.caltero.general.presentation.presenter.HomePresenter;
import ru.caltero.general.presentation.view.BadgeUpdateView;
import ru.caltero.general.presentation.view.HomeView;
import ru.caltero.general.ui.fragment.AccountsSectionFragment;
import ru.caltero.general.ui.fragment.InfoSectionFragment;
import ru.caltero.general.ui.fragment.MessagesSectionFragment;
import ru.caltero.general.ui.fragment.MetersSectionFragment;
import ru.caltero.general.ui.fragment.SectionFragment;
import ru.caltero.general.ui.fragment.UserInfoSectionFragment;
import ru.caltero.general.ui.fragment.mock.AccountsListApiManagerFragment;

public class HomeActivity extends BaseActivity implements HomeView, BadgeUpdateView {

    public static final String TAG = "HomeActivity";

    @InjectPresenter
    HomePresenter mHomePresenter;

    @InjectPresenter
    BadgeUpdatePresenter badgeUpdatePresenter;

    private AHBottomNavigation bottomNavigation;

    /**
     * Index in this list equals bottom bar position: 0 accounts, 1 meters, 2 info, 3 messages, 4
     * user info. It is static and filled once in the static block, so every instance shares it.
     */
    private static List<Class<? extends Fragment>> mNavigationFragmentClasses = new ArrayList<>();

    public static final String PUSH_COMMAND_SHOW_NOTIFICATIONS = "HomeActivityPUSH_COMMAND_SHOW_NOTIFICATIONS";
    public static final String PUSH_COMMAND_SHOW_RECEIPTS = "HomeActivityPUSH_COMMAND_SHOW_RECEIPTS";
    /**
     * Set from the intent in onCreate and reset to false by the tab listener on the first switch
     * to the Info tab, so later taps open that section's default view.
     */
    private boolean showNotifications;
    private boolean showReceipts;

    static {
        mNavigationFragmentClasses.add(AccountsSectionFragment.class);
        mNavigationFragmentClasses.add(MetersSectionFragment.class);
        mNavigationFragmentClasses.add(InfoSectionFragment.class);
        mNavigationFragmentClasses.add(MessagesSectionFragment.class);
        mNavigationFragmentClasses.add(UserInfoSectionFragment.class);
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    public static void startActivityShowingNotificationsTab(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(PUSH_COMMAND_SHOW_NOTIFICATIONS, true);
        // NEW_TASK lets this be called from a context that is not an activity; CLEAR_TOP closes
        // any activities stacked above an existing HomeActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startActivityShowingReceiptsTab(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(PUSH_COMMAND_SHOW_RECEIPTS, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected Fragment getApiManagerFragment() {
        return new AccountsListApiManagerFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        bottomNavigation = findViewById(R.id.activity_home_bottom_bar);

        bottomNavigation.setForceTitlesDisplay(true);

        bottomNavigation.setTitleTextSize(getResources().getDimension(R.dimen.bottom_bar_text_size_active), getResources().getDimension(R.dimen.bottom_bar_text_size_inactive));

        bottomNavigation.setAccentColor(0xFF0088C1);

        AHBottomNavigationAdapter navigationAdapter = new AHBottomNavigationAdapter(this, R.menu.menu_bottom_bar);

        // Set up the items
        navigationAdapter.setupWithBottomNavigation(bottomNavigation);

        for(int i = 0; i < bottomNavigation.getChildCount(); i++) {

            bottomNavigation.getChildAt(i).setClickable(true);
            bottomNavigation.getChildAt(i).setFocusable(true);

        }

        // Set up a tabs listener
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {

            // Reselecting the current tab does nothing, so its fragment is not rebuilt; the
            // listener returns true in every case.
            if (!wasSelected) {

                // The accounts tab at position 0 gets a light grey container background; every
                // other tab gets white.
                if (position == 0)
                    findViewById(R.id.activity_home_container).setBackgroundColor(0xFFF2F2F2);
                else
                    findViewById(R.id.activity_home_container).setBackgroundColor(Color.WHITE);

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.fade_out);

                try {

                    // indexOf yields 2 here. With showNotifications set, selecting the Info tab
                    // opens its notifications view once; if both flags are set, notifications wins
                    // over receipts.
                    if (showNotifications && position == mNavigationFragmentClasses.indexOf(InfoSectionFragment.class)) {

                        showNotifications = false;
                        transaction.replace(R.id.activity_home_container, InfoSectionFragment.newInstanceShowingNotificationsTab());

                    } else if (showReceipts && position == mNavigationFragmentClasses.indexOf(InfoSectionFragment.class)) {

                        showReceipts = false;
                        transaction.replace(R.id.activity_home_container, InfoSectionFragment.newInstanceShowingReceiptsTab());

                    } else // Standard behavior.
                        transaction.replace(R.id.activity_home_container, mNavigationFragmentClasses.get(position).newInstance());

                } catch (Exception e) {}

                transaction.commit();

            }

            return true;
        });

        Intent intent = super.getIntent();
        showNotifications = intent.getBooleanExtra(PUSH_COMMAND_SHOW_NOTIFICATIONS, false);
        showReceipts = intent.getBooleanExtra(PUSH_COMMAND_SHOW_RECEIPTS, false);

        // On a plain launch, only a fresh start adds AccountsSectionFragment, because after
        // recreation the fragment manager restores the container's fragment itself.
        if (!showNotifications && !showReceipts) {

            if (savedInstanceState == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_home_container, new AccountsSectionFragment());
                transaction.commit();
            }

            // A "u" string extra is passed on to PwLauncherActivity.
            if (getIntent().hasExtra("u")) {

                String url = getIntent().getStringExtra("u");

                PwLauncherActivity.startActivity(getContext(), url);

            }

        } else {

            // Position 2 is InfoSectionFragment, where the tab listener consumes the flag read
            // above.
            bottomNavigation.setCurrentItem(2);
        }

    }

    @Override
    public void onBackPressed() {

        FragmentManager manager = getSupportFragmentManager();

        // The visible section fragment may consume the press only when the back stack is empty;
        // otherwise the default handling pops the stack.
        if (manager.getBackStackEntryCount() == 0) {

            Fragment homeContainerFragment = getSupportFragmentManager().findFragmentById(R.id.activity_home_container);

            if (homeContainerFragment instanceof SectionFragment &&
                    ((SectionFragment)homeContainerFragment).handleOnBackPressed()) {
                return;
            }

        }

        super.onBackPressed();
    }

    @Override
    public void showBadge(BadgeType badgeType, int count) {
        Log.d("BadgeUpdateService", "showBadge " + ((badgeType == null) ? "badgeType=null" : badgeType.toString()) + ";count=" + count);
        // A zero count becomes an empty string instead of "0"; for example, MESSAGES with count 5
        // shows "5" on the tab at position 3.
        String notificationCount = (count == 0) ? "" : String.valueOf(count);

        // Only MESSAGES and INFORMATION change a badge; other BadgeType values fall through with
        // no effect.
        switch (badgeType) {
            case MESSAGES:
                bottomNavigation.setNotification(notificationCount, mNavigationFragmentClasses.indexOf(MessagesSectionFragment.class));
                break;
            case INFORMATION:
                bottomNavigation.setNotification(notificationCount, mNavigationFragmentClasses.indexOf(InfoSectionFragment.class));
                break;
        }
    }

}
