/*
 * Implements AccountsView as a Moxy view state between the presenter and the screens, including
 * the recurrent payment and basket calls that AccountsView inherits through BasketPayView. Every
 * method runs the same steps in the same order: build a command capturing the arguments, hand it
 * to viewCommands.beforeApply, return if no view is attached, otherwise call the same method on
 * each view, then call viewCommands.afterApply. The nested command classes each pair a tag string
 * with a strategy class. Their apply method repeats the original call on one view, which is how
 * stored commands reach a view later. The tag and strategy set in each constructor, not the
 * annotations on the interface, decide what this class keeps.
 */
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
 * Records each call as a command in viewCommands, then forwards it to every attached view. A view
 * that attaches later gets the stored commands replayed. Which commands survive depends on each
 * command's strategy.
 */
public class AccountsView$$State extends MvpViewState<AccountsView> implements AccountsView {

    /**
     * The tag is startLoadAccounts with AddToEndSingleStrategy, so beforeApply drops any stored
     * command with that tag and appends this one. After the calls start, finish, start, the queue
     * holds finish then start, and a view attaching later ends in the loading state.
     */
    @Override
    public void startLoadAccounts() {
        StartLoadAccountsCommand startLoadAccountsCommand = new StartLoadAccountsCommand();
        // beforeApply runs before the attached check, so the command enters the queue even when no
        // screen exists yet to display it.
        viewCommands.beforeApply(startLoadAccountsCommand);

        // With no view attached the method returns early and afterApply is never reached, so the
        // command stays queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        // Every currently attached view gets the call directly; the queue is not used for views
        // that are already present.
        for (AccountsView view : views) {
            view.startLoadAccounts();
        }

        // afterApply comes only after all views have handled the call, which is the point where a
        // strategy can remove a command that has now been shown.
        viewCommands.afterApply(startLoadAccountsCommand);
    }

    /**
     * Its tag differs from startLoadAccounts, so both commands stay stored and their replay order
     * follows whichever of the two was called last.
     */
    @Override
    public void finishLoadAccounts() {
        FinishLoadAccountsCommand finishLoadAccountsCommand = new FinishLoadAccountsCommand();
        viewCommands.beforeApply(finishLoadAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.finishLoadAccounts();
        }

        viewCommands.afterApply(finishLoadAccountsCommand);
    }

    /**
     * The command keeps the caller's list reference as given, so later changes to that list are
     * what a reattached view receives. A newer showAccounts call replaces the stored command.
     */
    @Override
    public void showAccounts(List<Account> accounts) {
        ShowAccountsCommand showAccountsCommand = new ShowAccountsCommand(accounts);
        viewCommands.beforeApply(showAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.showAccounts(accounts);
        }

        viewCommands.afterApply(showAccountsCommand);
    }

    /**
     * This uses the same strategy as showAccounts but a different tag. A failure after a
     * successful load therefore keeps both commands, with the failure replayed last.
     */
    @Override
    public void failedLoadAccounts() {
        FailedLoadAccountsCommand failedLoadAccountsCommand = new FailedLoadAccountsCommand();
        viewCommands.beforeApply(failedLoadAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.failedLoadAccounts();
        }

        viewCommands.afterApply(failedLoadAccountsCommand);
    }

    /**
     * All four values travel in one command. A new call replaces the stored four together, so a
     * reattached view never mixes a total from one call with accounts from another.
     */
    @Override
    public void setCheckedAccounts(Set<Account> checkedAccounts, double totalAmount,
                                   Set<Account> checkedPlannedChargesAccounts,
                                   double totalPlannedChargesMinusOverpay) {
        SetCheckedAccountsCommand setCheckedAccountsCommand = new SetCheckedAccountsCommand(
                checkedAccounts,
                totalAmount,
                checkedPlannedChargesAccounts,
                totalPlannedChargesMinusOverpay);
        viewCommands.beforeApply(setCheckedAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.setCheckedAccounts(checkedAccounts, totalAmount,
                    checkedPlannedChargesAccounts, totalPlannedChargesMinusOverpay);
        }

        viewCommands.afterApply(setCheckedAccountsCommand);
    }

