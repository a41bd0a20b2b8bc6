/*
 * Signs in, sets a PIN from the profile settings, then starts the app again from the launcher and
 * drives the PIN screen it routes to. On the settings keypad, the eight keys "12341234" carry the
 * PIN and its confirmation, and the saved toast is awaited. On relaunch, a wrong PIN starts
 * nothing and leaves the screen open. The right PIN, typed after four "<" keys, follows on to
 * home.
 */
package ru.caltero.general.auth;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.HomeActivity;
import ru.caltero.general.ui.activity.LauncherActivity;
import ru.caltero.general.ui.activity.PinActivity;
import ru.caltero.general.ui.activity.ProfileChangeActivity;
import ru.caltero.general.ui.activity.SettingsPinActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.caltero.general.AppDriver.openTab;
import static ru.caltero.general.auth.AuthScreens.awaitToast;
import static ru.caltero.general.auth.AuthScreens.keys;
import static ru.caltero.general.auth.AuthScreens.tap;

/**
 * A PIN set in the profile settings is asked on the next start; a wrong PIN is refused (the PIN
 * screen stays), the right one opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class PinTest extends AppTestBase {

    @Test
    public void setPinIsAskedOnNextStart() {
        HomeActivity home = AppDriver.startSignedIn();
        openTab(home, "Профиль");
        // The settings button being enabled and the seed user's formatted phone being on screen
        // together mark a loaded profile; only then is the settings button tapped.
        AppDriver.await(() -> home.findViewById(R.id.fragment_user_info_button_profile_settings).isEnabled()
                && AppDriver.visibleTexts(home).contains("+7 (913) 000-00-01"));
        tap(home, R.id.fragment_user_info_button_profile_settings);
        ProfileChangeActivity profile = AppDriver.follow(home);
        tap(profile, R.id.activity_profile_change_button_pin);
        SettingsPinActivity settings = AppDriver.follow(profile);
        keys(settings, R.id.activity_settings_pin_keyboardView, "12341234");
        awaitToast("ПИН-код сохранён");

        Activity pin = AppDriver.follow(AppDriver.launch(LauncherActivity.class));
        assertTrue(pin instanceof PinActivity);
        // "1111" differs from the saved 1234, so no next activity may be queued and the PIN screen
        // must not be finishing; the user can retry in place.
        keys(pin, R.id.activity_pin_keyboardView, "1111");
        assertNull(shadowOf(pin).peekNextStartedActivity());
        assertFalse(pin.isFinishing());

        keys(pin, R.id.activity_pin_keyboardView, "<<<<1234");
        // AppDriver.follow returns the activity that the PIN screen started, typed here as
        // HomeActivity, so a non-null result means the right PIN reached home.
        HomeActivity again = AppDriver.follow(pin);
        assertNotNull(again);
    }
}
