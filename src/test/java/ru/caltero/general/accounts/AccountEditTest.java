/*
 * Robolectric tests of renaming and deleting account 4200012345 from its detail screen. Each test
 * signs in, opens the account and picks a toolbar menu item through openDialog. openDialog waits
 * for the DialogFragment with the given tag to have a view and returns that view. The rename test
 * saves a blank name and expects the error, then saves a real name and checks both screens. The
 * delete test confirms and expects the home list to show its empty message.
 */
package ru.caltero.general.accounts;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AccountActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountEditTest extends AppTestBase {

    @Test
    public void renameShowsTheNewNameAndRefusesABlankOne() {
        Activity home = AppDriver.startSignedIn();
        AccountActivity account = AccountsScreens.openAccount(home, "4200012345");
        View dialog = openDialog(account, R.id.action_rename_account, "AccountRenameDialogFragment");
        EditText name = dialog.findViewById(R.id.fragment_account_rename_edit_text);
        // With no name set yet, the field starts with the account number.
        assertEquals("4200012345", name.getText().toString());

        // A name of spaces alone is expected to be refused just like an empty one.
        name.setText("   ");
        dialog.findViewById(R.id.fragment_account_rename_button_save).performClick();
        // The error is set after main-thread work that follows the click, so it is awaited before
        // being compared.
        AppDriver.await(() -> ((TextInputLayout) dialog.findViewById(R.id.fragment_account_rename_text_input)).getError() != null);
        assertEquals(account.getString(R.string.changeAccountNameError),
                ((TextInputLayout) dialog.findViewById(R.id.fragment_account_rename_text_input)).getError().toString());

        name.setText("Квартира");
        dialog.findViewById(R.id.fragment_account_rename_button_save).performClick();
        AppDriver.awaitText(account, "Квартира");
        // A successful save closes the dialog.
        assertFalse(dialog.isShown());
        // the list shows it over the number
        AppDriver.awaitText(home, "Квартира");
        List<String> texts = AppDriver.visibleTexts(home);
        // In layout order the name comes right before the number, so the list row shows the name
        // above the number.
        assertEquals("4200012345", texts.get(texts.indexOf("Квартира") + 1));
    }

    @Test
    public void deleteRemovesTheAccount() {
        Activity home = AppDriver.startSignedIn();
        AccountActivity account = AccountsScreens.openAccount(home, "4200012345");
        View dialog = openDialog(account, R.id.action_delete_account, "AccountDeleteDialogFragment");
        assertTrue(AppDriver.texts(dialog).contains("Удалить лицевой счёт 4200012345?"));
        dialog.findViewById(R.id.fragment_account_delete_button_delete).performClick();
        // Deleting finishes the account screen and returns the user to the home list.
        AppDriver.await(account::isFinishing);
        AppDriver.awaitText(home, "Лицевые счета ещё не добавлены");
        assertFalse(AppDriver.visibleTexts(home).contains("4200012345"));
    }

    /** Picks the item of the screen's menu; returns the content of the dialog it opens. */
    private static View openDialog(AccountActivity account, int menuItem, String tag) {
        ((Toolbar) account.findViewById(R.id.activity_account_toolbar)).getMenu().performIdentifierAction(menuItem, 0);
        // The fragment is added by a transaction that runs later and gets its view only once
        // created, so both the tag lookup and getView are awaited.
        AppDriver.await(() -> account.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) account.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return ((DialogFragment) account.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }
}