    /**
     * Selection start and finish have separate tags. After start and then finish the queue keeps
     * both in that order, and a reattached view ends with selection finished.
     */
    @Override
    public void startAccountsSelection() {
        StartAccountsSelectionCommand startAccountsSelectionCommand = new StartAccountsSelectionCommand();
        viewCommands.beforeApply(startAccountsSelectionCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.startAccountsSelection();
        }

        viewCommands.afterApply(startAccountsSelectionCommand);
    }

    @Override
    public void finishAccountsSelection() {
        FinishAccountsSelectionCommand finishAccountsSelectionCommand = new FinishAccountsSelectionCommand();
        viewCommands.beforeApply(finishAccountsSelectionCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.finishAccountsSelection();
        }

        viewCommands.afterApply(finishAccountsSelectionCommand);
    }

    /**
     * SkipStrategy stores nothing in beforeApply, so a move made while no view is attached is
     * lost. Only views attached at this moment see it.
     */
    @Override
    public void moveAccount(int fromPosition, int toPosition) {
        MoveAccountCommand moveAccountCommand = new MoveAccountCommand(fromPosition, toPosition);
        viewCommands.beforeApply(moveAccountCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.moveAccount(fromPosition, toPosition);
        }

        viewCommands.afterApply(moveAccountCommand);
    }

    /**
     * A back press is handled like a move: it is never queued, so a view that attaches later can
     * never receive an old back press.
     */
    @Override
    public void pressBack() {
        PressBackCommand pressBackCommand = new PressBackCommand();
        viewCommands.beforeApply(pressBackCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.pressBack();
        }

        viewCommands.afterApply(pressBackCommand);
    }

    /**
     * The rasshrochkaData array is passed to each view exactly as received. As a skipped call, it
     * reaches only views attached right now.
     */
    @Override
    public void showAccountDetails(Account account, String[] rasshrochkaData) {
        ShowAccountDetailsCommand showAccountDetailsCommand = new ShowAccountDetailsCommand(account, rasshrochkaData);
        viewCommands.beforeApply(showAccountDetailsCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.showAccountDetails(account, rasshrochkaData);
        }

        viewCommands.afterApply(showAccountDetailsCommand);
    }

    /**
     * This uses the project's SingleExecuteStrategy rather than a Moxy built-in, so whether the
     * email request can be replayed depends entirely on that strategy's beforeApply and
     * afterApply.
     */
    @Override
    public void showEmailRequestMessage() {
        ShowEmailRequestMessageCommand showEmailRequestMessageCommand = new ShowEmailRequestMessageCommand();
        viewCommands.beforeApply(showEmailRequestMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.showEmailRequestMessage();
        }

        viewCommands.afterApply(showEmailRequestMessageCommand);
    }

    /**
     * Profile navigation shares SingleExecuteStrategy with the email request, under its own tag.
     */
    @Override
    public void goToProfile() {
        GoToProfileCommand goToProfileCommand = new GoToProfileCommand();
        viewCommands.beforeApply(goToProfileCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.goToProfile();
        }

        viewCommands.afterApply(goToProfileCommand);
    }

    /**
     * This is stored with AddToEndSingleStrategy, so a view that attaches after this call also
     * gets the dialog hidden.
     */
    @Override
    public void hideKrasnoyarskHeatingMsgDialog() {
        HideKrasnoyarskHeatingMsgDialogCommand hideKrasnoyarskHeatingMsgDialogCommand = new HideKrasnoyarskHeatingMsgDialogCommand();
        viewCommands.beforeApply(hideKrasnoyarskHeatingMsgDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.hideKrasnoyarskHeatingMsgDialog();
        }

        viewCommands.afterApply(hideKrasnoyarskHeatingMsgDialogCommand);
    }

    /**
     * The demo warning stays queued under its own tag and is applied again to each view that
     * attaches.
     */
    @Override
    public void showDemoWarning() {
        ShowDemoWarningCommand showDemoWarningCommand = new ShowDemoWarningCommand();
        viewCommands.beforeApply(showDemoWarningCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.showDemoWarning();
        }

        viewCommands.afterApply(showDemoWarningCommand);
    }

    /**
     * This is queued with AddToEndSingleStrategy; repeated calls leave a single stored command at
     * the end of the queue.
     */
    @Override
    public void showSberDisallowedForFnumMessage() {
        ShowSberDisallowedForFnumMessageCommand showSberDisallowedForFnumMessageCommand
                = new ShowSberDisallowedForFnumMessageCommand();
        viewCommands.beforeApply(showSberDisallowedForFnumMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.showSberDisallowedForFnumMessage();
        }

        viewCommands.afterApply(showSberDisallowedForFnumMessageCommand);
    }

