/*
 * Walks a new user from the sign-in screen through sign-up and SMS confirmation to home, then
 * opens that user's profile form. The phone is typed as ten digits and shown formatted. The
 * confirmation code is then read back from the backend under the eleven-digit number. A mismatched
 * password confirmation keeps the form open with a field error. A wrong code is answered in the
 * confirmation screen's status text, and the right code follows on to home. Private hint()
 * compares field labels across the sign-up and profile screens.
 */
package ru.caltero.general.auth;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AccountConfirmationActivity;
import ru.caltero.general.ui.activity.HomeActivity;
import ru.caltero.general.ui.activity.LauncherActivity;
import ru.caltero.general.ui.activity.ProfileChangeActivity;
import ru.caltero.general.ui.activity.SignInActivity;
import ru.caltero.general.ui.activity.SignUpActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.caltero.general.auth.AuthScreens.error;
import static ru.caltero.general.auth.AuthScreens.selectSite;
import static ru.caltero.general.auth.AuthScreens.tap;
import static ru.caltero.general.auth.AuthScreens.text;
import static ru.caltero.general.auth.AuthScreens.type;

/**
 * A new user registers from the sign-in screen, confirms with the SMS code the stand-in
 * sent, and lands on home. On the way: the form refuses a mismatched password confirmation, and the
 * code screen shows the server's answer to a wrong code. The new user's profile form then opens unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends AppTestBase {

    @Test
    public void newUserRegistersConfirmsWithSmsCodeAndLandsHome() {
        SignInActivity signIn = AppDriver.follow(AppDriver.launch(LauncherActivity.class));
        selectSite(signIn, R.id.activity_sign_in_spinner_site, AppDriver.SITE);
        tap(signIn, R.id.activity_sign_in_button_sign_up);
        SignUpActivity signUp = AppDriver.follow(signIn);

        type(signUp, R.id.activity_sign_up_text_input_edit_phone, "9001234567");
        // The field formats as it is typed: "9001234567" becomes "+7 (900) 123-45-67".
        assertEquals("+7 (900) 123-45-67", text(signUp, R.id.activity_sign_up_text_input_edit_phone));
        type(signUp, R.id.activity_sign_up_text_input_edit_first_name, "Пётр");
        type(signUp, R.id.activity_sign_up_text_input_edit_second_name, "Петрович");
        type(signUp, R.id.activity_sign_up_text_input_edit_password, "pass1");
        type(signUp, R.id.activity_sign_up_text_input_edit_password_confirm, "pass2");
        tap(signUp, R.id.activity_sign_up_check_box_terms_agree);
        tap(signUp, R.id.activity_sign_up_button_sign_up);
        assertEquals("Пароли не совпадают", error(signUp, R.id.activity_sign_up_text_input_password_confirm));
        // No queued activity means the mismatch was stopped on the form, before any request.
        assertNull(shadowOf(signUp).peekNextStartedActivity());

        type(signUp, R.id.activity_sign_up_text_input_edit_password_confirm, "pass1");
        tap(signUp, R.id.activity_sign_up_button_sign_up);
        AccountConfirmationActivity confirmation = AppDriver.follow(signUp);

        // The code is looked up under "79001234567": the typed ten digits with a leading 7, the
        // same number the field shows as +7.
        String code = backend.lastSmsCode("79001234567");
        assertNotNull(code);
        // The wrong code is picked so it can never equal the real one. A code starting with 9 gets
        // "0000"; any other code gets "9999", which starts with 9 and so differs.
        type(confirmation, R.id.activity_account_confirmation_edit_text_code, code.startsWith("9") ? "0000" : "9999");
        tap(confirmation, R.id.activity_account_confirmation_button_confirm);
        // The answer to a wrong code is awaited in the status text view, not in a toast, and the
        // screen stays for another try.
        AppDriver.await(() -> "Неверный код подтверждения".equals(
                text(confirmation, R.id.activity_account_confirmation_text_view_confirm_status)));

        type(confirmation, R.id.activity_account_confirmation_edit_text_code, code);
        tap(confirmation, R.id.activity_account_confirmation_button_confirm);
        HomeActivity home = AppDriver.follow(confirmation);
        assertNotNull(home);

        // the profile form of the new user, who has no e-mail: the second name is the patronymic, as its
        // sign-up label says, nothing counts as changed, and Back leaves without asking
        AppDriver.openTab(home, "Профиль");
        AppDriver.tap(home, "Изменить профиль");
        ProfileChangeActivity edit = AppDriver.follow(home);
        AppDriver.await(() -> "Петрович".equals(text(edit, R.id.activity_profile_change_text_input_edit_patronymic)));
        // Comparing the two layouts' hints ties the sign-up "second name" field to the profile's
        // patronymic field by the label the user saw.
        assertEquals(hint(edit, R.id.activity_profile_change_text_input_layout_patronymic),
                hint(signUp, R.id.activity_sign_up_text_input_second_name));
        assertEquals("", text(edit, R.id.activity_profile_change_text_input_edit_email));
        assertFalse(edit.findViewById(R.id.activity_profile_change_button_save).isEnabled());
        // The latest dialog is taken before Back. If the same one is still the latest afterwards,
        // Back opened no save prompt, as expected with nothing changed.
        Dialog shown = ShadowDialog.getLatestDialog();
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    /**
     * Reads a TextInputLayout's hint as a String. String.valueOf turns a null hint into "null", so
     * the comparison above never fails with a null pointer.
     */
    private static String hint(Activity activity, int textInputId) {
        return String.valueOf(((TextInputLayout) activity.findViewById(textInputId)).getHint());
    }
}
