/*
 * Sits between a presenter and the feedback-subjects views: the presenter calls it as if it were
 * the view, and it both queues and forwards each call. Every method runs the same steps in the
 * same order: beforeApply, then the view check, then delivery, then afterApply. The nested command
 * classes hold the arguments so that apply can repeat the call during replay. The inherited
 * viewCommands queue and views set are the only shared state.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.caltero.general.presentation.model.data.Feedback;

/**
 * Records each call as a command in viewCommands, then forwards it to every attached view. All
 * commands but showError use AddToEndStrategy, so the queue only grows and a reattached view gets
 * the whole call history in order. For example, setData, startPagination, addData, endPagination is replayed
 * as those four calls.
 */
public class FeedbackSubjectsView$$State extends MvpViewState<ru.caltero.general.presentation.view.FeedbackSubjectsView> implements ru.caltero.general.presentation.view.FeedbackSubjectsView
{
    @Override
    public void startLoadingData()
    {
        // A fresh command object is built on every call, so two calls leave two separate entries
        // in the queue.
        ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.StartLoadingDataCommand startLoadingDataCommand
                = new ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.StartLoadingDataCommand();
        // Recording comes before the view check, so a call made while no view is attached is still
        // queued and reaches the view once it attaches.
        viewCommands.beforeApply(startLoadingDataCommand);

        // With no view attached the method stops here, which also skips afterApply; for
        // AddToEndStrategy that changes nothing, since the command is already queued.
        if (hasNotView())
        {
            return;
        }

        // Every currently attached view gets the call directly; the queue is not used for this
        // delivery, only for later replay.
        for (ru.caltero.general.presentation.view.FeedbackSubjectsView view : views) {
            view.startLoadingData();
        }

        // afterApply runs only after all attached views were called, so the strategy acts on a
        // command that has really been delivered.
        viewCommands.afterApply(startLoadingDataCommand);
    }

    @Override
    public void finishLoadingData()
    {
        ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.FinishLoadingDataCommand finishLoadingDataCommand
                = new ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.FinishLoadingDataCommand();
        viewCommands.beforeApply(finishLoadingDataCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.FeedbackSubjectsView view : views) {
            view.finishLoadingData();
        }

        viewCommands.afterApply(finishLoadingDataCommand);
    }

    @Override
    public void endPagination()
    {
        ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.EndPaginationCommand endPaginationCommand
                = new ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.EndPaginationCommand();
        viewCommands.beforeApply(endPaginationCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.FeedbackSubjectsView view : views) {
            view.endPagination();
        }

        viewCommands.afterApply(endPaginationCommand);
    }

    @Override
    public void setData(List<Feedback> data)
    {
        // setData and addData wrap the caller's list without copying it, so the queued command
        // points at the same list object the views received.
        ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.SetDataCommand setDataCommand
                = new ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.SetDataCommand(data);
        viewCommands.beforeApply(setDataCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.FeedbackSubjectsView view : views) {
            view.setData(data);
        }

        viewCommands.afterApply(setDataCommand);
    }

    @Override
    public void startPagination()
    {
        ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.StartPaginationCommand startPaginationCommand
                = new ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.StartPaginationCommand();
        viewCommands.beforeApply(startPaginationCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.FeedbackSubjectsView view : views) {
            view.startPagination();
        }

        viewCommands.afterApply(startPaginationCommand);
    }

    @Override
    public void addData(List<Feedback> data)
    {
        // Each addData call adds its own entry, so a replay repeats every setData and every
        // addData in call order, earlier pages included.
        ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.AddDataCommand addDataCommand
                = new ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.AddDataCommand(data);
        viewCommands.beforeApply(addDataCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.FeedbackSubjectsView view : views) {
            view.addData(data);
        }

        viewCommands.afterApply(addDataCommand);
    }

    @Override
    public void showError(Throwable t)
    {
        ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.ShowErrorCommand showErrorCommand
                = new ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.ShowErrorCommand(t);
        // Errors are delivered once and are not replayed to views that attach later.
        viewCommands.beforeApply(showErrorCommand);

        // Under OneExecutionStateStrategy beforeApply added the command to the queue; returning
        // here leaves it queued, so a view that attaches later receives this error once.
        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.FeedbackSubjectsView view : views) {
            view.showError(t);
        }