    /**
     * Only the newest notification survives. Two showMessage calls made while detached leave just
     * the second one queued, because they share the tag showMessage.
     */
    @Override
    public void showMessage(AbonentNotificationResponseData abonentNotificationResponseData) {
        ShowMessageCommand showMessageCommand
                = new ShowMessageCommand(abonentNotificationResponseData);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.showMessage(abonentNotificationResponseData);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    /**
     * From here on, the methods come from BasketPayView. The start and finish progress calls use
     * separate AddToEndSingle tags, as the account loading pair does.
     */
    @Override
    public void startLoadingRecurrentPayment() {
        StartLoadingRecurrentPaymentCommand startLoadingRecurrentPaymentCommand
                = new StartLoadingRecurrentPaymentCommand();
        viewCommands.beforeApply(startLoadingRecurrentPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.startLoadingRecurrentPayment();
        }

        viewCommands.afterApply(startLoadingRecurrentPaymentCommand);
    }

    @Override
    public void finishLoadingRecurrentPayment() {
        FinishLoadingRecurrentPaymentCommand finishLoadingRecurrentPaymentCommand
                = new FinishLoadingRecurrentPaymentCommand();
        viewCommands.beforeApply(finishLoadingRecurrentPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.finishLoadingRecurrentPayment();
        }

        viewCommands.afterApply(finishLoadingRecurrentPaymentCommand);
    }

    /**
     * Show and hide have different tags. After showRecurrentError(e) and then
     * hideRecurrentError(), the queue holds both, so replay shows the error and then hides it.
     */
    @Override
    public void showRecurrentError(Throwable throwable) {
        ShowRecurrentErrorCommand showRecurrentErrorCommand
                = new ShowRecurrentErrorCommand(throwable);
        viewCommands.beforeApply(showRecurrentErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.showRecurrentError(throwable);
        }

        viewCommands.afterApply(showRecurrentErrorCommand);
    }

    /**
     * Hiding does not remove the stored error command; it only appends or moves its own command to
     * the end.
     */
    @Override
    public void hideRecurrentError() {
        HideRecurrentErrorCommand hideRecurrentErrorCommand
                = new HideRecurrentErrorCommand();
        viewCommands.beforeApply(hideRecurrentErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.hideRecurrentError();
        }

        viewCommands.afterApply(hideRecurrentErrorCommand);
    }

    /**
     * The success message stays stored after it has been shown, so each newly attached view
     * receives it again until another success call replaces it.
     */
    @Override
    public void successRecurrentPayment(String message) {
        SuccessRecurrentPaymentCommand successRecurrentPaymentCommand
                = new SuccessRecurrentPaymentCommand(message);
        viewCommands.beforeApply(successRecurrentPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.successRecurrentPayment(message);
        }

        viewCommands.afterApply(successRecurrentPaymentCommand);
    }

    /**
     * Basket loading start and finish behave like the account loading pair: whichever of the two
     * was called last is replayed last.
     */
    @Override
    public void startGetBasket() {
        StartGetBasketCommand startGetBasketCommand = new StartGetBasketCommand();
        viewCommands.beforeApply(startGetBasketCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.startGetBasket();
        }

        viewCommands.afterApply(startGetBasketCommand);
    }

    @Override
    public void finishGetBasket() {
        FinishGetBasketCommand finishGetBasketCommand = new FinishGetBasketCommand();
        viewCommands.beforeApply(finishGetBasketCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.finishGetBasket();
        }

        viewCommands.afterApply(finishGetBasketCommand);
    }

    /**
     * bankUrl travels in a SingleExecuteStrategy command, unlike the AddToEndSingle progress calls
     * around it.
     */
    @Override
    public void basketRequestSucceed(String bankUrl) {
        BasketRequestSucceedCommand basketRequestSucceedCommand = new BasketRequestSucceedCommand(bankUrl);
        viewCommands.beforeApply(basketRequestSucceedCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.basketRequestSucceed(bankUrl);
        }

        viewCommands.afterApply(basketRequestSucceedCommand);
    }

    /**
     * The failure uses the same strategy as the success, under its own tag, and carries the
     * Throwable object itself.
     */
    @Override
    public void basketRequestFailed(Throwable throwable) {
        BasketRequestFailedCommand basketRequestFailedCommand = new BasketRequestFailedCommand(throwable);
        viewCommands.beforeApply(basketRequestFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.basketRequestFailed(throwable);
        }

        viewCommands.afterApply(basketRequestFailedCommand);
    }

    /**
     * Show and hide of the accept dialog use separate AddToEndSingle tags. After show and then
     * hide, both replay in that order, leaving a reattached view with the dialog closed.
     */
    @Override
    public void showAcceptPaymentDialog(String message) {
        ShowAcceptPaymentDialogCommand showAcceptPaymentDialogCommand
                = new ShowAcceptPaymentDialogCommand(message);
        viewCommands.beforeApply(showAcceptPaymentDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.showAcceptPaymentDialog(message);
        }

        viewCommands.afterApply(showAcceptPaymentDialogCommand);
    }

    @Override
    public void hideAcceptPaymentDialog() {
        HideAcceptPaymentDialogCommand hideAcceptPaymentDialogCommand
                = new HideAcceptPaymentDialogCommand();
        viewCommands.beforeApply(hideAcceptPaymentDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountsView view : views) {
            view.hideAcceptPaymentDialog();
        }

        viewCommands.afterApply(hideAcceptPaymentDialogCommand);
    }

    /**
     * The command classes are non-static inner classes with package-private constructors. The tag
     * string must be identical across calls of one method for AddToEndSingleStrategy to replace
     * the earlier stored command.
     */
    public class StartLoadAccountsCommand extends ViewCommand<AccountsView> {
        StartLoadAccountsCommand() {
            super("startLoadAccounts", AddToEndSingleStrategy.class);
        }

        /**
         * Replay reaches the view through apply, which repeats the call on one view with exactly
         * the arguments captured when the command was built.
         */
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

    /**
     * The field is final, but the list it refers to belongs to the caller and is not copied here.
     */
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

    /**
     * Because every field is final, a stored command always reflects the arguments of a single
     * setCheckedAccounts call.
     */
    public class SetCheckedAccountsCommand extends ViewCommand<AccountsView> {
        public final Set<Account> checkedAccounts;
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

    /**
     * The positions are held for apply; with SkipStrategy the command is never kept after the call
     * that built it.
     */
    public class MoveAccountCommand extends ViewCommand<AccountsView> {
        public final int fromPosition;
        public final int toPosition;

        MoveAccountCommand(int fromPosition, int toPosition) {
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

    /**
     * The array reference is stored as is, without a copy.
     */
    public class ShowAccountDetailsCommand extends ViewCommand<AccountsView> {
        public final Account account;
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

    /**
     * The command's storage behaviour comes entirely from SingleExecuteStrategy.
     */
    public class ShowEmailRequestMessageCommand extends ViewCommand<AccountsView> {
        ShowEmailRequestMessageCommand() {
            super("showEmailRequestMessage", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.showEmailRequestMessage();
        }
    }

    /**
     * This shares its strategy with the email request, so both are stored or dropped by the same
     * rule.
     */
    public class GoToProfileCommand extends ViewCommand<AccountsView> {
        GoToProfileCommand() {
            super("goToProfile", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(AccountsView mvpView) {
            mvpView.goToProfile();
        }
    }

    /**
     * As an AddToEndSingle command, hiding the dialog is replayed to views attached later.
     */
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

    /**
     * The field name differs from the constructor parameter, but apply passes that same
     * notification object to the view.
     */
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

    /**
     * The progress commands below carry no data; only the tag and the strategy decide their place
     * in the queue.
     */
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

    /**
     * A replay hands the view the original Throwable object, not a copy or a message.
     */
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

    /**
     * The message string is kept for as long as this tag stays in the queue.
     */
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

    /**
     * bankUrl remains available only as long as SingleExecuteStrategy keeps the command.
     */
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

    /**
     * This is stored or dropped by the same strategy as the success command, but under a different
     * tag.
     */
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

    /**
     * The dialog text is captured here so that a replay shows the same message.
     */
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

    /**
     * Its separate tag lets this command follow the show command in the queue instead of replacing
     * it.
     */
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
