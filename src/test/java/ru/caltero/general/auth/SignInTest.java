/*
 * Drives the sign-in screen through two refusals. The first is a tap on an empty form. The second
 * submits the seed login with a wrong password. Messages from the first are read right after the
 * tap, with nothing awaited, so they come from the form itself. The second is awaited as a toast,
 * after which the screen must still offer its button and have started nothing.
 */
package ru.caltero.general.auth;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.LauncherActivity;
import ru.caltero.general.ui.activity.SignInActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ru.caltero.general.auth.AuthScreens.awaitToast;
import static ru.caltero.general.auth.AuthScreens.error;
import static ru.caltero.general.auth.AuthScreens.selectSite;
import static ru.caltero.general.auth.AuthScreens.tap;
import static ru.caltero.general.auth.AuthScreens.type;

/**
 * Sign-in refusals: an empty form reports every missing input at once (site toast, login and password
 * field errors) without asking the server; a wrong password shows the server's error and stays on
 * the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestBase {

    @Test
    public void emptyLoginAndWrongPasswordAreRefused() {
        SignInActivity signIn = AppDriver.follow(AppDriver.launch(LauncherActivity.class));

        // All three checks below run straight after this one tap, so a single submit must set both
        // field errors and the site toast together.
        tap(signIn, R.id.activity_sign_in_button_sign_in);
        assertEquals("Обязательное поле", error(signIn, R.id.activity_sign_in_text_input_login));
        assertEquals("Обязательное поле", error(signIn, R.id.activity_sign_in_text_input_password));
        assertEquals("Выберите город", ShadowToast.getTextOfLatestToast());

        selectSite(signIn, R.id.activity_sign_in_spinner_site, AppDriver.SITE);
        type(signIn, R.id.activity_sign_in_edit_text_login, AppDriver.LOGIN);
        type(signIn, R.id.activity_sign_in_edit_text_password, "wrong");
        // Typing the login is enough to clear its "Обязательное поле" error, before any further
        // submit.
        assertNull(error(signIn, R.id.activity_sign_in_text_input_login));
        tap(signIn, R.id.activity_sign_in_button_sign_in);
        awaitToast("Неверно введен пароль");
        // A visible sign-in button plus no queued activity show that the refused request left the
        // user on this screen, ready to try again.
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.activity_sign_in_button_sign_in).getVisibility());
        assertNull(shadowOf(signIn).peekNextStartedActivity());
    }
}
