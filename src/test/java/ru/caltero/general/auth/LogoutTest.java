package ru.caltero.general.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.HomeActivity;
import ru.caltero.general.ui.activity.LauncherActivity;
import ru.caltero.general.ui.activity.SignInActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.caltero.general.AppDriver.openTab;
import static ru.caltero.general.auth.AuthScreens.tap;

/**
 * A signed-in user signs out from the profile tab and lands on sign-in; the next start asks
 * to sign in again, and the same credentials open home. A server notice's LOGOUT button signs out too.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTestBase {

    @Test
    public void userSignsOutAndSignsInAgain() {
        HomeActivity home = AppDriver.startSignedIn();
        openTab(home, "Профиль");
        AppDriver.await(() -> AppDriver.visibleTexts(home).contains("+7 (913) 000-00-01"));

        tap(home, R.id.fragment_user_info_button_logout);
        assertTrue(AppDriver.follow(home) instanceof SignInActivity);

        // the session is gone: the next start asks to sign in again
        Activity signIn = AppDriver.follow(AppDriver.launch(LauncherActivity.class));
        assertTrue(signIn instanceof SignInActivity);
        HomeActivity again = AppDriver.signIn(signIn, AppDriver.SITE, AppDriver.LOGIN, AppDriver.PASSWORD);
        assertNotNull(again);
    }

    @Test
    public void noticeLogoutOpensSignInInATaskOfItsOwn() {
        backend.addNotice(10, "Сеанс завершён, войдите снова", "Выйти", "1");
        HomeActivity home = AppDriver.startSignedIn();
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // nothing of the signed-out user's screens stays behind sign-in: Back from it leaves the app
        AppDriver.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        int ownTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(ownTask, next.getFlags() & ownTask);
    }
}