        // For OneExecutionStateStrategy afterApply removes the command again, so once the attached
        // views have it the error is gone from the queue.
        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void toggleEmptyView(boolean hasData)
    {
        // The flag is replayed per call; for example toggleEmptyView(false) then
        // toggleEmptyView(true) are both kept, and a reattached view sees false, then true, ending
        // on true.
        ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.ToggleEmptyViewCommand toggleEmptyViewCommand
                = new ru.caltero.general.presentation.view.FeedbackSubjectsView$$State.ToggleEmptyViewCommand(hasData);
        viewCommands.beforeApply(toggleEmptyViewCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.FeedbackSubjectsView view : views) {
            view.toggleEmptyView(hasData);
        }

        viewCommands.afterApply(toggleEmptyViewCommand);
    }

    /**
     * Each command class pairs a tag, the method name, with a strategy class, and apply repeats
     * the original call on one view when the queue is replayed.
     */
    public class StartLoadingDataCommand extends ViewCommand<ru.caltero.general.presentation.view.FeedbackSubjectsView>
    {
        StartLoadingDataCommand()
        {
            // AddToEndStrategy appends this command without touching earlier ones, so repeated
            // loading starts and finishes all stay in the queue.
            super("startLoadingData", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.FeedbackSubjectsView mvpView)
        {
            mvpView.startLoadingData();
        }
    }


    public class FinishLoadingDataCommand extends ViewCommand<ru.caltero.general.presentation.view.FeedbackSubjectsView>
    {
        FinishLoadingDataCommand()
        {
            super("finishLoadingData", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.FeedbackSubjectsView mvpView)
        {
            mvpView.finishLoadingData();
        }
    }


    public class EndPaginationCommand extends ViewCommand<ru.caltero.general.presentation.view.FeedbackSubjectsView>
    {
        EndPaginationCommand()
        {
            super("endPagination", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.FeedbackSubjectsView mvpView)
        {
            mvpView.endPagination();
        }
    }


    public class SetDataCommand extends ViewCommand<ru.caltero.general.presentation.view.FeedbackSubjectsView>
    {
        /**
         * Holds the list passed to setData; changes the caller makes to that list later also
         * appear when this command is replayed.
         */
        public final List<Feedback> data;

        SetDataCommand(List<Feedback> data)
        {
            super("setData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.FeedbackSubjectsView mvpView)
        {
            mvpView.setData(data);
        }
    }


    public class StartPaginationCommand extends ViewCommand<ru.caltero.general.presentation.view.FeedbackSubjectsView>
    {
        StartPaginationCommand()
        {
            super("startPagination", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.FeedbackSubjectsView mvpView)
        {
            mvpView.startPagination();
        }
    }


    public class AddDataCommand extends ViewCommand<ru.caltero.general.presentation.view.FeedbackSubjectsView>
    {
        /**
         * Same reference rule as SetDataCommand.data: the page is replayed as the list object
         * holds it now, not as it was when addData was called.
         */
        public final List<Feedback> data;

        AddDataCommand(List<Feedback> data)
        {
            super("addData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.FeedbackSubjectsView mvpView)
        {
            mvpView.addData(data);
        }
    }


    public class ShowErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.FeedbackSubjectsView>
    {
        /**
         * The throwable is kept on the command so that a view attaching while it is still queued
         * receives the same error object.
         */
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable)
        {
            // OneExecutionStateStrategy makes this the only command in this class that leaves the
            // queue once delivered.
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.FeedbackSubjectsView mvpView)
        {
            mvpView.showError(throwable);
        }
    }


    public class ToggleEmptyViewCommand extends ViewCommand<ru.caltero.general.presentation.view.FeedbackSubjectsView>
    {
        /**
         * The primitive flag is captured by value at the time of the call.
         */
        public final boolean hasData;

        ToggleEmptyViewCommand(boolean hasData)
        {
            super("toggleEmptyView", AddToEndStrategy.class);
            this.hasData = hasData;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.FeedbackSubjectsView mvpView)
        {
            mvpView.toggleEmptyView(hasData);
        }
    }
}
