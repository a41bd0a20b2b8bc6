/*
 * Records each call made on the legal-account list screen as a command object and forwards it to
 * every attached view, so that a view attaching later can be brought up to date by replaying the
 * stored commands. Each public method first builds its command and hands it to the command queue.
 * If no view is attached it returns early; otherwise it calls the same method on each view and
 * then reports completion to the queue. All eight command classes use AddToEndSingleStrategy, so
 * the queue keeps at most one command of each type, with the most recently issued at the end. Each
 * command's apply repeats the original call with its stored arguments.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.LegalAccount;

/**
 * Implements the view interface itself, so a presenter calls it exactly like a view; the views
 * collection and the viewCommands queue are inherited from MvpViewState.
 */
public class LegalAccountListView$$State extends MvpViewState<ru.caltero.general.presentation.view.LegalAccountListView> implements ru.caltero.general.presentation.view.LegalAccountListView
{
    /**
     * Worked example: calling showLegalAccountList(A), then componentError(), then
     * showLegalAccountList(B) leaves the queue as componentError followed by
     * showLegalAccountList(B). The strategy drops the earlier list command and appends the new
     * one, so a view attaching afterwards gets the error first and then list B.
     */
    public void showLegalAccountList(List<LegalAccount> legalAccounts)
    {
        ShowLegalAccountListCommand showLegalAccountListCommand = new ShowLegalAccountListCommand(legalAccounts);
        // Queuing happens before the view check, so the call is remembered even while no view is
        // attached; moving this below the early return would lose calls made in that window.
        viewCommands.beforeApply(showLegalAccountListCommand);

        // With no views the method stops here, so afterApply is skipped and the command lives only
        // in the queue until a view attaches and it is replayed.
        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.LegalAccountListView view: views)
        {
            view.showLegalAccountList(legalAccounts);
        }

