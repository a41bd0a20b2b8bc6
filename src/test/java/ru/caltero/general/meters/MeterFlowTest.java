/*
 * Tests the reading dialog of AccountMetersActivity for account 4200012345. The send helper opens
 * the dialog from a meter row, types one or two scale values, and waits for the consumption the
 * server returns. It then saves and expects a success dialog. The tests cover sending for both
 * meter types and then checking the history screen, and a reading below the stored one being
 * refused both as it is typed and on save. They also cover the two-scale dialog showing zero
 * consumption when it opens, and the meters tab dating the account by the new reading after a
 * restart.
 */
package ru.caltero.general.meters;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AccountMetersActivity;
import ru.caltero.general.ui.activity.LauncherActivity;
import ru.caltero.general.ui.activity.MeterHistoryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A physical person sends readings of a one-scale and a two-scale meter; the stand-in
 * works out the consumption (of the stored readings too, as the dialog opens), stores the readings,
 * and they show on the meters screen and in the meter's history; the meters tab dates an account by
 * its newest reading.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterFlowTest extends AppTestBase {

    /**
     * The meter names are row titles, used both to find rows and to check the dialog heading.
     */
    private static final String HOT_WATER = "Горячая вода, № ГВ-778812";
    private static final String ELECTRICITY = "Электроэнергия, № ЭЛ-3390214";

    @Test
    public void readingsOfOneAndTwoScaleMetersAreSentAndShowInHistory() {
        AccountMetersActivity meters = MetersScreens.openAccountMeters(AppDriver.startSignedIn(), "4200012345");

        // last readings 125.2 (one scale) and 10570 / 4262 (two scales)
        send(meters, HOT_WATER, "00130", null, "4.8", null);
        // The expected consumptions are new minus last: 130 − 125.2 = 4.8 for hot water, and 10600
        // − 10570 = 30 and 4280 − 4262 = 18 for electricity.
        send(meters, ELECTRICITY, "010600", "004280", "30", "18");

        // the screen reloads the meters: the rows show the new readings
        AppDriver.await(() -> AppDriver.findOrNull(MetersScreens.row(meters, HOT_WATER), "00130") != null
                && AppDriver.texts(MetersScreens.row(meters, ELECTRICITY)).containsAll(Arrays.asList("010600", "004280")));

        AppDriver.tap(MetersScreens.row(meters, ELECTRICITY).findViewById(R.id.item_meter_button_detail));
        MeterHistoryActivity history = AppDriver.follow(meters);
        // History shows the two scales as first / second without leading zeros, so 010600 and
        // 004280 appear as 10600 / 4280.
        AppDriver.await(() -> AppDriver.visibleTexts(history).contains("10600 / 4280"));
        List<String> texts = AppDriver.visibleTexts(history);
        // newest first: today's reading with its consumption, then last month's
        int today = texts.indexOf("10600 / 4280");
        // The consumption is the text right after its reading in the history list.
        assertEquals("30 / 18", texts.get(today + 1));
        assertTrue(texts.indexOf("10570 / 4262") > today);
    }

    @Test
    public void readingBelowTheLastOneIsRefusedWithTheServersMessage() {
        AccountMetersActivity meters = MetersScreens.openAccountMeters(AppDriver.startSignedIn(), "4200012345");
        AppDriver.tap(MetersScreens.row(meters, HOT_WATER).findViewById(R.id.item_meter_button_send_value));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView total = dialog.findViewById(R.id.fragment_meter_flow_text_view_total1);
        // The dialog shows 0 for the stored readings when it opens, so waiting for 0 confirms that
        // call returned before a value is typed.
        AppDriver.await(() -> "0".contentEquals(total.getText()));

        ((EditText) dialog.findViewById(R.id.fragment_meter_flow_edit_text_meter_flow)).setText("00120");
        // 120 is below the stored 125.2, so the server's message is toasted as the field changes;
        // String.valueOf keeps the check working while no toast exists yet.
        AppDriver.await(() -> "Показания меньше предыдущих (125.2)".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", total.getText().toString());

        // The toasts are reset, so the wait below sees only a toast raised by the save.
        ShadowToast.reset();
        AppDriver.tap(dialog.findViewById(R.id.fragment_meter_flow_button_save));
        AppDriver.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Показания меньше предыдущих (125.2)", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void twoScaleDialogShowsTheConsumptionOfTheStoredReadings() {
        AccountMetersActivity meters = MetersScreens.openAccountMeters(AppDriver.startSignedIn(), "4200012345");
        AppDriver.tap(MetersScreens.row(meters, ELECTRICITY).findViewById(R.id.item_meter_button_send_value));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView total = dialog.findViewById(R.id.fragment_meter_flow_text_view_total1);
        TextView total2 = dialog.findViewById(R.id.fragment_meter_flow_text_view_total2);
        AppDriver.await(() -> "0".contentEquals(total.getText()) && "0".contentEquals(total2.getText()));
        // The save button is enabled even though nothing has been typed.
        assertTrue(dialog.findViewById(R.id.fragment_meter_flow_button_save).isEnabled());
    }

    @Test
    public void metersTabDatesTheAccountByItsNewestReading() {
        AccountMetersActivity meters = MetersScreens.openAccountMeters(AppDriver.startSignedIn(), "4200012345");
        send(meters, HOT_WATER, "00130", null, "4.8", null);

        // on the next start the meters tab shows today's reading date, not the month-old one of
        // the account's other meter
        Activity home = AppDriver.follow(AppDriver.launch(LauncherActivity.class));
        MetersScreens.openMetersTab(home);
        View list = home.findViewById(R.id.include_nested_recycler_recycler_view_accounts);
        // The account row is awaited in the accounts list before its date is looked up.
        AppDriver.await(() -> AppDriver.findOrNull(list, "4200012345") != null);
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        assertNotNull(AppDriver.findOrNull(MetersScreens.row(home, "4200012345"), today));
    }

    /** Opens the meter's reading dialog, types the readings, waits for the consumption and sends. */
    private static void send(AccountMetersActivity meters, String meter, String value, String value2,
                             String consumption, String consumption2) {
        // Taps the row's send button; the dialog is then taken as the latest one shown.
        AppDriver.tap(MetersScreens.row(meters, meter).findViewById(R.id.item_meter_button_send_value));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking the heading ties the dialog to the tapped meter.
        assertEquals(meter, ((TextView) dialog.findViewById(R.id.fragment_meter_flow_text_view_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.fragment_meter_flow_edit_text_meter_flow)).setText(value);
        // A null value2 marks a one-scale meter: the second field is left untouched, and a null
        // consumption2 skips the second total.
        if (value2 != null) {
            ((EditText) dialog.findViewById(R.id.fragment_meter_flow_edit_text_meter_flow_second_scale)).setText(value2);
        }
        TextView total = dialog.findViewById(R.id.fragment_meter_flow_text_view_total1);
        TextView total2 = dialog.findViewById(R.id.fragment_meter_flow_text_view_total2);
        AppDriver.await(() -> consumption.contentEquals(total.getText())
                && (consumption2 == null || consumption2.contentEquals(total2.getText())));
        AppDriver.tap(dialog.findViewById(R.id.fragment_meter_flow_button_save));
        // Both conditions are needed, because the closed reading dialog could still be the latest
        // until the success dialog appears.
        AppDriver.await(() -> !dialog.isShowing() && ShadowDialog.getLatestDialog() != dialog);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(success.getWindow().getDecorView()).contains("Показания переданы"));
        // The success dialog is dismissed, so the next send starts with no dialog on top.
        success.dismiss();
    }
}
