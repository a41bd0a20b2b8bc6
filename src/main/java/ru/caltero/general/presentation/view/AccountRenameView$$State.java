/*
 * Records calls made on the account renaming screen and forwards each to all attached views,
 * queueing commands so that a view attaching later is replayed the same calls. Each method wraps
 * its argument in a command and queues it, then returns early when no view is attached. Otherwise
 * it calls every view and then runs the strategy's post-delivery step. Only showAccount uses
 * SingleExecuteStrategy; the other six commands, closeScreen included, use AddToEndStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@SuppressWarnings("ALL")
public class AccountRenameView$$State extends MvpViewState<AccountRenameView> implements AccountRenameView {

    @Override
    public void startRenaming() {
        // A fresh command is built per call. AddToEndStrategy appends it without removing earlier
        // ones, so the queue grows by one command per call.
        StartRenamingCommand startRenamingCommand = new StartRenamingCommand();
        // The command is queued before the view check, so the call is remembered even while no
        // view is attached.
        viewCommands.beforeApply(startRenamingCommand);

        // Returning here skips afterApply, and the command stays queued for replay.
        if (hasNotView()) {
            return;
        }

        for (AccountRenameView view : views) {
            view.startRenaming();
        }

        viewCommands.afterApply(startRenamingCommand);
    }

    @Override
    public void finishRenaming() {
        FinishRenamingCommand finishRenamingCommand = new FinishRenamingCommand();
        viewCommands.beforeApply(finishRenamingCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountRenameView view : views) {
            view.finishRenaming();
        }

        viewCommands.afterApply(finishRenamingCommand);
    }

    @Override
    public void successRenaming() {
        SuccessRenamingCommand successRenamingCommand = new SuccessRenamingCommand();
        viewCommands.beforeApply(successRenamingCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountRenameView view : views) {
            view.successRenaming();
        }

        viewCommands.afterApply(successRenamingCommand);
    }

    @Override
    public void failedRenaming(String message) {
        // Captures the message so that a later replay passes the same text to the view.
        FailedRenamingCommand failedRenamingCommand = new FailedRenamingCommand(message);
        viewCommands.beforeApply(failedRenamingCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountRenameView view : views) {
            view.failedRenaming(message);
        }

        viewCommands.afterApply(failedRenamingCommand);
    }

    @Override
    public void showAccount(Account account) {
        // The account is held by the command and passed again on replay.
        ShowAccountCommand showAccountCommand = new ShowAccountCommand(account);
        viewCommands.beforeApply(showAccountCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountRenameView view : views) {
            view.showAccount(account);
        }

        viewCommands.afterApply(showAccountCommand);
    }

    @Override
    public void hideRenamingError() {
        // Example: failedRenaming then hideRenamingError queues both in that order, so replay
        // calls the failure handler and then hides the error.
        HideRenamingErrorCommand hideRenamingErrorCommand = new HideRenamingErrorCommand();
        viewCommands.beforeApply(hideRenamingErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountRenameView view : views) {
            view.hideRenamingError();
        }

        viewCommands.afterApply(hideRenamingErrorCommand);
    }

    @Override
    public void closeScreen() {
        // closeScreen is queued with AddToEndStrategy here. It therefore stays in the queue after
        // delivery and is replayed to a view that attaches later, once per call.
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
        viewCommands.beforeApply(closeScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountRenameView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(closeScreenCommand);
    }

    /**
     * Each command class gives its method name and strategy to the base class; apply repeats the
     * call on one view during replay.
     */
    public class StartRenamingCommand extends ViewCommand<AccountRenameView> {
        StartRenamingCommand() {
            super("startRenaming", AddToEndStrategy.class);
        }

        @Override
        public void apply(AccountRenameView mvpView) {
            mvpView.startRenaming();
        }
    }

    public class FinishRenamingCommand extends ViewCommand<AccountRenameView> {
        FinishRenamingCommand() {
            super("finishRenaming", AddToEndStrategy.class);
        }

        @Override
        public void apply(AccountRenameView mvpView) {
            mvpView.finishRenaming();
        }
    }

    public class SuccessRenamingCommand extends ViewCommand<AccountRenameView> {
        SuccessRenamingCommand() {
            super("successRenaming", AddToEndStrategy.class);
        }

        @Override
        public void apply(AccountRenameView mvpView) {
            mvpView.successRenaming();
        }
    }

    public class FailedRenamingCommand extends ViewCommand<AccountRenameView> {
        /**
         * Final copy of the failure message, replayed unchanged; null is kept as null.
         */
        public final String message;

        FailedRenamingCommand(String message) {
            super("failedRenaming", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AccountRenameView mvpView) {
            mvpView.failedRenaming(message);
        }
    }

    public class ShowAccountCommand extends ViewCommand<AccountRenameView> {
        /**
         * Final reference to the account passed to showAccount.
         */
        public final Account account;

        ShowAccountCommand(Account account) {
            // The only command in this class that uses SingleExecuteStrategy.
            super("showAccount", SingleExecuteStrategy.class);
            this.account = account;
        }

        @Override
        public void apply(AccountRenameView mvpView) {
            mvpView.showAccount(account);
        }
    }

    public class HideRenamingErrorCommand extends ViewCommand<AccountRenameView> {
        HideRenamingErrorCommand() {
            super("hideRenamingError", AddToEndStrategy.class);
        }

        @Override
        public void apply(AccountRenameView mvpView) {
            mvpView.hideRenamingError();
        }
    }

    public class CloseScreenCommand extends ViewCommand<AccountRenameView> {
        CloseScreenCommand() {
            super("closeScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(AccountRenameView mvpView) {
            mvpView.closeScreen();
        }
    }
}
