/*
 * Opens an account's meters screen through MetersScreens and compares each meter row's texts, as
 * ordered lists, with the seed data. Each row holds the meter's name and number, the last reading
 * date, the verification date, the dial digits and the two buttons. The expected reading date is
 * one month before today, formatted dd.MM.yyyy, so the check does not depend on a fixed date.
 */
package ru.caltero.general.meters;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.ui.activity.AccountMetersActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An account's meters, one- and two-scale, are listed from the stand-in's data with their
 * last readings in dial form.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMetersTest extends AppTestBase {

    @Test
    public void accountMetersAreListedFromTheStandIn() {
        AccountMetersActivity meters = MetersScreens.openAccountMeters(AppDriver.startSignedIn(), "4200012345");
        List<String> texts = AppDriver.visibleTexts(meters);
        assertTrue(texts.containsAll(Arrays.asList("4200012345", "Кемерово, ул. Весенняя, д. 12, кв. 34")));

        Calendar lastReading = Calendar.getInstance();
        // Calendar.add clamps the day when the earlier month is shorter, e.g. 31 March gives the
        // last day of February.
        lastReading.add(Calendar.MONTH, -1);
        String readAt = "Показания от " + new SimpleDateFormat("dd.MM.yyyy").format(lastReading.getTime());
        // The texts are compared as a list, so both content and order must match.
        assertEquals(Arrays.asList("Горячая вода, № ГВ-778812", readAt, "Дата поверки: 01.06.2029", "00125",
                "История", "Передать показания"), AppDriver.texts(MetersScreens.row(meters, "Горячая вода, № ГВ-778812")));
        // a two-scale meter shows both dials
        View electricity = MetersScreens.row(meters, "Электроэнергия, № ЭЛ-3390214");
        assertEquals(Arrays.asList("Электроэнергия, № ЭЛ-3390214", readAt, "Дата поверки: 15.03.2031", "010570", "004262",
                "История", "Передать показания"), AppDriver.texts(electricity));
    }
}
