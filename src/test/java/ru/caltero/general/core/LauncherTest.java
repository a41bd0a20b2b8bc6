package ru.caltero.general.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.LauncherActivity;
import ru.caltero.general.ui.activity.SignInActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's version check against the backend stand-in, with LauncherPresenter's commands
 * reaching LauncherActivity through the generated LauncherView$$State.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends AppTestBase {

    @Test
    public void validVersionRoutesToSignInWhenNotSignedIn() throws Exception {
        LauncherActivity launcher = AppDriver.launch(LauncherActivity.class);

        // showSplash and showIsMock are issued in the presenter's constructor, before the view is
        // attached: only the $$State's replay brings them to the screen (child 0 is the debug view).
        assertEquals(1, ((ViewFlipper) launcher.findViewById(R.id.activity_launcher_viewFlipper)).getDisplayedChild());
        assertFalse(((Switch) launcher.findViewById(R.id.activity_launcher_toggle_mock)).isChecked());
        // The countdown's ticks reach the view through the $$State while it is attached.
        AppDriver.await(() -> text(launcher, R.id.activity_launcher_text_view_timer).matches("[123]"));

        SignInActivity signIn = AppDriver.follow(launcher);
        assertTrue(AppDriver.visibleTexts(signIn).contains("Забыли пароль?"));
        assertNull(ShadowDialog.getLatestDialog());
        // the launcher keeps out of the back stack: Back from where it routed leaves the app
        ActivityInfo info = launcher.getPackageManager().getActivityInfo(launcher.getComponentName(), 0);
        assertTrue((info.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
    }

    @Test
    public void outdatedVersionAsksForTheUpdateAndOpensTheStore() {
        backend.setMinVersion("3.10.0");
        LauncherActivity launcher = AppDriver.launch(LauncherActivity.class);

        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(launcher.getString(R.string.update_required_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.await(launcher::isFinishing);
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=ru.caltero.general", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedCheckShowsTheErrorAndRefreshRetries() {
        backend.stop();
        LauncherActivity launcher = AppDriver.launch(LauncherActivity.class);

        // The error message and the refresh button come from versionVerifyError. (The launcher's
        // "getting JWT tokens" state, posted from the io thread, may land after a fast failure and
        // hide the message and disable the button again: a race in the app, so only these are checked.)
        View refresh = launcher.findViewById(R.id.activity_launcher_refresh_button);
        String noConnection = launcher.getString(R.string.msg_error_no_connection);
        AppDriver.await(() -> refresh.getVisibility() == View.VISIBLE
                && noConnection.equals(text(launcher, R.id.activity_launcher_error_field)));
        assertNull(shadowOf(launcher).peekNextStartedActivity());

        backend = AppDriver.startBackend();
        refresh.performClick();
        SignInActivity signIn = AppDriver.follow(launcher);
        assertTrue(AppDriver.visibleTexts(signIn).contains("Забыли пароль?"));
    }

    private static String text(LauncherActivity launcher, int id) {
        return ((TextView) launcher.findViewById(id)).getText().toString();
    }
}
