/*
 * Fills the instalment request form opened from an account screen, the way a user does. A phone
 * one digit short shows an error and keeps both the sum field and the save button disabled. A full
 * number is formatted, and a sum plus a date picked in a dialog enable saving. The terms box gates
 * saving both ways, and confirming the dialog finishes the form. The type helper idles the main
 * looper after each edit so that posted work runs before the assertions.
 */
package ru.caltero.general.accounts;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AccountActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RassrochkaTest extends AppTestBase {

    @Test
    public void instalmentRequestIsSentAndAWrongPhoneRefused() {
        AccountActivity account = AccountsScreens.openAccount(AppDriver.startSignedIn(), "4200012345");
        // The instalment button is awaited until shown before it is tapped.
        AppDriver.await(() -> account.findViewById(R.id.activity_account_rassrochkaButton).isShown());
        account.findViewById(R.id.activity_account_rassrochkaButton).performClick();
        Activity request = AppDriver.follow(account);
        // The save view is kept and re-checked after each step, so its enabled state tracks the
        // whole form.
        View save = request.findViewById(R.id.activity_rassrochka_button_save);
        // an empty form can't be sent
        assertFalse(save.isEnabled());

        // a phone number one digit short is refused: the error shows and the request can't be sent
        type(request, R.id.activity_rassrochka_text_input_edit_fio, "Иванов Иван Иванович");
        request.findViewById(R.id.activity_rassrochka_check_box_terms_agree).performClick();
        // Nine digits, against the ten typed below.
        type(request, R.id.activity_rassrochka_text_input_edit_phone, "913000001");
        assertEquals(request.getString(R.string.error_invalid_phone), error(request, R.id.activity_rassrochka_text_input_phone));
        assertFalse(request.findViewById(R.id.activity_rassrochka_text_input_edit_pay_sum).isEnabled());
        assertFalse(save.isEnabled());

        // the whole number, a sum above the minimum and today as the pay date: the request is sent
        type(request, R.id.activity_rassrochka_text_input_edit_phone, "9130000001");
        // The ten digits 9130000001 are shown with a +7 prefix and grouped 913, 000, 00 and 01.
        assertEquals("+7 (913) 000-00-01", ((EditText) request.findViewById(R.id.activity_rassrochka_text_input_edit_phone)).getText().toString());
        // error gives null once the layout has no error, which is what assertNull relies on.
        assertNull(error(request, R.id.activity_rassrochka_text_input_phone));
        type(request, R.id.activity_rassrochka_text_input_edit_pay_sum, "1500");
        request.findViewById(R.id.activity_rassrochka_text_input_edit_pay_date).performClick();
        // The looper is idled so the date dialog fragment is added before it is looked up by its
        // PAY_DATE tag.
        ShadowLooper.idleMainLooper();
        View picker = ((android.app.DialogFragment) request.getFragmentManager().findFragmentByTag("PAY_DATE")).getView();
        // OK keeps the picker's preset date.
        AppDriver.tap(AppDriver.find(picker, "OK"));
        assertTrue(save.isEnabled());
        // unticking the terms takes the consent back: the request can't be sent until they are ticked again
        request.findViewById(R.id.activity_rassrochka_check_box_terms_agree).performClick();
        // Unticking alone disables saving even with every field filled.
        assertFalse(save.isEnabled());
        request.findViewById(R.id.activity_rassrochka_check_box_terms_agree).performClick();
        assertTrue(save.isEnabled());
        save.performClick();
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Saving asks for confirmation first, and only its positive button ends the form.
        assertTrue(AccountsScreens.dialogTexts().contains(request.getString(R.string.rassrochka_confirmation_message)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.await(request::isFinishing);
    }

    private static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }
}
