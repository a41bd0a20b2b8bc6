/*
 * Covers the screens reached from the profile tab for the signed-in seed user. The tests save a
 * profile edit, set, change and remove a PIN, toggle a push setting, and change the password. Each
 * save is read back through a fresh tab, a relaunch, a reopened screen or a new sign-in, not only
 * through its toast. Private helpers open each screen via openTab, tap and AppDriver.follow.
 * typePin presses PIN keypad keys by their labels. click and toolbarMenu idle the main looper so
 * posted work has run before a tap or a menu read.
 */
package ru.caltero.general.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.ChangePasswordActivity;
import ru.caltero.general.ui.activity.HomeActivity;
import ru.caltero.general.ui.activity.LauncherActivity;
import ru.caltero.general.ui.activity.PinActivity;
import ru.caltero.general.ui.activity.ProfileChangeActivity;
import ru.caltero.general.ui.activity.PushSettingsActivity;
import ru.caltero.general.ui.activity.SettingsPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.caltero.general.AppDriver.find;
import static ru.caltero.general.AppDriver.openTab;
import static ru.caltero.general.AppDriver.tap;
import static ru.caltero.general.home.HomeScreens.shows;

/** Profile view and edit, PIN, push settings and password change, from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    @Test
    public void profileEditIsSavedAndShownAfterReload() {
        Activity home = AppDriver.startSignedIn();
        ProfileChangeActivity edit = openProfileEdit(home);
        // The form is filled asynchronously, so the loaded first name is awaited. Save stays
        // disabled while nothing differs from what was loaded.
        AppDriver.await(() -> "Иван".equals(text(edit, R.id.activity_profile_change_text_input_edit_name)));
        assertFalse(edit.findViewById(R.id.activity_profile_change_button_save).isEnabled());

        TextInputLayout email = edit.findViewById(R.id.activity_profile_change_text_input_layout_email);
        setText(edit, R.id.activity_profile_change_text_input_edit_email, "ivanov@");
        // The e-mail error appears as soon as the text is set, with no submit: "ivanov@" has
        // nothing after the @.
        assertEquals("Неверный адрес электронной почты", String.valueOf(email.getError()));
        // Nothing is sent while a field is marked.
        click(edit, R.id.activity_profile_change_button_save);
        // The save button is still visible after the tap, so no request replaced it with progress.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.activity_profile_change_button_save).getVisibility());
        setText(edit, R.id.activity_profile_change_text_input_edit_email, "ivan.petrov@mail.example");
        // A valid address clears the error again.
        assertNull(email.getError());
        setText(edit, R.id.activity_profile_change_text_input_edit_patronymic, "Петрович");
        // With the e-mail valid and the patronymic changed, save becomes enabled.
        assertTrue(edit.findViewById(R.id.activity_profile_change_button_save).isEnabled());

        // Leaving with changes asks whether to save them; "save" saves and closes.
        edit.onBackPressed();
        // Back with pending changes puts the save prompt up as the latest dialog.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Toast and finishing are awaited together, because the save is answered asynchronously
        // and the screen closes only after it.
        AppDriver.await(() -> "Профиль сохранён".equals(ShadowToast.getTextOfLatestToast()) && edit.isFinishing());

        // A fresh profile tab loads the user from the server again.
        openTab(home, "Счета");
        openTab(home, "Профиль");
        // The header joins first name and patronymic, giving "Иван Петрович".
        AppDriver.await(() -> shows(home, "Иван Петрович") && shows(home, "ivan.petrov@mail.example"));
    }

    @Test
    public void pinIsSetAskedOnRestartChangedAndRemoved() {
        Activity home = AppDriver.startSignedIn();
        SettingsPinActivity settings = openPinSettings(home);
        // The remove action stays hidden while no PIN is saved.
        assertFalse(toolbarMenu(settings).findItem(R.id.action_remove).isVisible());
        // A confirmation that differs is refused; erasing it and typing it again saves.
        typePin(settings, "12344321");
        // "12344321" is the PIN 1234 followed by the differing confirmation 4321, so nothing is
        // saved and no toast appears.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Four ← keys erase the confirmation 4321, and 1234 typed again matches, so the PIN is
        // saved.
        typePin(settings, "\u2190\u2190\u2190\u21901234");
        assertEquals("ПИН-код сохранён", ShadowToast.getTextOfLatestToast());

        PinActivity pin = AppDriver.follow(AppDriver.launch(LauncherActivity.class));
        typePin(pin, "0000");
        // Idling the looper lets any posted follow-up of the wrong PIN run before the check that
        // nothing was started.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(pin).peekNextStartedActivity());
        typePin(pin, "\u2190\u2190\u2190\u21901234");
        home = AppDriver.follow(pin);
        assertTrue(home instanceof HomeActivity);

        settings = openPinSettings(home);
        // Twelve keys, read as 1234, 5678, 5678. The relaunch below accepts 5678, so the PIN was
        // changed to it.
        typePin(settings, "123456785678");
        pin = AppDriver.follow(AppDriver.launch(LauncherActivity.class));
        typePin(pin, "5678");
        home = AppDriver.follow(pin);

        settings = openPinSettings(home);
        // With a PIN saved, the remove action is shown.
        assertTrue(toolbarMenu(settings).findItem(R.id.action_remove).isVisible());
        tap(settings, "Удалить");
        assertEquals("ПИН-код удалён", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        // Once the PIN is removed, the launcher goes straight to home without asking.
        assertTrue(AppDriver.follow(AppDriver.launch(LauncherActivity.class)) instanceof HomeActivity);
    }

    @Test
    public void pushSettingsToggleIsSavedAndReadBack() {
        Activity home = AppDriver.startSignedIn();
        PushSettingsActivity push = openPushSettings(home);
        // The switch is found by its own label text and cast, because find returns a plain View.
        SwitchCompat news = (SwitchCompat) find(push.getWindow().getDecorView(), "Новости и отключения");
        assertTrue(news.isChecked());
        news.performClick();
        tap(push, "Сохранить");
        AppDriver.await(() -> "Настройки сохранены".equals(ShadowToast.getTextOfLatestToast()));
        push.finish();

        push = openPushSettings(home);
        news = (SwitchCompat) find(push.getWindow().getDecorView(), "Новости и отключения");
        // The reopened screen reads the saved setting back, so the switch that started on is now
        // off.
        assertFalse(news.isChecked());
    }

    @Test
    public void passwordIsChangedAndNewOneSignsIn() {
        Activity home = AppDriver.startSignedIn();
        ProfileChangeActivity edit = openProfileEdit(home);
        tap(edit, "Сменить пароль");
        ChangePasswordActivity change = AppDriver.follow(edit);

        setText(change, R.id.activity_change_password_oldTextInputEdit, AppDriver.PASSWORD);
        setText(change, R.id.activity_change_password_newTextInputEdit, "abc");
        setText(change, R.id.activity_change_password_confirmTextInputEdit, "abc");
        click(change, R.id.activity_change_password_saveButton);
        TextInputLayout newInput = change.findViewById(R.id.activity_change_password_newTextInput);
        // "abc" is refused for length right away, before the current password is checked.
        assertEquals("Пароль слишком короткий", String.valueOf(newInput.getError()));
        // Refused before any request: the progress never replaces the save button.
        assertEquals(View.VISIBLE, change.findViewById(R.id.activity_change_password_saveButton).getVisibility());

        setText(change, R.id.activity_change_password_oldTextInputEdit, "wrong1");
        setText(change, R.id.activity_change_password_newTextInputEdit, "secret22");
        setText(change, R.id.activity_change_password_confirmTextInputEdit, "secret22");
        // A longer new password clears the length error without another submit.
        assertNull(newInput.getError());
        click(change, R.id.activity_change_password_saveButton);
        // The server checks the current password, and "wrong1" gets its refusal as a toast.
        AppDriver.await(() -> "Неверно указан текущий пароль".equals(ShadowToast.getTextOfLatestToast()));

        setText(change, R.id.activity_change_password_oldTextInputEdit, AppDriver.PASSWORD);
        click(change, R.id.activity_change_password_saveButton);
        AppDriver.await(() -> "Пароль изменён".equals(ShadowToast.getTextOfLatestToast()));
        // Both screens are finished so that home, with its Выйти action, is the screen tapped
        // next.
        change.finish();
        edit.finish();

        tap(home, "Выйти");
        Activity signIn = AppDriver.follow(home);
        // Signing out and in again with "secret22" proves the server took the new password.
        assertTrue(AppDriver.signIn(signIn, AppDriver.SITE, AppDriver.LOGIN, "secret22") instanceof HomeActivity);
    }

    /**
     * Opens the profile tab and follows its edit action; it returns the edit screen that was
     * started.
     */
    private static ProfileChangeActivity openProfileEdit(Activity home) {
        openTab(home, "Профиль");
        tap(home, "Изменить профиль");
        return AppDriver.follow(home);
    }

    private static SettingsPinActivity openPinSettings(Activity home) {
        ProfileChangeActivity edit = openProfileEdit(home);
        tap(edit, "ПИН-код");
        SettingsPinActivity settings = AppDriver.follow(edit);
        // The edit screen is finished once the PIN screen is open, so each call leaves only the
        // PIN settings above home.
        edit.finish();
        return settings;
    }

    private static PushSettingsActivity openPushSettings(Activity home) {
        openTab(home, "Профиль");
        // The seed user's e-mail on screen marks a loaded profile before the notification settings
        // are tapped.
        AppDriver.await(() -> shows(home, "ivanov@mail.example"));
        tap(home, "Настройка уведомлений");
        PushSettingsActivity push = AppDriver.follow(home);
        // The screen's toggles load asynchronously; the news toggle's label is awaited before
        // returning.
        AppDriver.await(() -> shows(push, "Новости и отключения"));
        return push;
    }

    /** Taps the keys of the PIN keypad, one per character. */
    private static void typePin(Activity activity, String keys) {
        // The two PIN screens use different keypad ids, chosen here by the activity's type.
        View keyboard = activity.findViewById(activity instanceof PinActivity
                ? R.id.activity_pin_keyboardView : R.id.activity_settings_pin_keyboardView);
        for (char key : keys.toCharArray()) {
            // Each character is matched to the keypad key that shows it as text, and that key is
            // tapped.
            tap(find(keyboard, String.valueOf(key)));
        }
    }

    private static Menu toolbarMenu(Activity activity) {
        // The looper is idled first so posted work has run before the toolbar menu's items are
        // read.
        ShadowLooper.idleMainLooper();
        return ((Toolbar) activity.findViewById(R.id.activity_settings_pin_toolBar)).getMenu();
    }

    /** Taps a button; the main looper runs first, as between a user's taps (ButterKnife drops a tap until it has). */
    private static void click(Activity activity, int id) {
        // Idling the looper before the tap lets the previous tap's posted work finish, which
        // ButterKnife needs before it accepts the next tap.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the current content of an EditText as a String.
     */
    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
