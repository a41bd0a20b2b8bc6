/*
 * Launches every activity declared in the manifest from a signed-in home screen and checks that it
 * stays open, has inflated a layout and, where the shows map names a text, displays it. The test
 * first walks the five bottom bar sections, then builds an intent for each screen: from the app's
 * getIntent builders, captured from static start methods by started, or by opening a parent screen
 * and clicking through in clickedIn and legalSignIn; a class with no entry gets a plain explicit
 * intent. showsAfterPaging polls the visible texts and, on each miss, turns every ViewPager on the
 * screen by one page, wrapping around, so a text on any tab is eventually reached.
 */
package ru.caltero.general.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Place;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.ui.activity.AccountActivity;
import ru.caltero.general.ui.activity.AccountConfirmationActivity;
import ru.caltero.general.ui.activity.AccountMetersActivity;
import ru.caltero.general.ui.activity.AddAccountActivity;
import ru.caltero.general.ui.activity.AddFeedbackActivity;
import ru.caltero.general.ui.activity.AddIncidentActivity;
import ru.caltero.general.ui.activity.AddNewCardActivity;
import ru.caltero.general.ui.activity.AddressFieldActivity;
import ru.caltero.general.ui.activity.CardsSettingsActivity;
import ru.caltero.general.ui.activity.ChangePasswordActivity;
import ru.caltero.general.ui.activity.DetailedAccountActivity;
import ru.caltero.general.ui.activity.FeedbackActivity;
import ru.caltero.general.ui.activity.FullScreenActivity;
import ru.caltero.general.ui.activity.HomeActivity;
import ru.caltero.general.ui.activity.LauncherActivity;
import ru.caltero.general.ui.activity.LegalAccountListActivity;
import ru.caltero.general.ui.activity.LegalAccountLoginActivity;
import ru.caltero.general.ui.activity.MeterHistoryActivity;
import ru.caltero.general.ui.activity.NewsDetailActivity;
import ru.caltero.general.ui.activity.PasswordRecoveryActivity;
import ru.caltero.general.ui.activity.PaymentActivity;
import ru.caltero.general.ui.activity.PinActivity;
import ru.caltero.general.ui.activity.PlaceActivity;
import ru.caltero.general.ui.activity.ProfileChangeActivity;
import ru.caltero.general.ui.activity.PublicControlActivity;
import ru.caltero.general.ui.activity.PushSettingsActivity;
import ru.caltero.general.ui.activity.PwLauncherActivity;
import ru.caltero.general.ui.activity.RassrochkaActivity;
import ru.caltero.general.ui.activity.SettingsPinActivity;
import ru.caltero.general.ui.activity.SignInActivity;
import ru.caltero.general.ui.activity.SignUpActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every screen of the manifest and every section of the home screen inflates, binds its views and
 * shows the data the backend stand-in serves. Screens are reached the way the app gets there (its
 * own intent builders and, where a screen needs state another screen sets up, by clicking there).
 */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest extends AppTestBase {

    @Test
    public void everyScreenOfTheManifestAndEveryHomeSectionShowsTheServedData() throws Exception {
        HomeActivity home = AppDriver.startSignedIn();

        // The five sections of the bottom bar, and the pages of their tabs.
        String[][] sections = {
                {"4200012345", "3 901,30"},
                {"Кемерово, ул. Весенняя, д. 12, кв. 34"},
                {"Плановое отключение 15 числа", "Передайте показания счетчиков до 25 числа.", "1 500,00"},
                {"Перерасчет за отопление"},
                {"ivanov@mail.example", "Настройка уведомлений"}};
        AHBottomNavigation bar = home.findViewById(R.id.activity_home_bottom_bar);
        // Row i of sections holds the texts expected in section i; texts of one section may sit on
        // different tab pages, which showsAfterPaging turns through.
        for (int i = 0; i < sections.length; i++) {
            bar.setCurrentItem(i);
            showsAfterPaging(home, sections[i]);
        }

        // Takes the first account of the first emission of loadAccounts(true); its code, id and
        // UAccount feed several of the intents below.
        Account account = SibecoApp.getAppComponent().accountsRepository().loadAccounts(true).toBlocking().first().get(0);
        String baseUrl = home.getString(R.string.base_url);

        // Each value maps the launching activity to an intent and runs only when the manifest loop
        // reaches that class, which is why an entry can call intents.get for another class, as the
        // details and history entries do.
        Map<Class<?>, Function<Activity, Intent>> intents = new HashMap<>();
        // The JSON push payload names a news screen with id 1; the loop later expects this
        // activity to finish and start NewsDetailActivity.
        intents.put(PwLauncherActivity.class, c -> started(c, () ->
                PwLauncherActivity.startActivity(c, "{\"screen\":{\"category\":\"news\",\"id\":\"1\"}}")));
        intents.put(SignInActivity.class, SignInActivity::getIntent);
        intents.put(SignUpActivity.class, c -> SignUpActivity.getIntent(c, "7"));
        intents.put(PasswordRecoveryActivity.class, c -> PasswordRecoveryActivity.getIntent(c, "7"));
        intents.put(AccountConfirmationActivity.class, c -> AccountConfirmationActivity.getIntent(c, false));
        intents.put(PinActivity.class, c -> started(c, () -> PinActivity.startActivity(c, HomeActivity.class)));
        intents.put(HomeActivity.class, HomeActivity::getIntent);
        intents.put(AccountActivity.class, c -> AccountActivity.getIntent(c, account.getCode(),
                new String[]{"false", "", "", ""}, account.getUAccount()));
        intents.put(AccountMetersActivity.class, c -> started(c, () ->
                AccountMetersActivity.startActivity(c, account.getCode(), "")));
        // Reached by launching AddAccountActivity, waiting for "Город" and clicking the city row,
        // so the address screen gets whatever that click puts into its intent.
        intents.put(AddressFieldActivity.class, c -> clickedIn(AddAccountActivity.class, "Город",
                R.id.activity_add_account_linear_layout_city));
        // Applies the AccountActivity entry to get that screen's intent, launches it, waits for a
        // product name and clicks the details button; the intent that click starts is used.
        intents.put(DetailedAccountActivity.class, c -> clickedIn(intents.get(AccountActivity.class).apply(c),
                "Горячее водоснабжение", R.id.item_account_header_button_go_to_details));
        // The same chain through the meters screen, waiting for the "00125" dial value before
        // clicking the first detail button.
        intents.put(MeterHistoryActivity.class, c -> clickedIn(intents.get(AccountMetersActivity.class).apply(c),
                "00125", R.id.item_meter_button_detail));
        intents.put(LegalAccountListActivity.class, c -> legalSignIn());
        // The payment URL is built from the app's base_url string resource.
        intents.put(PaymentActivity.class, c -> PaymentActivity.getIntent(c, baseUrl + "bank/done/1"));
        // Built by hand, with the client type and bank provider name as extras under the keys
        // shown.
        intents.put(AddNewCardActivity.class, c -> new Intent(c, AddNewCardActivity.class)
                .putExtra("ClientType", ClientType.PHYSICAL.type).putExtra("BankProviderName", "GPB"));
        intents.put(RassrochkaActivity.class, c -> RassrochkaActivity.getIntent(c, account.getId(), "30", "1000"));
        intents.put(NewsDetailActivity.class, c -> started(c, () -> NewsDetailActivity.startActivity(c, 1L)));
        intents.put(FullScreenActivity.class, c -> started(c, () ->
                FullScreenActivity.startActivity(c, baseUrl + "api/News/File/1")));
        // Uses the id, as a string, of the first subject the feedback repository loads.
        intents.put(FeedbackActivity.class, c -> started(c, () -> FeedbackActivity.startActivity(c, String.valueOf(
                SibecoApp.getAppComponent().feedbackRepository().loadSubjects(null).toBlocking().first().get(0).getId()))));
        intents.put(PublicControlActivity.class, c -> started(c, () -> PublicControlActivity.startActivity(c, newIncident())));
        intents.put(PlaceActivity.class, c -> PlaceActivity.getIntent(c, null));

        // Each text is matched as a substring of a visible text, turning tab pages where needed.
        Map<Class<?>, String> shows = new HashMap<>();
        shows.put(LauncherActivity.class, "Личный кабинет");
        shows.put(SignInActivity.class, "Забыли пароль?");
        shows.put(SignUpActivity.class, "Зарегистрироваться");
        shows.put(PasswordRecoveryActivity.class, "Кемерово");
        shows.put(AccountConfirmationActivity.class, "Введите код из SMS");
        shows.put(PinActivity.class, "Введите ПИН-код");
        shows.put(SettingsPinActivity.class, "Новый ПИН-код");
        shows.put(HomeActivity.class, "3 901,30");
        shows.put(AccountActivity.class, "Электроэнергия (ночь): к оплате");
        shows.put(AccountMetersActivity.class, "010570");
        shows.put(AddAccountActivity.class, "Квартира");
        shows.put(AddressFieldActivity.class, "Кемерово");
        shows.put(DetailedAccountActivity.class, "Сальдо на конец периода: 2 340,75");
        shows.put(MeterHistoryActivity.class, "125.2");
        shows.put(LegalAccountListActivity.class, "7700100002");
        shows.put(LegalAccountLoginActivity.class, "Введите логин и пароль юридического лица");
        shows.put(PaymentActivity.class, "Оплата");
        shows.put(CardsSettingsActivity.class, "4276 **** **** 1234");
        shows.put(RassrochkaActivity.class, "Отправить заявку");
        shows.put(ProfileChangeActivity.class, "ivanov@mail.example");
        shows.put(ChangePasswordActivity.class, "Смена пароля");
        shows.put(PushSettingsActivity.class, "Новости и отключения");
        shows.put(NewsDetailActivity.class, "В связи с ремонтом подстанции");
        shows.put(FeedbackActivity.class, "Заявка передана в расчетный отдел");
        shows.put(PublicControlActivity.class, "Не горит фонарь у дома 12");
        shows.put(AddFeedbackActivity.class, "Выберите тему");
        shows.put(AddIncidentActivity.class, "Обрыв провода");
        shows.put(PlaceActivity.class, "Место на карте");

        ActivityInfo[] declared = home.getPackageManager()
                .getPackageInfo(home.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The exact count makes the test fail whenever an activity is added to or removed from the
        // manifest.
        assertEquals(31, declared.length);
        for (ActivityInfo info : declared) {
            // asSubclass throws if a declared class is not an Activity, failing the test.
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            // Classes without an entry, such as LauncherActivity and SettingsPinActivity, get an
            // explicit intent for the class itself.
            Intent intent = intents.getOrDefault(type, c -> new Intent(c, type)).apply(home);
            // Checks that each builder really targets the class it is registered for.
            assertEquals(type.getName(), intent.getComponent().getClassName());
            Activity screen = AppDriver.launch(type, intent);
            if (type == LauncherActivity.class) {
                // Signed in without a PIN, the launcher goes on to the home screen after its splash.
                AppDriver.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
                // The wait above only peeks, so the started intent is still queued for
                // getNextStartedActivity here.
                assertEquals(HomeActivity.class.getName(),
                        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }
            if (type == PwLauncherActivity.class) {
                // It has no screen of its own: it opens the screen the push link names and closes.
                assertTrue(screen.isFinishing());
                assertEquals(NewsDetailActivity.class.getName(),
                        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
                // Skips the finishing and layout checks, which a screen that has closed itself
                // would fail.
                continue;
            }
            assertFalse(type.getSimpleName() + " closed itself", screen.isFinishing());
            ViewGroup content = screen.findViewById(android.R.id.content);
            // A child under android.R.id.content shows that the screen set a content view.
            assertTrue(type.getSimpleName() + " has no layout", content.getChildCount() > 0);
            if (shows.containsKey(type)) {
                showsAfterPaging(screen, shows.get(type));
            }
        }
    }

    /** The intent a static start method of the app starts from the given screen. */
    private static Intent started(Activity from, Runnable start) {
        // The start method calls startActivity on from; Robolectric records the intent instead of
        // opening the screen.
        start.run();
        // getNextStartedActivity takes the intent off the recorded queue, so a later call does not
        // return it again.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens a screen, waits for its data, clicks the first view with that id, returns what it starts. */
    private static Intent clickedIn(Object screen, String loaded, int viewId) {
        // screen is either an Intent, launched as given, or an activity Class, launched with a
        // default intent.
        Activity activity = screen instanceof Intent
                ? AppDriver.launch(activityClass((Intent) screen), (Intent) screen)
                : AppDriver.launch(activityClass(screen));
        showsAfterPaging(activity, loaded);
        activity.findViewById(viewId).performClick();
        // Peeking waits without taking the intent off the queue; the next line takes it.
        AppDriver.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Object screen) {
        try {
            // The class comes from the intent's component name, or screen is already the class;
            // the casts are unchecked.
            return screen instanceof Intent
                    ? (Class<Activity>) Class.forName(((Intent) screen).getComponent().getClassName())
                    : (Class<Activity>) screen;
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an AssertionError instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Signs in to the seed's legal login on its screen; returns the intent of the legal accounts list. */
    private static Intent legalSignIn() {
        Activity login = AppDriver.launch(LegalAccountLoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.activity_legal_account_login_loginEditText)).setText("romashka");
        ((android.widget.EditText) login.findViewById(R.id.activity_legal_account_login_passwordEditText)).setText("legal1");
        // Fills in the seed's legal login and password before clicking the add button; the intent
        // that click starts is returned.
        login.findViewById(R.id.activity_legal_account_login_addButton).performClick();
        AppDriver.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Reports an incident through the app's repository; returns its id as the incidents list gives it. */
    private static String newIncident() {
        PublicControlRepository incidents = SibecoApp.getAppComponent().publicControlRepository();
        // Creates an incident of the second type the repository lists, with a place, a description
        // and contact details, blocking until it is created.
        incidents.createIncident("Уличное освещение", incidents.getIncidentTypes().toBlocking().first().get(1),
                Place.builder().address("Кемерово, ул. Весенняя, 12").latitude(55.35).longitude(86.08).build(),
                "Не горит фонарь у дома 12", "Иванов Иван", "ivanov@mail.example").toBlocking().first();
        // Takes the id of the first incident the list returns.
        return incidents.loadIncidents(null).toBlocking().first().get(0).getId();
    }

    /** Waits until each text shows on the screen, turning the pages of its tabs to find it. */
    private static void showsAfterPaging(Activity screen, String... texts) {
        for (String text : texts) {
            try {
                // Each poll either finds the text or turns every pager once; a pager of three
                // pages at item 2 goes to (2 + 1) % 3 = 0, and smooth scrolling is off so the
                // switch is immediate.
                AppDriver.await(() -> {
                    if (shows(screen, text)) return true;
                    // Pagers are collected afresh on each poll, so a pager that appears once data
                    // loads is turned too.
                    for (ViewPager pager : pagers(screen.getWindow().getDecorView(), new ArrayList<>())) {
                        pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), false);
                    }
                    return false;
                });
            } catch (AssertionError e) {
                // Replaces the timeout error with one naming the screen class and listing its
                // visible texts.
                throw new AssertionError(screen.getClass().getSimpleName() + " does not show \"" + text
                        + "\"; it shows " + AppDriver.visibleTexts(screen));
            }
        }
    }

    /**
     * True when any visible text contains the given text as a substring.
     */
    private static boolean shows(Activity screen, String text) {
        for (String shown : AppDriver.visibleTexts(screen)) {
            if (shown.contains(text)) return true;
        }
        return false;
    }

    /**
     * Depth-first walk that adds every ViewPager to found and also searches inside it, so nested
     * pagers are found; the same found list is returned.
     */
    private static List<ViewPager> pagers(View view, List<ViewPager> found) {
        if (view instanceof ViewPager) found.add((ViewPager) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
