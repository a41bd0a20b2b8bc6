/*
 * Stands between a notifications presenter and however many NotificationsView instances are
 * attached. Each interface call is wrapped in a command object, recorded in the inherited
 * viewCommands queue, forwarded to every attached view, and then handed back to the queue. Every
 * public method follows the same order: beforeApply, the hasNotView early return, the loop over
 * views, then afterApply. Each inner command class keeps the call's arguments so that apply can
 * repeat the call on a view later. Loading, pagination, data and empty-state calls use
 * AddToEndStrategy, so every call is kept and replayed in sequence; showError uses
 * OneExecutionStateStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Extends MvpViewState, which supplies the views collection and the viewCommands queue that every
 * method below shares; that queue is the record a newly attaching view is brought up to date from.
 */
public class NotificationsView$$State extends MvpViewState<ru.caltero.general.presentation.view.NotificationsView> implements ru.caltero.general.presentation.view.NotificationsView
{
    /**
     * Records the call before checking for views, so it is kept even when nothing is attached;
     * with no view the method returns before afterApply, leaving the command in the queue as
     * beforeApply placed it.
     */
    @Override
    public void startLoadingData()
    {
        ru.caltero.general.presentation.view.NotificationsView$$State.StartLoadingDataCommand startLoadingDataCommand
                = new ru.caltero.general.presentation.view.NotificationsView$$State.StartLoadingDataCommand();
        // Must run before the hasNotView check: recording first is what lets a view that attaches
        // later still receive this call.
        viewCommands.beforeApply(startLoadingDataCommand);

        if (hasNotView()) {
            return;
        }

        // views can hold several views, and each one receives the same call.
        for (ru.caltero.general.presentation.view.NotificationsView view : views) {
            view.startLoadingData();
        }

        // Reached only after every attached view has handled the call; it lets the command's
        // strategy adjust the queue once delivery is done, and it is skipped entirely when no view
        // is attached.
        viewCommands.afterApply(startLoadingDataCommand);
    }

    /**
     * Holds no arguments; the tag string names the view method, and AddToEndStrategy appends every
     * instance, so three calls leave three queued commands.
     */
    public class StartLoadingDataCommand extends ViewCommand<ru.caltero.general.presentation.view.NotificationsView> {
        StartLoadingDataCommand()
        {
            super("startLoadingData", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.NotificationsView mvpView) {
            mvpView.startLoadingData();
        }
    }

    /**
     * Same record-then-deliver order as startLoadingData; because both use AddToEndStrategy, a
     * start followed by a finish are both kept and replayed in that order, so a reattached view
     * ends with loading finished rather than stuck loading.
     */
    @Override
    public void finishLoadingData()
    {
        ru.caltero.general.presentation.view.NotificationsView$$State.FinishLoadingDataCommand finishLoadingDataCommand
                = new ru.caltero.general.presentation.view.NotificationsView$$State.FinishLoadingDataCommand();
        viewCommands.beforeApply(finishLoadingDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.NotificationsView view : views) {
            view.finishLoadingData();
        }

        viewCommands.afterApply(finishLoadingDataCommand);
    }

    public class FinishLoadingDataCommand extends ViewCommand<ru.caltero.general.presentation.view.NotificationsView> {
        FinishLoadingDataCommand()
        {
            super("finishLoadingData", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.NotificationsView mvpView) {
            mvpView.finishLoadingData();
        }
    }

    /**
     * Pagination start is recorded and delivered like the loading calls; each call adds one more
     * command to the queue.
     */
    @Override
    public void startPagination()
    {
        ru.caltero.general.presentation.view.NotificationsView$$State.StartPaginationCommand startPaginationCommand
                = new ru.caltero.general.presentation.view.NotificationsView$$State.StartPaginationCommand();
        viewCommands.beforeApply(startPaginationCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.NotificationsView view : views) {
            view.startPagination();
        }

        viewCommands.afterApply(startPaginationCommand);
    }

    public class StartPaginationCommand extends ViewCommand<ru.caltero.general.presentation.view.NotificationsView> {
        StartPaginationCommand()
        {
            super("startPagination", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.NotificationsView mvpView) {
            mvpView.startPagination();
        }
    }

    /**
     * Pairs with startPagination in replay order: a queue of start then end leaves a reattached
     * view in the ended state.
     */
    @Override
    public void endPagination()
    {
        ru.caltero.general.presentation.view.NotificationsView$$State.EndPaginationCommand endPaginationCommand
                = new ru.caltero.general.presentation.view.NotificationsView$$State.EndPaginationCommand();
        viewCommands.beforeApply(endPaginationCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.NotificationsView view : views) {
            view.endPagination();
        }

        viewCommands.afterApply(endPaginationCommand);
    }

