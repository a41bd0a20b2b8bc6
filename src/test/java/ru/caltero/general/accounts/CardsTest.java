package ru.caltero.general.accounts;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import ru.caltero.general.AppDriver;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AddNewCardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    private static final String OLD = "4276 **** **** 1234", NEW = "5555 **** **** 4444";

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void cardIsAddedMadeDefaultAndRemoved() {
        Activity home = AppDriver.startSignedIn();
        AccountsScreens.tap(home, "Профиль");
        Activity cards = openCards(home);
        assertEquals(List.of(OLD), defaults(cards));

        // add: the bank is chosen, the bank page binds the card and sends the app back
        cards.findViewById(R.id.activity_cards_setting_button_add_card).performClick();
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AddNewCardActivity add = AppDriver.follow(cards);
        WebView page = add.findViewById(R.id.activity_add_new_card_webView);
        AppDriver.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(add.getString(R.string.base_url) + "bank/card/"));
        AccountsScreens.navigate(page, AccountsScreens.submitBankPage(page, "pan", "5555 4444 3333 4444", "exp", "12/29"));
        AppDriver.await(add::isFinishing);
        assertEquals(add.getString(R.string.add_new_card_success), ShadowToast.getTextOfLatestToast());
        AccountsScreens.returnResult(add, cards);
        AccountsScreens.awaitText(cards, NEW);
        assertEquals(List.of(OLD), defaults(cards));

        // made default, as the screen opened anew shows
        AccountsScreens.tap(cards, NEW);
        AccountsScreens.chooseInDialog("Сделать основной");
        AppDriver.await(() -> defaults(cards).equals(List.of(NEW)));
        cards.finish();
        Activity again = openCards(home);
        AccountsScreens.awaitText(again, NEW);
        assertEquals(List.of(NEW), defaults(again));

        // removed, as the screen opened anew shows
        AccountsScreens.tap(again, NEW);
        AccountsScreens.chooseInDialog("Удалить карту");
        AppDriver.await(() -> !AppDriver.visibleTexts(again).contains(NEW));
        again.finish();
        assertFalse(AppDriver.visibleTexts(openCards(home)).contains(NEW));
    }

    /** From the profile tab: the cards screen, once its list is loaded. */
    private static Activity openCards(Activity home) {
        AccountsScreens.tap(home, "Банковские карты");
        Activity cards = AppDriver.follow(home);
        AccountsScreens.awaitText(cards, OLD);
        return cards;
    }

    /** The cards the list marks as default. */
    private static List<String> defaults(Activity cards) {
        RecyclerView list = cards.findViewById(R.id.fragment_cards_recyclerView);
        List<String> defaults = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.item_card_defaultTextView).getVisibility() == View.VISIBLE) {
                defaults.add(AccountsScreens.texts(row).get(0));
            }
        }
        return defaults;
    }
}
