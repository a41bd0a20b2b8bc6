/*
 * Drives the signed-in app through its screens under Robolectric to check how values come out:
 * meter values in dial form with typed input padded, the payment sum and the statement months
 * ordered latest first, and push settings and notifications kept once each when the backend is
 * stopped. Each test starts from AppDriver.startSignedIn and waits on screen text through
 * awaitShown, which matches substrings of the visible texts. counts tallies exact occurrences, so
 * a duplicated stored item shows up as a count above one. The third test stops the shared backend
 * field and assigns a new one on its last line.
 */
package ru.caltero.general.model;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.MonthlyDetailedAccount;
import ru.caltero.general.ui.activity.AccountActivity;
import ru.caltero.general.ui.activity.AccountMetersActivity;
import ru.caltero.general.ui.activity.DetailedAccountActivity;
import ru.caltero.general.ui.activity.HomeActivity;
import ru.caltero.general.ui.activity.MeterHistoryActivity;
import ru.caltero.general.ui.activity.PushSettingsActivity;
import ru.caltero.general.ui.adapter.DetailedAccountAdapter;
import ru.caltero.general.ui.adapter.NotificationsAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the model and formatter classes hold, as the screens and repositories that use them
 * show them, with the seed data of the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest extends AppTestBase {

    @Test
    public void metersShowTheirValuesInDialFormAndPadTypedIntegers() {
        HomeActivity home = AppDriver.startSignedIn();
        // Uses the activity's own static starter with the account code and an empty second
        // argument; follow then returns the screen that home started.
        AccountMetersActivity.startActivity(home, "4200012345", "");
        AccountMetersActivity meters = AppDriver.follow(home);

        // Hot water: 5 dial digits, 125.2 rounds to "00125"; electricity: 6 digits, both scales.
        awaitShown(meters, "00125", "010570", "004262");

        // The reading dialog shows the same, and a separator typed after two digits pads the integer part.
        meters.findViewById(R.id.item_meter_text_view_meter_value).performClick();
        // The dialog is found through Robolectric's record of the latest shown dialog, so the wait
        // ends as soon as any dialog has been shown.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog flow = ShadowDialog.getLatestDialog();
        assertEquals("00125", ((TextView) flow.findViewById(R.id.fragment_meter_flow_text_view_value)).getText().toString());
        EditText input = flow.findViewById(R.id.fragment_meter_flow_edit_text_meter_flow);
        // Each piece is inserted at the cursor one at a time, as typing does, so listeners on the
        // field see every step; after "1" and "2" the separator yields "00012.", the integer part
        // padded to five digits like the hot water dial.
        for (String typed : new String[]{"1", "2", "."}) {
            input.getText().insert(input.getSelectionStart(), typed);
        }
        assertEquals("00012.", input.getText().toString());
        flow.dismiss();

        // The history shows the last reading as a number with the dial's fraction digits (none).
        meters.findViewById(R.id.item_meter_button_detail).performClick();
        MeterHistoryActivity history = AppDriver.follow(meters);
        awaitShown(history, "Показания: 125 м3");
    }

    @Test
    public void moneyIsFormattedForPaymentAndStatementMonthsComeLatestFirst() {
        HomeActivity home = AppDriver.startSignedIn();

        // The recurrent default card asks to confirm the basket's sum, as DecimalFormatter writes it.
        home.findViewById(R.id.item_accounts_radioButton_GPB).performClick();
        home.findViewById(R.id.item_accounts_header_startPayButton).performClick();
        awaitShown(home, "Способ оплаты");
        // The first click, with the GPB card selected, brings up the payment method text awaited
        // above; only this second click on the same button opens the confirmation dialog.
        home.findViewById(R.id.item_accounts_header_startPayButton).performClick();
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The sum uses a space between thousands, a comma before the two fraction digits and the
        // currency after it.
        assertEquals("Сумма к оплате: 3 901,30 руб. Оплатить?",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.dismiss();

        // The statement: one entry per month holding every product, the latest month first.
        AccountActivity account = AppDriver.launch(AccountActivity.class, AccountActivity.getIntent(home,
                "4200012345", new String[]{"false", "", "", ""}, "U4200012345"));
        // Waiting for a product name makes sure the account data is bound before the details
        // button is clicked.
        awaitShown(account, "Горячее водоснабжение");
        account.findViewById(R.id.item_account_header_button_go_to_details).performClick();
        DetailedAccountActivity statement = AppDriver.follow(account);
        RecyclerView list = statement.findViewById(R.id.activity_detailed_account_recycler_view);
        DetailedAccountAdapter months = (DetailedAccountAdapter) list.getAdapter();
        awaitShown(statement, "Сальдо на конец периода");
        // The seed has three statement months, and each month must carry all three products.
        assertEquals(3, months.getCollectionSize());
        List<Date> dates = new ArrayList<>();
        for (int i = 0; i < months.getCollectionSize(); i++) {
            MonthlyDetailedAccount month = months.getItem(i);
            assertEquals(3, month.getDetailedProducts().size());
            dates.add(month.getDate());
        }
        // Sorting a copy in reverse order and comparing it with the shown order proves the dates
        // never increase; the strict check after it also rules out the first two months sharing a
        // date.
        List<Date> latestFirst = new ArrayList<>(dates);
        latestFirst.sort(Collections.reverseOrder());
        assertEquals(latestFirst, dates);
        assertTrue(dates.get(0).after(dates.get(1)));
    }

    @Test
    public void subscriptionsAndNotificationsKeepOneStoredCopyEachForOfflineUse() {
        HomeActivity home = AppDriver.startSignedIn();
        List<String> groups = Arrays.asList("Начисления и оплаты", "Новости и отключения", "Квитанции", "Счета и акты");
        List<String> notifications = Arrays.asList("Начисления за прошлый месяц: 4 120,00 руб.",
                "Передайте показания счетчиков до 25 числа.", "Плановое отключение 15 числа.");

        // Online: the groups of both client types, and the quiet hours read from the user's "09:00".."21:00".
        AHBottomNavigation bar = home.findViewById(R.id.activity_home_bottom_bar);
        // Item 4 is the fifth bottom bar section, the one that holds the push settings button;
        // item 2 is the notifications section and item 0 the first one.
        bar.setCurrentItem(4);
        awaitShown(home, "Настройка уведомлений");
        home.findViewById(R.id.fragment_user_info_pushSettingsButton).performClick();
        PushSettingsActivity online = AppDriver.follow(home);
        awaitShown(online, "с 09:00 до 21:00", "Счета и акты");
        List<String> onlineTexts = AppDriver.visibleTexts(online);
        // Online, the first group title appears twice in the visible texts and the other three
        // once each; the offline screen must later show this same list in the same order.
        assertEquals(Arrays.asList(2, 1, 1, 1), counts(onlineTexts, groups));

        // The notifications, loaded twice (the section is opened twice).
        for (int i = 0; i < 2; i++) {
            // Switching back to section 0 after each visit makes the next switch to section 2 a
            // real change, so the notifications load again.
            bar.setCurrentItem(2);
            awaitShown(home, notifications.get(2));
            bar.setCurrentItem(0);
        }

        // Offline, both screens show what was stored, each item once.
        backend.stop();
        PushSettingsActivity offline = AppDriver.launch(PushSettingsActivity.class);
        awaitShown(offline, "Счета и акты");
        // Exact list equality means order and duplicates must match what was shown online, not
        // just the set of texts.
        assertEquals(onlineTexts, AppDriver.visibleTexts(offline));
        bar.setCurrentItem(2);
        awaitShown(home, notifications.get(2));
        NotificationsAdapter stored = (NotificationsAdapter)
                ((RecyclerView) home.findViewById(R.id.fragment_notifications_recyclerView)).getAdapter();
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < stored.getCollectionSize(); i++) {
            contents.add(stored.getItem(i).getContent());
        }
        // A frequency of one for each of the three notifications plus a total of three proves the
        // second load stored no duplicate and nothing extra.
        assertEquals(Arrays.asList(1, 1, 1), counts(contents, notifications));
        assertEquals(3, contents.size());
        // The field gets a freshly started backend, so it refers to a running one again after the
        // stop above.
        backend = AppDriver.startBackend();
    }

    /**
     * For each item, in item order, counts the texts exactly equal to it; for texts [a, a, b] and
     * items [a, b, c] the result is [2, 1, 0].
     */
    private static List<Integer> counts(List<String> texts, List<String> items) {
        List<Integer> counts = new ArrayList<>();
        for (String item : items) {
            counts.add(Collections.frequency(texts, item));
        }
        return counts;
    }

    /**
     * Awaits each text in turn as a substring of any visible text; when AppDriver.await fails, the
     * AssertionError is replaced by one naming the screen class and listing what it does show.
     */
    private static void awaitShown(Activity screen, String... texts) {
        for (String text : texts) {
            try {
                AppDriver.await(() -> AppDriver.visibleTexts(screen).stream().anyMatch(shown -> shown.contains(text)));
            } catch (AssertionError e) {
                throw new AssertionError(screen.getClass().getSimpleName() + " does not show \"" + text
                        + "\"; it shows " + AppDriver.visibleTexts(screen));
            }
        }
    }
}
