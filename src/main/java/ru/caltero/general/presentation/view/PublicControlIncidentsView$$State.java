/*
 * Queues and forwards PublicControlIncidentsView calls through the Moxy view state, so that an
 * incident list with loading, paging and empty states can be restored on a view that attaches
 * later. Each method records its command with beforeApply, returns early when no view is attached,
 * and otherwise calls every view and then afterApply. Every command except showError uses
 * add-to-end, which appends and never removes, so a re-attached view replays the full call history
 * in order; showError runs once.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.caltero.general.presentation.model.data.Incident;

public class PublicControlIncidentsView$$State extends MvpViewState<PublicControlIncidentsView> implements PublicControlIncidentsView {

    @Override
    public void startLoadingData() {
        // The command is recorded even without a view, and because add-to-end keeps it, each
        // attach replays this start before any later finish.
        StartLoadingDataCommand startLoadingDataCommand = new StartLoadingDataCommand();
        viewCommands.beforeApply(startLoadingDataCommand);

        if (hasNotView()) {
            return;
        }

        for (PublicControlIncidentsView view : views) {
            view.startLoadingData();
        }

        viewCommands.afterApply(startLoadingDataCommand);
    }

    @Override
    public void finishLoadingData() {
        FinishLoadingDataCommand finishLoadingDataCommand = new FinishLoadingDataCommand();
        viewCommands.beforeApply(finishLoadingDataCommand);

        // Without a view, the command stays in the queue and reaches the view only by replay.
        if (hasNotView()) {
            return;
        }

        for (PublicControlIncidentsView view : views) {
            view.finishLoadingData();
        }

        viewCommands.afterApply(finishLoadingDataCommand);
    }

    @Override
    public void endPagination() {
        EndPaginationCommand endPaginationCommand = new EndPaginationCommand();
        viewCommands.beforeApply(endPaginationCommand);

        if (hasNotView()) {
            return;
        }

        for (PublicControlIncidentsView view : views) {
            view.endPagination();
        }

        viewCommands.afterApply(endPaginationCommand);
    }

    @Override
    public void setData(List<Incident> data) {
        // setData and addData are both appended. After setData with a first page and addData with
        // a second page, a re-attached view gets setData and then addData, and so receives both
        // pages in the original order.
        SetDataCommand setDataCommand = new SetDataCommand(data);
        viewCommands.beforeApply(setDataCommand);

        if (hasNotView()) {
            return;
        }

        for (PublicControlIncidentsView view : views) {
            view.setData(data);
        }

        viewCommands.afterApply(setDataCommand);
    }

    @Override
    public void startPagination() {
        StartPaginationCommand startPaginationCommand = new StartPaginationCommand();
        // startPagination and endPagination are separate commands that are both kept, so their
        // replay order follows the original calls.
        viewCommands.beforeApply(startPaginationCommand);

        if (hasNotView()) {
            return;
        }

        for (PublicControlIncidentsView view : views) {
            view.startPagination();
        }

        viewCommands.afterApply(startPaginationCommand);
    }

    @Override
    public void addData(List<Incident> data) {
        AddDataCommand addDataCommand = new AddDataCommand(data);
        viewCommands.beforeApply(addDataCommand);

        if (hasNotView()) {
            return;
        }

        for (PublicControlIncidentsView view : views) {
            view.addData(data);
        }

        viewCommands.afterApply(addDataCommand);
    }

    @Override
    public void showError(Throwable error) {
        // This is the only one-execution command: it is queued while no view is attached, shown
        // once on the next attach, and then removed by afterApply.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PublicControlIncidentsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void toggleEmptyView(boolean hasData) {
        // Every toggle is kept and replayed in order, so the view ends with the last recorded
        // hasData value.
        ToggleEmptyViewCommand toggleEmptyViewCommand = new ToggleEmptyViewCommand(hasData);
        viewCommands.beforeApply(toggleEmptyViewCommand);

        if (hasNotView()) {
            return;
        }

        for (PublicControlIncidentsView view : views) {
            view.toggleEmptyView(hasData);
        }

        viewCommands.afterApply(toggleEmptyViewCommand);
    }

    /**
     * Commands for methods without arguments carry no fields, and apply simply repeats the call.
     */
    public class StartLoadingDataCommand extends ViewCommand<PublicControlIncidentsView> {
        StartLoadingDataCommand() {
            super("startLoadingData", AddToEndStrategy.class);
        }

        @Override
        public void apply(PublicControlIncidentsView view) {
            view.startLoadingData();
        }
    }

    public class FinishLoadingDataCommand extends ViewCommand<PublicControlIncidentsView> {
        FinishLoadingDataCommand() {
            super("finishLoadingData", AddToEndStrategy.class);
        }

        @Override
        public void apply(PublicControlIncidentsView view) {
            view.finishLoadingData();
        }
    }

    public class EndPaginationCommand extends ViewCommand<PublicControlIncidentsView> {
        EndPaginationCommand() {
            super("endPagination", AddToEndStrategy.class);
        }

        @Override
        public void apply(PublicControlIncidentsView view) {
            view.endPagination();
        }
    }

    public class SetDataCommand extends ViewCommand<PublicControlIncidentsView> {
        /**
         * Holds the list reference as passed, so a replay shows the list's contents as they are at
         * replay time.
         */
        public final List<Incident> data;

        SetDataCommand(List<Incident> data) {
            super("setData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(PublicControlIncidentsView view) {
            view.setData(data);
        }
    }

    public class StartPaginationCommand extends ViewCommand<PublicControlIncidentsView> {
        StartPaginationCommand() {
            super("startPagination", AddToEndStrategy.class);
        }

        @Override
        public void apply(PublicControlIncidentsView view) {
            view.startPagination();
        }
    }

    public class AddDataCommand extends ViewCommand<PublicControlIncidentsView> {
        public final List<Incident> data;

        AddDataCommand(List<Incident> data) {
            super("addData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(PublicControlIncidentsView view) {
            view.addData(data);
        }
    }

    public class ShowErrorCommand extends ViewCommand<PublicControlIncidentsView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PublicControlIncidentsView view) {
            view.showError(throwable);
        }
    }

    public class ToggleEmptyViewCommand extends ViewCommand<PublicControlIncidentsView> {
        /**
         * hasData is captured for each call, so every replayed toggle uses the value it was made
         * with.
         */
        public final boolean hasData;

        ToggleEmptyViewCommand(boolean hasData) {
            super("toggleEmptyView", AddToEndStrategy.class);
            this.hasData = hasData;
        }

        @Override
        public void apply(PublicControlIncidentsView view) {
            view.toggleEmptyView(hasData);
        }
    }
}