    public class EndPaginationCommand extends ViewCommand<ru.caltero.general.presentation.view.NotificationsView> {
        EndPaginationCommand()
        {
            super("endPagination", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.NotificationsView mvpView) {
            mvpView.endPagination();
        }
    }

    /**
     * The command keeps the same list reference it was given, not a copy, so any later change to
     * that list is what a replay will hand to the view.
     */
    @Override
    public void setData(final java.util.List<ru.caltero.general.presentation.model.data.Notification> data)
    {
        ru.caltero.general.presentation.view.NotificationsView$$State.SetDataCommand setDataCommand
                = new ru.caltero.general.presentation.view.NotificationsView$$State.SetDataCommand(data);
        viewCommands.beforeApply(setDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.NotificationsView view : views) {
            view.setData(data);
        }

        viewCommands.afterApply(setDataCommand);
    }

    /**
     * AddToEndStrategy keeps every setData call, so after setData(A) and then setData(B), a new
     * view is handed A and then B, ending on B.
     */
    public class SetDataCommand extends ViewCommand<ru.caltero.general.presentation.view.NotificationsView> {
        public final java.util.List<ru.caltero.general.presentation.model.data.Notification> data;

        SetDataCommand(java.util.List<ru.caltero.general.presentation.model.data.Notification> data)
        {
            super("setData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.NotificationsView mvpView) {
            mvpView.setData(data);
        }
    }

    /**
     * Replay order matters here: with setData(first page) and then addData(second page) queued, a
     * new view receives the same two calls in the same order; dropping or swapping either would
     * leave it with a different list.
     */
    @Override
    public void addData(final java.util.List<ru.caltero.general.presentation.model.data.Notification> data)
    {
        ru.caltero.general.presentation.view.NotificationsView$$State.AddDataCommand addDataCommand
                = new ru.caltero.general.presentation.view.NotificationsView$$State.AddDataCommand(data);
        viewCommands.beforeApply(addDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.NotificationsView view : views) {
            view.addData(data);
        }

        viewCommands.afterApply(addDataCommand);
    }

    public class AddDataCommand extends ViewCommand<ru.caltero.general.presentation.view.NotificationsView> {
        public final java.util.List<ru.caltero.general.presentation.model.data.Notification> data;

        AddDataCommand(java.util.List<ru.caltero.general.presentation.model.data.Notification> data)
        {
            super("addData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.NotificationsView mvpView) {
            mvpView.addData(data);
        }
    }

    /**
     * The flag is captured by value when the call is made; with toggleEmptyView(false) and then
     * toggleEmptyView(true) queued, a new view sees both and ends on true.
     */
    @Override
    public void toggleEmptyView(final boolean hasData)
    {
        ru.caltero.general.presentation.view.NotificationsView$$State.ToggleEmptyViewCommand toggleEmptyViewCommand
                = new ru.caltero.general.presentation.view.NotificationsView$$State.ToggleEmptyViewCommand(hasData);
        viewCommands.beforeApply(toggleEmptyViewCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.NotificationsView view : views) {
            view.toggleEmptyView(hasData);
        }

        viewCommands.afterApply(toggleEmptyViewCommand);
    }

    public class ToggleEmptyViewCommand extends ViewCommand<ru.caltero.general.presentation.view.NotificationsView> {
        public final boolean hasData;

        ToggleEmptyViewCommand(boolean hasData)
        {
            super("toggleEmptyView", AddToEndStrategy.class);
            this.hasData = hasData;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.NotificationsView mvpView) {
            mvpView.toggleEmptyView(hasData);
        }
    }

    @Override
    public void showError(Throwable error)
    {
        ru.caltero.general.presentation.view.NotificationsView$$State.ShowErrorCommand showErrorCommand
                = new ru.caltero.general.presentation.view.NotificationsView$$State.ShowErrorCommand(error);
        // Errors use OneExecutionStateStrategy, so each recorded error is delivered once and is not
        // replayed to views that attach later.
        viewCommands.beforeApply(showErrorCommand);

        // With no view attached, this return skips afterApply, so the error stays in the queue and
        // reaches the next view to attach.
        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.NotificationsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Stores the error under the field name throwable; apply passes that same object back to
     * showError.
     */
    public class ShowErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.NotificationsView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable error)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = error;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.NotificationsView mvpView) {
            mvpView.showError(throwable);
        }
    }

}
