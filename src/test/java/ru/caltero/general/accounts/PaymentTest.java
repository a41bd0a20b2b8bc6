package ru.caltero.general.accounts;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AccountActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends AppTestBase {

    @Test
    public void recurrentPaymentFromTheListIsReportedUnpaid() {
        Activity home = AppDriver.startSignedIn();
        AppDriver.awaitText(home, "4200012345");
        home.findViewById(R.id.item_accounts_radioButton_GPB).performClick();
        home.findViewById(R.id.item_accounts_header_startPayButton).performClick();
        // the accounts with debts are chosen; the bank's default card, set up for recurrent payments, pays
        AppDriver.awaitText(home, "4276 **** **** 1234");
        home.findViewById(R.id.item_accounts_header_button_pay).performClick();
        acceptPayment("Сумма к оплате: 3 901,30 руб. Оплатить?");
        // the bank is asked whether it was paid, and it was not
        AppDriver.await(() -> "Платеж не оплачен".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paymentFromTheAccountReachesTheBankPageAndEndsUnpaid() {
        AccountActivity account = AccountsScreens.openAccount(AppDriver.startSignedIn(), "4200012345");
        View pay = account.findViewById(R.id.activity_account_payButton);
        pay.performClick();
        assertEquals(account.getString(R.string.account_choose_bank_required), ShadowToast.getTextOfLatestToast());

        // Sberbank, once the cards are loaded: no default card of that bank, so the card is entered on
        // the bank's page
        AppDriver.await(() -> account.findViewById(R.id.activity_account_text_view_pay_method).isEnabled());
        account.findViewById(R.id.activity_account_radioButton_sber).performClick();
        pay.performClick();
        acceptPayment("Сумма к оплате: 3 901,30 руб. Оплатить?");
        Activity payment = AppDriver.follow(account);
        WebView page = payment.findViewById(R.id.activity_payment_web_view);
        AppDriver.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(payment.getString(R.string.base_url) + "bank/pay/"));

        // the bank declines and its page leads back to the app
        AccountsScreens.navigate(page, AccountsScreens.submitBankPage(page, "pan", "2202 0000 1111 2222", "exp", "12/29"));
        AppDriver.await(payment::isFinishing);
        assertEquals(payment.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast());
        AccountsScreens.returnResult(payment, account);
        AppDriver.awaitText(account, "3 901,30");
    }

    @Test
    public void sberPickedBeforeTheServerRefusesItIsNoLongerTheChosenBank() {
        backend.setSberAllowed("4200012345", false);
        Activity home = AppDriver.startSignedIn();
        AppDriver.tap(home, "4200012345");
        // io work is held, so the server's answer on Sberbank for this account comes after the pick
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            AccountActivity account = AppDriver.follow(home);
            View sber = account.findViewById(R.id.activity_account_radioButton_sber);
            sber.performClick();
            RxJavaHooks.setOnIOScheduler(null);
            io.triggerActions();
            AppDriver.await(() -> !sber.isEnabled());
            AppDriver.awaitText(account, "3 901,30");
            AppDriver.tap(account.findViewById(R.id.activity_account_payButton));
            assertEquals(account.getString(R.string.account_choose_bank_required), ShadowToast.getTextOfLatestToast());
        } finally {
            RxJavaHooks.reset();
        }
    }

    /** Waits for the payment's confirmation with the sum, and confirms. */
    private static void acceptPayment(String message) {
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AccountsScreens.dialogTexts().contains(message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