        // Runs only after every attached view has received the call, letting the strategy react to
        // a completed delivery.
        viewCommands.afterApply(showLegalAccountListCommand);
    }

    /**
     * Follows the same record-then-forward order as above with no arguments; the error command
     * sits in the queue alongside any list command, so a new view is replayed both.
     */
    public void componentError()
    {
        ComponentErrorCommand componentErrorCommand = new ComponentErrorCommand();
        viewCommands.beforeApply(componentErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.LegalAccountListView view: views)
        {
            view.componentError();
        }

        viewCommands.afterApply(componentErrorCommand);
    }

    public void toggleToEmptyView()
    {
        ToggleToEmptyViewCommand toggleToEmptyViewCommand = new ToggleToEmptyViewCommand();
        viewCommands.beforeApply(toggleToEmptyViewCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.LegalAccountListView view: views)
        {
            view.toggleToEmptyView();
        }

        viewCommands.afterApply(toggleToEmptyViewCommand);
    }

    public void finishAddingAccount()
    {
        FinishAddingAccountCommand finishAddingAccountCommand = new FinishAddingAccountCommand();
        viewCommands.beforeApply(finishAddingAccountCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.LegalAccountListView view: views)
        {
            view.finishAddingAccount();
        }

        viewCommands.afterApply(finishAddingAccountCommand);
    }

    public void successAddingAccount()
    {
        SuccessAddingAccountCommand successAddingAccountCommand = new SuccessAddingAccountCommand();
        viewCommands.beforeApply(successAddingAccountCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.LegalAccountListView view: views)
        {
            view.successAddingAccount();
        }

        viewCommands.afterApply(successAddingAccountCommand);
    }

    /**
     * The throwable travels into the command so that a view attached later receives the same error
     * object; a second failure replaces the earlier failure command rather than adding another.
     */
    public void failedAddingAccount(Throwable throwable)
    {
        FailedAddingAccountCommand failedAddingAccountCommand = new FailedAddingAccountCommand(throwable);
        viewCommands.beforeApply(failedAddingAccountCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.LegalAccountListView view: views)
        {
            view.failedAddingAccount(throwable);
        }

        viewCommands.afterApply(failedAddingAccountCommand);
    }

    /**
     * The start, success, failure and finish commands for adding an account are separate types, so
     * each keeps its own queue entry. After a full add cycle, a newly attached view is replayed
     * whichever of them are still queued, in the order they were last issued.
     */
    public void startAddingAccount()
    {
        StartAddingAccountCommand startAddingAccountCommand = new StartAddingAccountCommand();
        viewCommands.beforeApply(startAddingAccountCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.LegalAccountListView view: views)
        {
            view.startAddingAccount();
        }

        viewCommands.afterApply(startAddingAccountCommand);
    }

    public void legalAccountsEmpty()
    {
        LegalAccountsEmptyCommand legalAccountsEmptyCommand = new LegalAccountsEmptyCommand();
        viewCommands.beforeApply(legalAccountsEmptyCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.LegalAccountListView view: views)
        {
            view.legalAccountsEmpty();
        }

        viewCommands.afterApply(legalAccountsEmptyCommand);
    }

    /**
     * Built by legalAccountsEmpty above; it is tagged with that method's name and strategy class,
     * and apply repeats the call on whichever view the queue replays it to.
     */
    public class LegalAccountsEmptyCommand extends ViewCommand<ru.caltero.general.presentation.view.LegalAccountListView>
    {
        LegalAccountsEmptyCommand()
        {
            super("legalAccountsEmpty", AddToEndSingleStrategy.class);
        }

        public void apply(ru.caltero.general.presentation.view.LegalAccountListView mvpView)
        {
            mvpView.legalAccountsEmpty();
        }
    }

    public class StartAddingAccountCommand extends ViewCommand<ru.caltero.general.presentation.view.LegalAccountListView>
    {
        StartAddingAccountCommand()
        {
            super("startAddingAccount", AddToEndSingleStrategy.class);
        }

        public void apply(ru.caltero.general.presentation.view.LegalAccountListView mvpView)
        {
            mvpView.startAddingAccount();
        }
    }

    /**
     * Holds the throwable passed to failedAddingAccount, so replaying reproduces the original
     * argument.
     */
    public class FailedAddingAccountCommand extends ViewCommand<ru.caltero.general.presentation.view.LegalAccountListView>
    {
        public final Throwable throwable;

        FailedAddingAccountCommand(Throwable throwable)
        {
            super("failedAddingAccount", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        public void apply(ru.caltero.general.presentation.view.LegalAccountListView mvpView)
        {
            mvpView.failedAddingAccount(throwable);
        }
    }

    public class SuccessAddingAccountCommand extends ViewCommand<ru.caltero.general.presentation.view.LegalAccountListView>
    {
        SuccessAddingAccountCommand()
        {
            super("successAddingAccount", AddToEndSingleStrategy.class);
        }

        public void apply(ru.caltero.general.presentation.view.LegalAccountListView mvpView)
        {
            mvpView.successAddingAccount();
        }
    }

    public class FinishAddingAccountCommand extends ViewCommand<ru.caltero.general.presentation.view.LegalAccountListView>
    {
        FinishAddingAccountCommand()
        {
            super("finishAddingAccount", AddToEndSingleStrategy.class);
        }

        public void apply(ru.caltero.general.presentation.view.LegalAccountListView mvpView)
        {
            mvpView.finishAddingAccount();
        }
    }

    public class ToggleToEmptyViewCommand extends ViewCommand<ru.caltero.general.presentation.view.LegalAccountListView>
    {
        ToggleToEmptyViewCommand()
        {
            super("toggleToEmptyView", AddToEndSingleStrategy.class);
        }

        public void apply(ru.caltero.general.presentation.view.LegalAccountListView mvpView)
        {
            mvpView.toggleToEmptyView();
        }
    }

    public class ComponentErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.LegalAccountListView>
    {
        ComponentErrorCommand()
        {
            super("componentError", AddToEndSingleStrategy.class);
        }

        public void apply(ru.caltero.general.presentation.view.LegalAccountListView mvpView)
        {
            mvpView.componentError();
        }
    }

    /**
     * Stores the list reference it was given rather than a copy, so changes made to that list
     * after the call are visible when the command is replayed.
     */
    public class ShowLegalAccountListCommand extends ViewCommand<ru.caltero.general.presentation.view.LegalAccountListView>
    {
        public final List<LegalAccount> legalAccounts;

        ShowLegalAccountListCommand(List<LegalAccount> legalAccounts)
        {
            super("showLegalAccountList", AddToEndSingleStrategy.class);
            this.legalAccounts = legalAccounts;
        }

        public void apply(ru.caltero.general.presentation.view.LegalAccountListView mvpView)
        {
            mvpView.showLegalAccountList(legalAccounts);
        }
    }
}
