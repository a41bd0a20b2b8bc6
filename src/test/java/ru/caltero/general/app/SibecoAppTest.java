/*
 * Checks that the app's component supplies its prefs and that each of the 16 site names maps to a
 * code and back, while an unknown name or code maps to an empty string.
 */
package ru.caltero.general.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SibecoAppTest {

    @Test
    public void appStartsWithItsGraphAndSitesLookUpBothWays() {
        assertNotNull(SibecoApp.getAppComponent().getSibecoPrefs());
        String[] names = SibecoApp.getSiteNames();
        assertEquals(16, names.length);
        for (String name : names) {
            assertEquals(name, SibecoApp.getSiteName(SibecoApp.getSiteCode(name)));
        }
        assertEquals("7", SibecoApp.getSiteCode("Кемерово"));
        assertEquals("", SibecoApp.getSiteCode("Москва"));
        assertEquals("", SibecoApp.getSiteName("16"));
        // The first two names come in lexicographic order.
        assertTrue(names[0].compareTo(names[1]) < 0);
    }
}
