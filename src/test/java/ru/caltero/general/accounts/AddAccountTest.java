package ru.caltero.general.accounts;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AddAccountActivity;
import ru.caltero.general.ui.activity.HomeActivity;
import ru.caltero.general.ui.activity.LegalAccountListActivity;
import ru.caltero.general.ui.activity.LegalAccountLoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddAccountTest extends AppTestBase {

    @Test
    public void accountFoundByAddressIsAddedAndListedWithItsBalance() {
        Activity home = AppDriver.startSignedIn();
        AppDriver.awaitText(home, "4200012345");
        // the flat has two accounts: the second one is chosen in the list that appears
        home.findViewById(R.id.fragment_accounts_section_button_add_account).performClick();
        // the site offers personal accounts only, and the dialog's title offers no more
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AccountsScreens.dialogTexts().contains("Добавить лицевой счёт"));
        AccountsScreens.chooseInDialog(home.getString(R.string.msg_addAccountPhysical));
        AddAccountActivity add = AppDriver.follow(home);
        AccountsScreens.pick(add, R.id.activity_add_account_linear_layout_city, "Кемерово");
        AccountsScreens.pick(add, R.id.activity_add_account_linear_layout_street, "ул. Весенняя");
        AccountsScreens.pick(add, R.id.activity_add_account_linear_layout_house, "12");
        AccountsScreens.pick(add, R.id.activity_add_account_linear_layout_flat, "35");
        Spinner ids = add.findViewById(R.id.activity_add_account_spinner_account_ids);
        AppDriver.await(() -> ids.isShown() && ids.getCount() == 2);
        assertFalse(add.findViewById(R.id.activity_add_account_button_add_account).isShown());
        ids.setSelection(1);
        AppDriver.await(() -> add.findViewById(R.id.activity_add_account_button_add_account).isShown());

        // the surname is required
        ((EditText) add.findViewById(R.id.activity_add_account_edit_text_first_name)).setText("Анна");
        add.findViewById(R.id.activity_add_account_button_add_account).performClick();
        assertEquals(add.getString(R.string.error_empty_field),
                ((TextInputLayout) add.findViewById(R.id.activity_add_account_text_input_third_name)).getError().toString());
        ((EditText) add.findViewById(R.id.activity_add_account_edit_text_third_name)).setText("Петрова");
        // a frame passes between the taps (the button drops a second click within one frame)
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.activity_add_account_button_add_account).performClick();
        AppDriver.await(add::isFinishing);

        // listed with the stand-in's balance: 5 120,30 owed for heating
        AppDriver.awaitText(home, "4200012347");
        List<String> texts = AppDriver.visibleTexts(home);
        int row = texts.indexOf("4200012347");
        assertEquals(List.of("4200012347", "Кемерово, ул. Весенняя, д. 12, кв. 35", "5 120,30"), texts.subList(row, row + 3));
    }

    @Test
    public void legalAccountIsAddedByItsLogin() {
        Activity home = AppDriver.startSignedIn();
        AppDriver.awaitText(home, "4200012345");
        LegalAccountListActivity list = legalSignIn();
        AppDriver.awaitText(list, "7700100001");
        AppDriver.awaitText(list, "7700100002");
        list.findViewById(R.id.activity_legal_account_list_addButton).performClick();
        assertTrue(AppDriver.follow(list) instanceof HomeActivity);

        // The accounts tab of this site lists only personal accounts; both legal ones are added now, so
        // the same legal login offers nothing more to add.
        LegalAccountListActivity again = legalSignIn();
        assertEquals(1, ((ViewFlipper) again.findViewById(R.id.activity_legal_account_list_viewFlipper)).getDisplayedChild());
        assertFalse(again.findViewById(R.id.activity_legal_account_list_addButton).isEnabled());
    }

    /**
     * The add dialog offers the legal choice to no site the app knows (all are in the
     * Krasnoyarsk/Novosibirsk/Biysk/Abakan groups), so the screen that choice opens is started here.
     */
    private static LegalAccountListActivity legalSignIn() {
        Activity login = AppDriver.launch(LegalAccountLoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_legal_account_login_loginEditText)).setText("romashka");
        ((EditText) login.findViewById(R.id.activity_legal_account_login_passwordEditText)).setText("legal1");
        login.findViewById(R.id.activity_legal_account_login_addButton).performClick();
        return AppDriver.follow(login);
    }
}
