/*
 * Records calls made on the account details screen and forwards each to all attached views,
 * queueing commands so that a view attaching later is brought to the same state. Each method
 * builds a command holding its argument and queues it, then returns early if no view is attached.
 * Otherwise it calls every view and then runs the strategy's post-delivery step. showError uses
 * SingleExecuteStrategy; the other five commands use AddToEndSingleStrategy and so keep at most
 * one queued command of each kind.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.network.data.RassrochkaInfoResponse;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@SuppressWarnings("ALL")
public class AccountView$$State extends MvpViewState<AccountView> implements AccountView {

    @Override
    public void showAccount(Account account) {
        ShowAccountCommand showAccountCommand = new ShowAccountCommand(account);
        // AddToEndSingleStrategy drops a previously queued showAccount before appending this one,
        // so replay shows only the most recent account.
        viewCommands.beforeApply(showAccountCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountView view : views) {
            view.showAccount(account);
        }

        viewCommands.afterApply(showAccountCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Example: showProgress, hideProgress, showProgress leaves hideProgress then showProgress
        // queued, since the second showProgress replaces the first and moves to the end. A view
        // attaching later therefore ends with the showProgress call.
        viewCommands.beforeApply(showProgressCommand);

        // With no view attached, the method returns before afterApply and the command stays queued
        // for replay.
        if (hasNotView()) {
            return;
        }

        for (AccountView view : views) {
            view.showProgress();
        }

        // Runs the strategy's post-delivery step only when the views were called.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void failedLoadAccount() {
        FailedLoadAccountCommand failedLoadAccountCommand = new FailedLoadAccountCommand();
        viewCommands.beforeApply(failedLoadAccountCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountView view : views) {
            view.failedLoadAccount();
        }

        viewCommands.afterApply(failedLoadAccountCommand);
    }

    @Override
    public void showError(Throwable t) {
        // The throwable itself is kept in the command, so replay passes the same exception object.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(t);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountView view : views) {
            view.showError(t);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void setRassrochkaInfo(RassrochkaInfoResponse.RassrochkaInfo rassrochkaInfo) {
        // Only the most recent setRassrochkaInfo command stays queued, by the same replacement
        // rule as showAccount.
        SetRassrochkaInfoCommand setRassrochkaInfoCommand = new SetRassrochkaInfoCommand(rassrochkaInfo);
        viewCommands.beforeApply(setRassrochkaInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountView view : views) {
            view.setRassrochkaInfo(rassrochkaInfo);
        }

        viewCommands.afterApply(setRassrochkaInfoCommand);
    }

    /**
     * Each command class gives its method name and strategy to the base class; apply repeats the
     * call on one view during replay.
     */
    public class ShowAccountCommand extends ViewCommand<AccountView> {
        public final Account account;

        ShowAccountCommand(Account account) {
            super("showAccount", AddToEndSingleStrategy.class);
            this.account = account;
        }

        @Override
        public void apply(AccountView mvpView) {
            mvpView.showAccount(account);
        }
    }

    public class ShowProgressCommand extends ViewCommand<AccountView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<AccountView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class FailedLoadAccountCommand extends ViewCommand<AccountView> {
        FailedLoadAccountCommand() {
            super("failedLoadAccount", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountView mvpView) {
            mvpView.failedLoadAccount();
        }
    }

    public class ShowErrorCommand extends ViewCommand<AccountView> {
        /**
         * Final reference to the exception given to showError; it stays reachable for as long as
         * the command is queued.
         */
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            // The only command in this class queued under SingleExecuteStrategy.
            super("showError", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(AccountView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class SetRassrochkaInfoCommand extends ViewCommand<AccountView> {
        public final RassrochkaInfoResponse.RassrochkaInfo rassrochkaInfo;

        SetRassrochkaInfoCommand(RassrochkaInfoResponse.RassrochkaInfo rassrochkaInfo) {
            super("setRassrochkaInfo", AddToEndSingleStrategy.class);
            this.rassrochkaInfo = rassrochkaInfo;
        }

        @Override
        public void apply(AccountView mvpView) {
            mvpView.setRassrochkaInfo(rassrochkaInfo);
        }
    }
}
