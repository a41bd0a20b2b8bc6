package ru.caltero.general.meters;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;

import static org.junit.Assert.assertNotNull;

/**
 * The meters tab lists the user's accounts that have meters, with their address and the date
 * of the last readings, as the stand-in holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class MetersSectionTest extends AppTestBase {

    @Test
    public void metersTabListsAccountsWithMeters() {
        Activity home = AppDriver.startSignedIn();
        MetersScreens.openMetersTab(home);

        // the seed's meters of account 4200012345 were last read a month ago
        Calendar lastReading = Calendar.getInstance();
        lastReading.add(Calendar.MONTH, -1);
        String date = new SimpleDateFormat("dd.MM.yyyy").format(lastReading.getTime());
        View list = home.findViewById(R.id.include_nested_recycler_recycler_view_accounts);
        AppDriver.await(() -> AppDriver.findOrNull(list, "4200012345") != null);
        View row = MetersScreens.row(home, "4200012345");
        assertNotNull(AppDriver.findOrNull(row, "Кемерово, ул. Весенняя, д. 12, кв. 34"));
        assertNotNull(AppDriver.findOrNull(row, date));
    }
}
