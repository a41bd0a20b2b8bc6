/*
 * Drives the bank-card flows through the app's real screens under Robolectric. One test adds a
 * card on the bank's page in a WebView, makes it the default and removes it, and checks each
 * change on a freshly opened cards screen. The other adds a card through the payment card dialog's
 * neutral button and checks that the dialog then offers it. The helpers wait with AppDriver.await
 * before reading views, because lists and dialogs appear only after the app's loads finish.
 */
package ru.caltero.general.accounts;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AddNewCardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardsTest extends AppTestBase {

    /**
     * The masked card labels as rows show them: OLD must be listed for openCards to return, and
     * NEW is what the PAN typed on the bank page becomes (5555 4444 3333 4444 keeps its first
     * group 5555 and last group 4444).
     */
    private static final String OLD = "4276 **** **** 1234", NEW = "5555 **** **** 4444";

    @Test
    public void cardIsAddedMadeDefaultAndRemoved() {
        Activity home = AppDriver.startSignedIn();
        AppDriver.tap(home, "Профиль");
        Activity cards = openCards(home);
        // Before anything is added, OLD is the only row marked as default.
        assertEquals(List.of(OLD), defaults(cards));

        // add: the bank is chosen, the bank page binds the card and sends the app back
        cards.findViewById(R.id.activity_cards_setting_button_add_card).performClick();
        // The bank choice comes up as an AlertDialog, and its positive button is what starts
        // AddNewCardActivity.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AddNewCardActivity add = AppDriver.follow(cards);
        WebView page = add.findViewById(R.id.activity_add_new_card_webView);
        AppDriver.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(add.getString(R.string.base_url) + "bank/card/"));
        // submitBankPage fills the page's pan and exp fields, and navigate takes the page on,
        // after which the screen finishes with its success toast.
        AccountsScreens.navigate(page, AccountsScreens.submitBankPage(page, "pan", "5555 4444 3333 4444", "exp", "12/29"));
        AppDriver.await(add::isFinishing);
        assertEquals(add.getString(R.string.add_new_card_success), ShadowToast.getTextOfLatestToast());
        // The add screen's result is handed to the cards screen before NEW is awaited in its list.
        AccountsScreens.returnResult(add, cards);
        AppDriver.awaitText(cards, NEW);
        // Adding a card leaves the default as it was.
        assertEquals(List.of(OLD), defaults(cards));

        // made default, as the screen opened anew shows
        AppDriver.tap(cards, NEW);
        AccountsScreens.chooseInDialog("Сделать основной");
        AppDriver.await(() -> defaults(cards).equals(List.of(NEW)));
        // The screen is closed and opened again, so the checks read what a fresh load shows rather
        // than the state left in the old screen.
        cards.finish();
        Activity again = openCards(home);
        AppDriver.awaitText(again, NEW);
        assertEquals(List.of(NEW), defaults(again));

        // removed, as the screen opened anew shows
        AppDriver.tap(again, NEW);
        AccountsScreens.chooseInDialog("Удалить карту");
        AppDriver.await(() -> !AppDriver.visibleTexts(again).contains(NEW));
        again.finish();
        assertFalse(AppDriver.visibleTexts(openCards(home)).contains(NEW));
    }

    @Test
    public void cardAddedFromThePaymentCardDialogIsOfferedThere() {
        Activity home = AppDriver.startSignedIn();
        AppDriver.awaitText(home, "4200012345");
        // With the GPB bank picked and payment started, OLD appearing means the tab's cards are
        // loaded.
        home.findViewById(R.id.item_accounts_radioButton_GPB).performClick();
        home.findViewById(R.id.item_accounts_header_startPayButton).performClick();
        AppDriver.awaitText(home, OLD);
        openCardDialog(home);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        AddNewCardActivity add = AppDriver.follow(home);
        WebView page = add.findViewById(R.id.activity_add_new_card_webView);
        AppDriver.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        AccountsScreens.navigate(page, AccountsScreens.submitBankPage(page, "pan", "5555 4444 3333 4444", "exp", "12/29"));
        // The result goes back to home, so the reopened card dialog must list NEW.
        AccountsScreens.returnResult(add, home);

        openCardDialog(home);
        assertTrue(AccountsScreens.dialogTexts().contains(NEW));
    }

    /** Taps the accounts tab's pay method once the cards are loaded; returns when the card dialog shows. */
    private static void openCardDialog(Activity home) {
        View payMethod = home.findViewById(R.id.item_accounts_header_text_view_pay_method);
        // The pay method is awaited until enabled so the tap lands once it is enabled.
        AppDriver.await(payMethod::isEnabled);
        AppDriver.tap(payMethod);
        // isShowing is required as well, since the latest dialog may be one already dismissed.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** From the profile tab: the cards screen, once its list is loaded. */
    private static Activity openCards(Activity home) {
        AppDriver.tap(home, "Банковские карты");
        Activity cards = AppDriver.follow(home);
        // Waiting for OLD makes sure the list is loaded, since defaults reads the rows as they
        // stand.
        AppDriver.awaitText(cards, OLD);
        return cards;
    }

    /** The cards the list marks as default. */
    private static List<String> defaults(Activity cards) {
        RecyclerView list = cards.findViewById(R.id.fragment_cards_recyclerView);
        List<String> defaults = new ArrayList<>();
        // Only rows laid out at the moment are read, and each one adds its first text when its
        // default label is VISIBLE; for example a NEW row with the label shown gives [NEW].
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.item_card_defaultTextView).getVisibility() == View.VISIBLE) {
                defaults.add(AppDriver.texts(row).get(0));
            }
        }
        return defaults;
    }
}
