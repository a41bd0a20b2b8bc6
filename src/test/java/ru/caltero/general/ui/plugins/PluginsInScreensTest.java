/*
 * Launches FullScreenActivity and PinActivity with prepared intents and checks what their plugins
 * and views do there. On FullScreenActivity it checks that the toolbar's back arrow is set and
 * finishes the screen. On PinActivity it checks the screen view sent to the tracker and that the
 * stored PIN, typed on KeyboardView, starts the class named in the intent. navigationButton
 * locates the toolbar's back arrow by comparing drawables.
 */
package ru.caltero.general.ui.plugins;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.ui.activity.FullScreenActivity;
import ru.caltero.general.ui.activity.PinActivity;
import ru.caltero.general.ui.view.KeyboardView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plugins and views of ui.plugins / ui.view doing their part inside real screens of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginsInScreensTest extends AppTestBase {

    @Test
    public void backArrowOfBackPressedToolbarPluginFinishesTheScreen() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FullScreenActivity.class);
        // The file URL is the base_url resource plus a news file path, passed under KEY_URL.
        intent.putExtra(FullScreenActivity.KEY_URL,
                ApplicationProvider.getApplicationContext().getString(R.string.base_url) + "api/News/File/1");
        FullScreenActivity activity = AppDriver.launch(FullScreenActivity.class, intent);

        // The plugin made the screen's toolbar the action bar, with the back arrow.
        ActionBar actionBar = activity.getSupportActionBar();
        assertNotNull(actionBar);
        // DISPLAY_HOME_AS_UP is a bit in the display options, so it is masked, not compared.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertFalse(activity.isFinishing());
        navigationButton(toolbar).performClick();
        // Finishing is awaited rather than asserted at once, since it may come after queued
        // main-thread work.
        AppDriver.await(activity::isFinishing);
    }

    @Test
    public void pinScreenTracksItsScreenAndOpensTargetOnRightPin() {
        // The PIN is stored before launch, so the digits 1, 2, 3, 4 typed below match it.
        SibecoApp.getAppComponent().getSibecoPrefs().setPin("1234");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PinActivity.class);
        // The extra carries the Class object of the screen to open after a correct PIN.
        intent.putExtra(PinActivity.KEY_INTENT, FullScreenActivity.class);
        PinActivity activity = AppDriver.launch(PinActivity.class, intent);

        // AnalyticsPlugin reported the screen on resume; the Google tracker logs each hit.
        boolean tracked = ShadowLog.getLogsForTag("GAv4").stream()
                .anyMatch(log -> log.msg.contains("Экран ввода пин-кода") && log.msg.contains("screenview"));
        // The tracker writes each hit to the log under the GAv4 tag. One entry must name the PIN
        // screen's title and be a screenview.
        assertTrue("screen view of the PIN screen reaches the tracker", tracked);

        KeyboardView keyboard = activity.findViewById(R.id.activity_pin_keyboardView);
        for (KeyboardView.Key key : new KeyboardView.Key[]{KeyboardView.Key.ONE, KeyboardView.Key.TWO,
                KeyboardView.Key.THREE, KeyboardView.Key.FOUR}) {
            // Each key view carries its Key enum value as its tag, which is how it is found.
            keyboard.findViewWithTag(key).performClick();
        }
        AppDriver.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(FullScreenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The back arrow button is matched by identity of its drawable with the toolbar's
            // navigation icon.
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                return child;
            }
        }
        // The message includes the child count to show what the toolbar held.
        throw new AssertionError("toolbar has no navigation button in " + ((ViewGroup) toolbar).getChildCount() + " children");
    }
}
