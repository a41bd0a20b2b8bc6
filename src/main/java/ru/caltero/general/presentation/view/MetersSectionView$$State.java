/*
 * Mirrors MeterHistoryView$$State for the meters section screen: each of the six methods builds a
 * command, records it in viewCommands through beforeApply, forwards the call to each attached
 * view, and then calls afterApply. Every command here uses AddToEndSingleStrategy, matching the
 * single type-level annotation on MetersSectionView.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.Account;

/**
 * No per-method strategy is declared in MetersSectionView, so each command class here passes
 * AddToEndSingleStrategy to ViewCommand.
 */
public class MetersSectionView$$State extends MvpViewState<MetersSectionView> implements MetersSectionView {

    @Override
    public void startLoadAccounts() {
        StartLoadAccountsCommand startLoadAccountsCommand = new StartLoadAccountsCommand();
        // Recording happens before the view check, so a load started while no view is attached is
        // still replayed when one attaches.
        viewCommands.beforeApply(startLoadAccountsCommand);

        // Returning here skips afterApply and leaves the command queued for a later view.
        if (hasNotView()) {
            return;
        }

        for (MetersSectionView view : views) {
            view.startLoadAccounts();
        }

        // afterApply is reached only after every attached view received the call.
        viewCommands.afterApply(startLoadAccountsCommand);
    }

    @Override
    public void finishLoadAccounts() {
        FinishLoadAccountsCommand finishLoadAccountsCommand = new FinishLoadAccountsCommand();
        viewCommands.beforeApply(finishLoadAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (MetersSectionView view : views) {
            view.finishLoadAccounts();
        }

        viewCommands.afterApply(finishLoadAccountsCommand);
    }

    @Override
    public void showAccounts(List<Account> accounts) {
        ShowAccountsCommand showAccountsCommand = new ShowAccountsCommand(accounts);
        // Under AddToEndSingleStrategy a new accounts list replaces the earlier showAccounts
        // command instead of queuing a second one.
        viewCommands.beforeApply(showAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (MetersSectionView view : views) {
            view.showAccounts(accounts);
        }

        viewCommands.afterApply(showAccountsCommand);
    }

    @Override
    public void failedLoadAccounts() {
        FailedLoadAccountsCommand failedLoadAccountsCommand = new FailedLoadAccountsCommand();
        // The failure is a separate command from showAccounts, so both can stay queued and a new
        // view gets them in the order they were last recorded.
        viewCommands.beforeApply(failedLoadAccountsCommand);

        if (hasNotView()) {
            return;
        }

        for (MetersSectionView view : views) {
            view.failedLoadAccounts();
        }

        viewCommands.afterApply(failedLoadAccountsCommand);
    }

    @Override
    public void hideNoMetersMessage() {
        HideNoMetersMessageCommand hideNoMetersMessageCommand = new HideNoMetersMessageCommand();
        // Hide and show of the no-meters message are separate commands; after show then hide a new
        // view replays both and ends hidden, and a later show moves show to the end so it ends
        // visible.
        viewCommands.beforeApply(hideNoMetersMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (MetersSectionView view : views) {
            view.hideNoMetersMessage();
        }

        viewCommands.afterApply(hideNoMetersMessageCommand);
    }

    @Override
    public void showNoMetersMessage(String message) {
        ShowNoMetersMessageCommand showNoMetersMessageCommand = new ShowNoMetersMessageCommand(message);
        viewCommands.beforeApply(showNoMetersMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (MetersSectionView view : views) {
            view.showNoMetersMessage(message);
        }

        viewCommands.afterApply(showNoMetersMessageCommand);
    }

    public class ShowNoMetersMessageCommand extends ViewCommand<MetersSectionView> {
        /**
         * Holds the message text passed by the presenter so a replay shows the same text.
         */
        public final String message;

        ShowNoMetersMessageCommand(String message) {
            super("showNoMetersMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MetersSectionView mvpView) {
            mvpView.showNoMetersMessage(message);
        }
    }

    public class HideNoMetersMessageCommand extends ViewCommand<MetersSectionView> {
        HideNoMetersMessageCommand() {
            super("hideNoMetersMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MetersSectionView mvpView) {
            mvpView.hideNoMetersMessage();
        }
    }

    public class FailedLoadAccountsCommand extends ViewCommand<MetersSectionView> {
        FailedLoadAccountsCommand() {
            super("failedLoadAccounts", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MetersSectionView mvpView) {
            mvpView.failedLoadAccounts();
        }
    }

    public class ShowAccountsCommand extends ViewCommand<MetersSectionView> {
        /**
         * Keeps the list reference it was given without copying it; apply passes that same list to
         * each view.
         */
        public final List<Account> accounts;

        ShowAccountsCommand(List<Account> accounts) {
            super("showAccounts", AddToEndSingleStrategy.class);
            this.accounts = accounts;
        }

        @Override
        public void apply(MetersSectionView mvpView) {
            mvpView.showAccounts(accounts);
        }
    }

    public class FinishLoadAccountsCommand extends ViewCommand<MetersSectionView> {
        FinishLoadAccountsCommand() {
            super("finishLoadAccounts", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MetersSectionView mvpView) {
            mvpView.finishLoadAccounts();
        }
    }

    public class StartLoadAccountsCommand extends ViewCommand<MetersSectionView> {
        StartLoadAccountsCommand() {
            super("startLoadAccounts", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MetersSectionView mvpView) {
            mvpView.startLoadAccounts();
        }
    }
}
