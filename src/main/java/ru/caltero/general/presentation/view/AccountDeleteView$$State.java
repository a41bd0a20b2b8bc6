/*
 * Records calls made on the account deletion screen and forwards each to all attached views,
 * keeping commands queued so that a view attaching later is brought up to date. Each method builds
 * a command with its argument and queues it, then returns early when no view is attached.
 * Otherwise it calls every view and then lets the strategy finish. The four deletion-progress
 * commands use AddToEndStrategy, while showAccount and closeScreen use SingleExecuteStrategy,
 * matching the annotations on the interface.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@SuppressWarnings("ALL")
public class AccountDeleteView$$State extends MvpViewState<AccountDeleteView> implements AccountDeleteView {

    @Override
    public void startDeleting() {
        // AddToEndStrategy replaces nothing: each call appends a new command. Three startDeleting
        // calls therefore queue three commands, and all three replay into a view attaching later.
        StartDeletingCommand startDeletingCommand = new StartDeletingCommand();
        viewCommands.beforeApply(startDeletingCommand);

        // With no view attached, the method returns before afterApply, so the queued command waits
        // for replay.
        if (hasNotView()) {
            return;
        }

        for (AccountDeleteView view : views) {
            view.startDeleting();
        }

        // The strategy's post-delivery step runs only after the views were actually called.
        viewCommands.afterApply(startDeletingCommand);
    }

    @Override
    public void finishDeleting() {
        FinishDeletingCommand finishDeletingCommand = new FinishDeletingCommand();
        viewCommands.beforeApply(finishDeletingCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountDeleteView view : views) {
            view.finishDeleting();
        }

        viewCommands.afterApply(finishDeletingCommand);
    }

    @Override
    public void successDeleting() {
        SuccessDeletingCommand successDeletingCommand = new SuccessDeletingCommand();
        viewCommands.beforeApply(successDeletingCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountDeleteView view : views) {
            view.successDeleting();
        }

        viewCommands.afterApply(successDeletingCommand);
    }

    @Override
    public void failedDeleting(String message) {
        // The message is stored in the command so that replay passes the same text.
        FailedDeletingCommand failedDeletingCommand = new FailedDeletingCommand(message);
        viewCommands.beforeApply(failedDeletingCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountDeleteView view : views) {
            view.failedDeleting(message);
        }

        viewCommands.afterApply(failedDeletingCommand);
    }

    @Override
    public void showAccount(Account account) {
        // The account reference is kept in the command and handed to views again on replay.
        ShowAccountCommand showAccountCommand = new ShowAccountCommand(account);
        viewCommands.beforeApply(showAccountCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountDeleteView view : views) {
            view.showAccount(account);
        }

        viewCommands.afterApply(showAccountCommand);
    }

    @Override
    public void closeScreen() {
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
        viewCommands.beforeApply(closeScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountDeleteView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(closeScreenCommand);
    }

    /**
     * Each command class pairs a method name with the strategy class used by the queue; apply
     * repeats the call on one view during replay.
     */
    public class StartDeletingCommand extends ViewCommand<AccountDeleteView> {
        StartDeletingCommand() {
            super("startDeleting", AddToEndStrategy.class);
        }

        @Override
        public void apply(AccountDeleteView mvpView) {
            mvpView.startDeleting();
        }
    }

    public class FinishDeletingCommand extends ViewCommand<AccountDeleteView> {
        FinishDeletingCommand() {
            super("finishDeleting", AddToEndStrategy.class);
        }

        @Override
        public void apply(AccountDeleteView mvpView) {
            mvpView.finishDeleting();
        }
    }

    public class SuccessDeletingCommand extends ViewCommand<AccountDeleteView> {
        SuccessDeletingCommand() {
            super("successDeleting", AddToEndStrategy.class);
        }

        @Override
        public void apply(AccountDeleteView mvpView) {
            mvpView.successDeleting();
        }
    }

    public class FailedDeletingCommand extends ViewCommand<AccountDeleteView> {
        public final String message;

        FailedDeletingCommand(String message) {
            super("failedDeleting", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AccountDeleteView mvpView) {
            mvpView.failedDeleting(message);
        }
    }

    public class ShowAccountCommand extends ViewCommand<AccountDeleteView> {
        /**
         * Final reference to the account given to showAccount; the account stays reachable for as
         * long as the command stays queued.
         */
        public final Account account;

        ShowAccountCommand(Account account) {
            // Uses SingleExecuteStrategy, unlike the AddToEndStrategy of the deletion-progress
            // commands above.
            super("showAccount", SingleExecuteStrategy.class);
            this.account = account;
        }

        @Override
        public void apply(AccountDeleteView mvpView) {
            mvpView.showAccount(account);
        }
    }

    public class CloseScreenCommand extends ViewCommand<AccountDeleteView> {
        CloseScreenCommand() {
            super("closeScreen", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(AccountDeleteView mvpView) {
            mvpView.closeScreen();
        }
    }
}
