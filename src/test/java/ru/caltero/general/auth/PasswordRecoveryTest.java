package ru.caltero.general.auth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.HomeActivity;
import ru.caltero.general.ui.activity.LauncherActivity;
import ru.caltero.general.ui.activity.PasswordRecoveryActivity;
import ru.caltero.general.ui.activity.SignInActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ru.caltero.general.auth.AuthScreens.awaitToast;
import static ru.caltero.general.auth.AuthScreens.error;
import static ru.caltero.general.auth.AuthScreens.selectSite;
import static ru.caltero.general.auth.AuthScreens.tap;
import static ru.caltero.general.auth.AuthScreens.type;

/**
 * Password recovery opened from the sign-in screen with its site. An empty form is refused (login
 * field error, delivery toast); an unknown login gets the server's error; the seed user's request is
 * sent and its answer shown, and the screen closes; the new password sent by SMS signs in, the old one
 * no longer does.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest extends AppTestBase {

    @Test
    public void recoveryRequestIsSentAndAnswerShown() {
        SignInActivity signIn = AppDriver.follow(AppDriver.launch(LauncherActivity.class));
        selectSite(signIn, R.id.activity_sign_in_spinner_site, AppDriver.SITE);
        tap(signIn, R.id.activity_sign_in_button_password_recovery);
        PasswordRecoveryActivity recovery = AppDriver.follow(signIn);

        tap(recovery, R.id.activity_password_recovery_button_recovery_password);
        assertEquals("Введите логин", error(recovery, R.id.activity_password_recovery_text_input_login));
        assertEquals("Выберите способ получения пароля", ShadowToast.getTextOfLatestToast());

        tap(recovery, R.id.activity_password_recovery_switch_receive_on_phone);
        type(recovery, R.id.activity_password_recovery_edit_text_login, "79139999999");
        tap(recovery, R.id.activity_password_recovery_button_recovery_password);
        awaitToast("Пользователь с таким логином не найден");
        assertFalse(recovery.isFinishing());

        type(recovery, R.id.activity_password_recovery_edit_text_login, AppDriver.LOGIN);
        tap(recovery, R.id.activity_password_recovery_button_recovery_password);
        awaitToast("Новый пароль отправлен");
        assertTrue(recovery.isFinishing());

        // the password came by SMS: the old one is refused, the new one signs in
        String password = backend.lastSmsCode(AppDriver.LOGIN);
        assertNotNull(password);
        type(signIn, R.id.activity_sign_in_edit_text_login, AppDriver.LOGIN);
        type(signIn, R.id.activity_sign_in_edit_text_password, AppDriver.PASSWORD);
        tap(signIn, R.id.activity_sign_in_button_sign_in);
        awaitToast("Неверно введен пароль");
        assertTrue(AppDriver.signIn(signIn, AppDriver.SITE, AppDriver.LOGIN, password) instanceof HomeActivity);
    }
}
