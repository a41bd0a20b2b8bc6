package ru.caltero.general.meters;

import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AccountMetersActivity;
import ru.caltero.general.ui.activity.MeterHistoryActivity;

import static org.junit.Assert.assertEquals;

/**
 * A meter's reading history for the last month by default, and for a longer period chosen
 * with the start date picker, from the stand-in's readings (newest first, with consumption).
 */
@RunWith(RobolectricTestRunner.class)
public class MeterHistoryTest extends AppTestBase {

    @Test
    public void historyListsReadingsOfTheChosenPeriod() {
        AccountMetersActivity meters = MetersScreens.openAccountMeters(AppDriver.startSignedIn(), "4200012345");
        AppDriver.tap(MetersScreens.row(meters, "Горячая вода, № ГВ-778812").findViewById(R.id.item_meter_button_detail));
        MeterHistoryActivity history = AppDriver.follow(meters);
        View list = history.findViewById(R.id.activity_meter_history_recycler_view);

        // last month: the reading taken a month ago, 125.2 (3.7 since the one before)
        AppDriver.await(() -> AppDriver.findOrNull(list, "125.2") != null);
        assertEquals(Arrays.asList("125.2", "3.7"), readings(list));

        // from three months ago: all three seed readings
        AppDriver.tap(history.findViewById(R.id.activity_meter_history_button_start_date));
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, -3);
        DatePickerDialog picker = (DatePickerDialog) history.getFragmentManager().findFragmentByTag("START");
        picker.onDayOfMonthSelected(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        AppDriver.tap(picker.getDialog().findViewById(
                history.getResources().getIdentifier("mdtp_ok", "id", history.getPackageName())));
        AppDriver.await(() -> AppDriver.findOrNull(list, "118") != null);
        assertEquals(Arrays.asList("125.2", "3.7", "121.5", "3.5", "118", "0"), readings(list));
    }

    /** Reading and consumption of each history row, without the dates. */
    private static List<String> readings(View list) {
        List<String> texts = AppDriver.texts(list);
        texts.removeIf(text -> text.matches("\\d\\d\\.\\d\\d\\.\\d{4}"));
        return texts;
    }
}
