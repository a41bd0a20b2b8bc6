/*
 * Robolectric tests of an account's detail screens, with the test backend around each test from
 * AppTestBase. Each test signs in as the seed user and opens account 4200012345 through
 * AccountsScreens.openAccount. They read what the user sees as visible texts in layout order.
 * after() takes the text next to a label, and monthRows scrolls the statement row by row to
 * collect each month's texts.
 */
package ru.caltero.general.accounts;

import android.app.Activity;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AccountActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailTest extends AppTestBase {

    @Test
    public void detailShowsTheAccountsProducts() {
        AccountActivity account = AccountsScreens.openAccount(AppDriver.startSignedIn(), "4200012345");
        List<String> texts = AppDriver.visibleTexts(account);
        // each product with the sum it asks for (debts of its services, an overpaid one asks nothing)
        assertEquals("1 560,55", after(texts, "Электроэнергия"));
        assertEquals("0,00", after(texts, "Горячее водоснабжение"));
        assertEquals("2 340,75", after(texts, "Отопление"));
        // The total is the sum of the three: 1 560,55 + 0,00 + 2 340,75 = 3 901,30.
        assertEquals("3 901,30", after(texts, "Итого к оплате"));
        // and the current period's planned charges per product
        List<String> planned = texts.subList(texts.indexOf("Начисления текущего периода"), texts.indexOf("Итого к оплате"));
        // subList excludes its end, so the slice runs from the heading up to, but not including,
        // the total label; it relies on the planned block lying between them.
        assertEquals(List.of("Начисления текущего периода", "Электроэнергия", "1 220,00", "Горячее водоснабжение", "800,00",
                "Отопление", "2 100,00"), planned);
    }

    @Test
    public void serviceAmountTypedKeyByKeyIsGroupedAndTotalled() {
        AccountActivity account = AccountsScreens.openAccount(AppDriver.startSignedIn(), "4200012345");
        AppDriver.tap(account, "Электроэнергия");
        // The dialog appears only after main-thread work that follows the tap, so it is awaited
        // before its views are read.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText amount = dialog.findViewById(R.id.item_payment_configuration_edit_text_value);
        // Clears the prefilled amount so that the result comes only from the typed keys.
        amount.setText("");
        // Appending one character at a time and idling after each lets the field's formatting
        // react to every single key, as on a keypad, rather than to the whole string at once.
        for (char key : "1500.5".toCharArray()) {
            amount.append(String.valueOf(key));
            ShadowLooper.idleMainLooper();
        }
        // "." is written as the decimal comma, thousands are grouped, and the product's total follows
        assertEquals("1 500,5", amount.getText().toString());
        // The expected product total is the typed 1 500,5 plus another 310,15.
        assertEquals("1 810,65", ((TextView) dialog.findViewById(R.id.view_basket_configuration_text_view_total)).getText().toString());
    }

    @Test
    public void statementListsMonthsAndFiltersByProduct() {
        AccountActivity account = AccountsScreens.openAccount(AppDriver.startSignedIn(), "4200012345");
        account.findViewById(R.id.item_account_header_button_go_to_details).performClick();
        Activity statement = AppDriver.follow(account);
        RecyclerView rows = statement.findViewById(R.id.activity_detailed_account_recycler_view);
        AppDriver.await(() -> rows.getChildCount() > 0);

        // the default period: this month and the two before it, newest first, each with every product
        Calendar month = Calendar.getInstance();
        // month starts at the current month and steps back once per row, so the rows must be
        // newest first. "LLLL" is the standalone month name in the JVM's default locale,
        // upper-cased to match the row header.
        List<List<String>> months = monthRows(rows);
        assertEquals(3, months.size());
        for (List<String> row : months) {
            assertEquals(new SimpleDateFormat("LLLL yyyy").format(month.getTime()).toUpperCase(), row.get(0));
            assertTrue(row.containsAll(List.of("Электроэнергия", "Горячее водоснабжение", "Отопление")));
            month.add(Calendar.MONTH, -1);
        }

        // the filter menu lists the products; unticking two leaves only the third
        SubMenu filters = ((Toolbar) statement.findViewById(R.id.activity_detailed_account_toolbar)).getMenu()
                .findItem(R.id.action_filters).getSubMenu();
        // Each untick first asserts that its item is ticked, so every product filter starts
        // enabled.
        untick(filters, "Горячее водоснабжение");
        untick(filters, "Отопление");
        // Waits until the first row has dropped the product before the rows are read again.
        AppDriver.await(() -> !monthRows(rows).get(0).contains("Отопление"));
        months = monthRows(rows);
        // Filtering by product keeps all three month rows and changes only their contents.
        assertEquals(3, months.size());
        for (List<String> row : months) {
            assertTrue(row.contains("Электроэнергия"));
            assertFalse(row.contains("Горячее водоснабжение") || row.contains("Отопление"));
        }
    }

    /**
     * Finds the item by exact title, asserts it is checked and fires it as a tap would, so the
     * screen's own handler changes the filter; it fails if no title matches.
     */
    private static void untick(SubMenu filters, String product) {
        for (int i = 0; i < filters.size(); i++) {
            MenuItem item = filters.getItem(i);
            if (product.contentEquals(item.getTitle())) {
                assertTrue(item.isChecked());
                filters.performIdentifierAction(item.getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no filter " + product);
    }

    /** Scrolls through the statement; returns the texts of each month's row. */
    private static List<List<String>> monthRows(RecyclerView rows) {
        List<List<String>> months = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // RecyclerView binds holders only for positions on screen, so each position is
            // scrolled to and the looper idled before its holder is asked for.
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            List<String> texts = AppDriver.texts(holder.itemView);
            // A row with no visible text is skipped, so only rows that show something are counted.
            if (!texts.isEmpty()) {
                months.add(texts);
            }
        }
        return months;
    }

    private static String after(List<String> texts, String text) {
        // If the label is absent, indexOf gives -1 and this returns the first text, so a wrong
        // label fails as a value mismatch and not as an exception.
        return texts.get(texts.indexOf(text) + 1);
    }
}
