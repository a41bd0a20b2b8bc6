package ru.caltero.general.presentation.view;

import java.util.List;
import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * Records each call as a command in mViewCommands, then forwards it to every attached view. A view
 * that attaches later gets the stored commands replayed. Which commands survive depends on each
 * command's strategy.
 */
public class AccountsView$$State extends MvpViewState<AccountsView> implements AccountsView {

    @Override
    public void startLoadAccounts() {
        // Start and finish are separate command kinds, so both stay queued. Replay runs them in
        // the order of their latest calls.
        StartLoadAccountsCommand startLoadAccountsCommand = new StartLoadAccountsCommand();
        // Recorded before the view check, so the call is kept even when no view is attached.
        mViewCommands.beforeApply(startLoadAccountsCommand);

        // With no view, the command stays queued unless its strategy discards it, and afterApply
        // is not run.
        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.startLoadAccounts();
        }

        // Reached only after delivery to the attached views, so the strategy can update the queue
        // for a call that has run.
        mViewCommands.afterApply(startLoadAccountsCommand);
    }

    @Override
    public void finishLoadAccounts() {
        FinishLoadAccountsCommand finishLoadAccountsCommand = new FinishLoadAccountsCommand();
        mViewCommands.beforeApply(finishLoadAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.finishLoadAccounts();
        }

        mViewCommands.afterApply(finishLoadAccountsCommand);
    }

    @Override
    public void showAccounts(List<Account> accounts) {
        // The command keeps the caller's list reference, so later changes to that list appear on
        // replay.
        ShowAccountsCommand showAccountsCommand = new ShowAccountsCommand(accounts);
        mViewCommands.beforeApply(showAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.showAccounts(accounts);
        }

        mViewCommands.afterApply(showAccountsCommand);
    }

    @Override
    public void failedLoadAccounts() {
        // This does not remove a stored showAccounts command. A reattached view receives both, in
        // the order of their latest calls.
        FailedLoadAccountsCommand failedLoadAccountsCommand = new FailedLoadAccountsCommand();
        mViewCommands.beforeApply(failedLoadAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.failedLoadAccounts();
        }

        mViewCommands.afterApply(failedLoadAccountsCommand);
    }

    @Override
    public void setCheckedAccounts(Set<Account> checkedAccounts, double totalAmount,
                                   Set<Account> checkedPlannedChargesAccounts,
                                   double totalPlannedChargesMinusOverpay) {
        // Both sets are stored as the same objects the caller passed. Replay hands views those
        // objects, not snapshots.
        SetCheckedAccountsCommand setCheckedAccountsCommand = new SetCheckedAccountsCommand(
                checkedAccounts,
                totalAmount,
                checkedPlannedChargesAccounts,
                totalPlannedChargesMinusOverpay);
        mViewCommands.beforeApply(setCheckedAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.setCheckedAccounts(checkedAccounts, totalAmount,
                    checkedPlannedChargesAccounts, totalPlannedChargesMinusOverpay);
        }

        mViewCommands.afterApply(setCheckedAccountsCommand);
    }

    @Override
    public void startAccountsSelection() {
        StartAccountsSelectionCommand startAccountsSelectionCommand = new StartAccountsSelectionCommand();
        mViewCommands.beforeApply(startAccountsSelectionCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.startAccountsSelection();
        }

        mViewCommands.afterApply(startAccountsSelectionCommand);
    }

    @Override
    public void finishAccountsSelection() {
        FinishAccountsSelectionCommand finishAccountsSelectionCommand = new FinishAccountsSelectionCommand();
        mViewCommands.beforeApply(finishAccountsSelectionCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.finishAccountsSelection();
        }

        mViewCommands.afterApply(finishAccountsSelectionCommand);
    }

    @Override
    public void moveAccount(int fromPosition, int toPosition) {
        // SkipStrategy stores nothing, so with no view attached this move is lost.
        MoveAccountCommand moveAccountCommand = new MoveAccountCommand(fromPosition, toPosition);
        mViewCommands.beforeApply(moveAccountCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.moveAccount(fromPosition, toPosition);
        }

        mViewCommands.afterApply(moveAccountCommand);
    }

    @Override
    public void pressBack() {
        PressBackCommand pressBackCommand = new PressBackCommand();
        mViewCommands.beforeApply(pressBackCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.pressBack();
        }

        mViewCommands.afterApply(pressBackCommand);
    }

    @Override
    public void showAccountDetails(Account account, String[] rasshrochkaData) {
        // Skipped like pressBack and moveAccount, so details requested while no view is attached
        // never open.
        ShowAccountDetailsCommand showAccountDetailsCommand = new ShowAccountDetailsCommand(account, rasshrochkaData);
        mViewCommands.beforeApply(showAccountDetailsCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.showAccountDetails(account, rasshrochkaData);
        }

        mViewCommands.afterApply(showAccountDetailsCommand);
    }

    @Override
    public void showEmailRequestMessage() {
        // Tags and strategies here mirror the interface annotations. Keep them in step when an
        // annotation changes.
        ShowEmailRequestMessageCommand showEmailRequestMessageCommand = new ShowEmailRequestMessageCommand();
        mViewCommands.beforeApply(showEmailRequestMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.showEmailRequestMessage();
        }

        mViewCommands.afterApply(showEmailRequestMessageCommand);
    }

    @Override
    public void goToProfile() {
        GoToProfileCommand goToProfileCommand = new GoToProfileCommand();
        mViewCommands.beforeApply(goToProfileCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.goToProfile();
        }

        mViewCommands.afterApply(goToProfileCommand);
    }

    @Override
    public void hideKrasnoyarskHeatingMsgDialog() {
        // Only the latest hide call is kept, and it is reapplied to every newly attached view.
        HideKrasnoyarskHeatingMsgDialogCommand hideKrasnoyarskHeatingMsgDialogCommand = new HideKrasnoyarskHeatingMsgDialogCommand();
        mViewCommands.beforeApply(hideKrasnoyarskHeatingMsgDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.hideKrasnoyarskHeatingMsgDialog();
        }

        mViewCommands.afterApply(hideKrasnoyarskHeatingMsgDialogCommand);
    }

    @Override
    public void showDemoWarning() {
        // Stays in the queue, so the warning is shown again each time a view attaches.
        ShowDemoWarningCommand showDemoWarningCommand = new ShowDemoWarningCommand();
        mViewCommands.beforeApply(showDemoWarningCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.showDemoWarning();
        }

        mViewCommands.afterApply(showDemoWarningCommand);
    }

    @Override
    public void showSberDisallowedForFnumMessage() {
        ShowSberDisallowedForFnumMessageCommand showSberDisallowedForFnumMessageCommand
                = new ShowSberDisallowedForFnumMessageCommand();
        mViewCommands.beforeApply(showSberDisallowedForFnumMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.showSberDisallowedForFnumMessage();
        }

        mViewCommands.afterApply(showSberDisallowedForFnumMessageCommand);
    }

    @Override
    public void showMessage(AbonentNotificationResponseData abonentNotificationResponseData) {
        // Only the latest notification survives in the queue. An earlier one is removed when this
        // command is queued.
        ShowMessageCommand showMessageCommand
                = new ShowMessageCommand(abonentNotificationResponseData);
        mViewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.showMessage(abonentNotificationResponseData);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void startLoadingRecurrentPayment() {
        StartLoadingRecurrentPaymentCommand startLoadingRecurrentPaymentCommand
                = new StartLoadingRecurrentPaymentCommand();
        mViewCommands.beforeApply(startLoadingRecurrentPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.startLoadingRecurrentPayment();
        }

        mViewCommands.afterApply(startLoadingRecurrentPaymentCommand);
    }

    @Override
    public void finishLoadingRecurrentPayment() {
        FinishLoadingRecurrentPaymentCommand finishLoadingRecurrentPaymentCommand
                = new FinishLoadingRecurrentPaymentCommand();
        mViewCommands.beforeApply(finishLoadingRecurrentPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.finishLoadingRecurrentPayment();
        }

        mViewCommands.afterApply(finishLoadingRecurrentPaymentCommand);
    }

    @Override
    public void showRecurrentError(Throwable throwable) {
        // Show and hide are separate command kinds, so both stay queued. A reattached view gets
        // both, in the order they were last called.
        ShowRecurrentErrorCommand showRecurrentErrorCommand
                = new ShowRecurrentErrorCommand(throwable);
        mViewCommands.beforeApply(showRecurrentErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.showRecurrentError(throwable);
        }

        mViewCommands.afterApply(showRecurrentErrorCommand);
    }

    @Override
    public void hideRecurrentError() {
        HideRecurrentErrorCommand hideRecurrentErrorCommand
                = new HideRecurrentErrorCommand();
        mViewCommands.beforeApply(hideRecurrentErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.hideRecurrentError();
        }

        mViewCommands.afterApply(hideRecurrentErrorCommand);
    }

    @Override
    public void successRecurrentPayment(String message) {
        SuccessRecurrentPaymentCommand successRecurrentPaymentCommand
                = new SuccessRecurrentPaymentCommand(message);
        mViewCommands.beforeApply(successRecurrentPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.successRecurrentPayment(message);
        }

        mViewCommands.afterApply(successRecurrentPaymentCommand);
    }

    @Override
    public void startGetBasket() {
        StartGetBasketCommand startGetBasketCommand = new StartGetBasketCommand();
        mViewCommands.beforeApply(startGetBasketCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.startGetBasket();
        }

        mViewCommands.afterApply(startGetBasketCommand);
    }

    @Override
    public void finishGetBasket() {
        FinishGetBasketCommand finishGetBasketCommand = new FinishGetBasketCommand();
        mViewCommands.beforeApply(finishGetBasketCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.finishGetBasket();
        }

        mViewCommands.afterApply(finishGetBasketCommand);
    }

    @Override
    public void basketRequestSucceed(String bankUrl) {
        // Uses SingleExecuteStrategy, as basketRequestFailed does, unlike the other BasketPayView
        // commands here.
        BasketRequestSucceedCommand basketRequestSucceedCommand = new BasketRequestSucceedCommand(bankUrl);
        mViewCommands.beforeApply(basketRequestSucceedCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.basketRequestSucceed(bankUrl);
        }

        mViewCommands.afterApply(basketRequestSucceedCommand);
    }

    @Override
    public void basketRequestFailed(Throwable throwable) {
        BasketRequestFailedCommand basketRequestFailedCommand = new BasketRequestFailedCommand(throwable);
        mViewCommands.beforeApply(basketRequestFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.basketRequestFailed(throwable);
        }

        mViewCommands.afterApply(basketRequestFailedCommand);
    }

    @Override
    public void showAcceptPaymentDialog(String message) {
        ShowAcceptPaymentDialogCommand showAcceptPaymentDialogCommand
                = new ShowAcceptPaymentDialogCommand(message);
        mViewCommands.beforeApply(showAcceptPaymentDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.showAcceptPaymentDialog(message);
        }

        mViewCommands.afterApply(showAcceptPaymentDialogCommand);
    }

    @Override
    public void hideAcceptPaymentDialog() {
        HideAcceptPaymentDialogCommand hideAcceptPaymentDialogCommand
                = new HideAcceptPaymentDialogCommand();
        mViewCommands.beforeApply(hideAcceptPaymentDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : mViews) {
            view.hideAcceptPaymentDialog();
        }

        mViewCommands.afterApply(hideAcceptPaymentDialogCommand);
    }

    /**
     * Each command captures its arguments so the call can be reapplied to a view through apply.
     */
    public class StartLoadAccountsCommand extends ViewCommand<AccountsView> {
        StartLoadAccountsCommand() {
            // The tag is the method name. With AddToEndSingleStrategy, an earlier command of this
            // class is removed before this one is appended.
            super("startLoadAccounts", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.startLoadAccounts();
        }
    }

    public class FinishLoadAccountsCommand extends ViewCommand<AccountsView> {
        FinishLoadAccountsCommand() {
            super("finishLoadAccounts", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.finishLoadAccounts();
        }
    }

    public class ShowAccountsCommand extends ViewCommand<AccountsView> {
        public final List<Account> accounts;

        ShowAccountsCommand(List<Account> accounts) {
            super("showAccounts", AddToEndSingleStrategy.class);
            this.accounts = accounts;
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.showAccounts(accounts);
        }
    }

    public class FailedLoadAccountsCommand extends ViewCommand<AccountsView> {
        FailedLoadAccountsCommand() {
            super("failedLoadAccounts", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.failedLoadAccounts();
        }
    }

    public class SetCheckedAccountsCommand extends ViewCommand<AccountsView> {
        public final Set<Account> checkedAccounts;
        /**
         * The totals are primitives fixed at call time, unlike the sets, which are shared
         * references.
         */
        public final double totalAmount;
        public final Set<Account> checkedPlannedChargesAccounts;
        public final double totalPlannedChargesMinusOverpay;

        SetCheckedAccountsCommand(Set<Account> checkedAccounts, double totalAmount,
                                  Set<Account> checkedPlannedChargesAccounts,
                                  double totalPlannedChargesMinusOverpay) {
            super("setCheckedAccounts", AddToEndSingleStrategy.class);
            this.checkedAccounts = checkedAccounts;
            this.totalAmount = totalAmount;
            this.checkedPlannedChargesAccounts = checkedPlannedChargesAccounts;
            this.totalPlannedChargesMinusOverpay = totalPlannedChargesMinusOverpay;
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.setCheckedAccounts(checkedAccounts, totalAmount,
                    checkedPlannedChargesAccounts, totalPlannedChargesMinusOverpay);
        }
    }

    public class StartAccountsSelectionCommand extends ViewCommand<AccountsView> {
        StartAccountsSelectionCommand() {
            super("startAccountsSelection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.startAccountsSelection();
        }
    }

    public class FinishAccountsSelectionCommand extends ViewCommand<AccountsView> {
        FinishAccountsSelectionCommand() {
            super("finishAccountsSelection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.finishAccountsSelection();
        }
    }

    public class MoveAccountCommand extends ViewCommand<AccountsView> {
        public final int fromPosition;
        public final int toPosition;

        MoveAccountCommand(int fromPosition, int toPosition) {
            // Strategy matches the interface's SkipStrategy, so this command is not kept for
            // replay.
            super("moveAccount", SkipStrategy.class);
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.moveAccount(fromPosition, toPosition);
        }
    }

    public class PressBackCommand extends ViewCommand<AccountsView> {
        PressBackCommand() {
            super("pressBack", SkipStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.pressBack();
        }
    }

    public class ShowAccountDetailsCommand extends ViewCommand<AccountsView> {
        public final Account account;
        /**
         * The array reference is shared, so edits made to it after the call are visible here.
         */
        public final String[] rasshrochkaData;

        ShowAccountDetailsCommand(Account account, String[] rasshrochkaData) {
            super("showAccountDetails", SkipStrategy.class);
            this.account = account;
            this.rasshrochkaData = rasshrochkaData;
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.showAccountDetails(account, rasshrochkaData);
        }
    }

    public class ShowEmailRequestMessageCommand extends ViewCommand<AccountsView> {
        ShowEmailRequestMessageCommand() {
            super("showEmailRequestMessage", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.showEmailRequestMessage();
        }
    }

    public class GoToProfileCommand extends ViewCommand<AccountsView> {
        GoToProfileCommand() {
            super("goToProfile", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.goToProfile();
        }
    }

    public class HideKrasnoyarskHeatingMsgDialogCommand extends ViewCommand<AccountsView> {
        HideKrasnoyarskHeatingMsgDialogCommand() {
            super("hideKrasnoyarskHeatingMsgDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.hideKrasnoyarskHeatingMsgDialog();
        }
    }

    public class ShowDemoWarningCommand extends ViewCommand<AccountsView> {
        ShowDemoWarningCommand() {
            super("showDemoWarning", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.showDemoWarning();
        }
    }

    public class ShowSberDisallowedForFnumMessageCommand extends ViewCommand<AccountsView> {
        ShowSberDisallowedForFnumMessageCommand() {
            super("showSberDisallowedForFnumMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.showSberDisallowedForFnumMessage();
        }
    }

    public class ShowMessageCommand extends ViewCommand<AccountsView> {
        public final AbonentNotificationResponseData notification;

        ShowMessageCommand(AbonentNotificationResponseData abonentNotificationResponseData) {
            super("showMessage", AddToEndSingleStrategy.class);
            this.notification = abonentNotificationResponseData;
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.showMessage(notification);
        }
    }

    public class StartLoadingRecurrentPaymentCommand extends ViewCommand<AccountsView> {
        StartLoadingRecurrentPaymentCommand() {
            super("startLoadingRecurrentPayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.startLoadingRecurrentPayment();
        }
    }

    public class FinishLoadingRecurrentPaymentCommand extends ViewCommand<AccountsView> {
        FinishLoadingRecurrentPaymentCommand() {
            super("finishLoadingRecurrentPayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.finishLoadingRecurrentPayment();
        }
    }

    public class ShowRecurrentErrorCommand extends ViewCommand<AccountsView> {
        public final Throwable throwable;

        ShowRecurrentErrorCommand(Throwable throwable) {
            super("showRecurrentError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.showRecurrentError(throwable);
        }
    }

    public class HideRecurrentErrorCommand extends ViewCommand<AccountsView> {
        HideRecurrentErrorCommand() {
            super("hideRecurrentError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.hideRecurrentError();
        }
    }

    public class SuccessRecurrentPaymentCommand extends ViewCommand<AccountsView> {
        public final String message;

        SuccessRecurrentPaymentCommand(String message) {
            super("successRecurrentPayment", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.successRecurrentPayment(message);
        }
    }

    public class StartGetBasketCommand extends ViewCommand<AccountsView> {
        StartGetBasketCommand() {
            super("startGetBasket", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.startGetBasket();
        }
    }

    public class FinishGetBasketCommand extends ViewCommand<AccountsView> {
        FinishGetBasketCommand() {
            super("finishGetBasket", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.finishGetBasket();
        }
    }

    public class BasketRequestSucceedCommand extends ViewCommand<AccountsView> {
        public final String bankUrl;

        BasketRequestSucceedCommand(String bankUrl) {
            super("basketRequestSucceed", SingleExecuteStrategy.class);
            this.bankUrl = bankUrl;
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.basketRequestSucceed(bankUrl);
        }
    }

    public class BasketRequestFailedCommand extends ViewCommand<AccountsView> {
        public final Throwable throwable;

        BasketRequestFailedCommand(Throwable throwable) {
            super("basketRequestFailed", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.basketRequestFailed(throwable);
        }
    }

    public class ShowAcceptPaymentDialogCommand extends ViewCommand<AccountsView> {
        public final String message;

        ShowAcceptPaymentDialogCommand(String message) {
            super("showAcceptPaymentDialog", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.showAcceptPaymentDialog(message);
        }
    }

    public class HideAcceptPaymentDialogCommand extends ViewCommand<AccountsView> {
        HideAcceptPaymentDialogCommand() {
            super("hideAcceptPaymentDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.hideAcceptPaymentDialog();
        }
    }
}
