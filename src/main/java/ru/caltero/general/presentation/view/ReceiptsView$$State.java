/*
 * Records every call made on the receipts view as a command and forwards it to each attached view,
 * so that a view attaching later can be brought up to date by replaying the recorded commands.
 * Each overriding method builds one command object and hands it to viewCommands.beforeApply so its
 * strategy updates the queue. It returns early when no view is attached; otherwise it calls the
 * same method on every view and then hands the command to afterApply. The inner command classes
 * hold the call's arguments and a strategy, and their apply methods repeat the call on a given
 * view.
 */
package ru.caltero.general.presentation.view;

import java.util.Date;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.caltero.general.presentation.model.data.Receipt;
import ru.caltero.general.presentation.model.data.ReceiptWithKKT;

/**
 * Callers reach the views through the ReceiptsView interface on this object; the views set and the
 * viewCommands queue used below are inherited from MvpViewState.
 */
public class ReceiptsView$$State extends MvpViewState<ReceiptsView> implements ReceiptsView {

    public ReceiptsView$$State() {
        super();
    }

    @Override
    public void startLoadingData() {
        StartLoadingDataCommand startLoadingDataCommand = new StartLoadingDataCommand();
        // beforeApply runs before the view check, so the call is recorded even with no view
        // attached. With AddToEndSingleStrategy it removes any earlier StartLoadingDataCommand
        // from the queue and appends this one, so only the latest call of this kind is kept.
        viewCommands.beforeApply(startLoadingDataCommand);

        // With no view attached the call ends here, already recorded; the queued command is
        // applied when a view attaches.
        if (hasNotView()) {
            return;
        }


        // Attached views get the call directly; the queue is not replayed here.
        for (ReceiptsView v : views) {
            v.startLoadingData();
        }

        // afterApply lets the strategy act once views have run the command; AddToEndSingleStrategy
        // leaves the command queued, so a view attaching later sees it again.
        viewCommands.afterApply(startLoadingDataCommand);
    }

    @Override
    public void finishLoadingData() {
        // Start and finish are separate command classes, so both can be queued at once, ordered by
        // their latest calls: start then finish gives [start, finish], and a second start moves
        // start to the end, giving [finish, start].
        FinishLoadingDataCommand finishLoadingDataCommand = new FinishLoadingDataCommand();
        viewCommands.beforeApply(finishLoadingDataCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : views) {
            v.finishLoadingData();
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


        for (ReceiptsView v : views) {
            v.endPagination();
        }

        viewCommands.afterApply(endPaginationCommand);
    }

    @Override
    public void setData(List<Receipt> data) {
        // The command keeps the caller's list reference, not a copy, so later changes to that list
        // are what a replay shows.
        SetDataCommand setDataCommand = new SetDataCommand(data);
        viewCommands.beforeApply(setDataCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : views) {
            v.setData(data);
        }

        viewCommands.afterApply(setDataCommand);
    }

    @Override
    public void startPagination() {
        // Like the loading pair, startPagination and endPagination keep one queued command each,
        // and whichever was called last is replayed last.
        StartPaginationCommand startPaginationCommand = new StartPaginationCommand();
        viewCommands.beforeApply(startPaginationCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : views) {
            v.startPagination();
        }

        viewCommands.afterApply(startPaginationCommand);
    }

    @Override
    public void addData(List<Receipt> data) {
        // addData also uses AddToEndSingleStrategy, so only the latest batch stays queued. After
        // setData(A), addData(B) and addData(C) the queue holds SetData(A) then AddData(C), and a
        // view attaching later gets A and C but not B.
        AddDataCommand addDataCommand = new AddDataCommand(data);
        viewCommands.beforeApply(addDataCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : views) {
            v.addData(data);
        }

        viewCommands.afterApply(addDataCommand);
    }

    @Override
    public void showError(Throwable ex) {
        // ShowErrorCommand uses OneExecutionStateStrategy: beforeApply queues it and afterApply
        // removes it once shown. With no view attached, the early return skips afterApply, so the
        // error waits in the queue and is shown once to the next view that attaches.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(ex);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : views) {
            v.showError(ex);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void toggleEmptyView(boolean hasData) {
        // Only the latest hasData value stays queued, so a replay restores the most recent
        // empty-view state.
        ToggleEmptyViewCommand toggleEmptyViewCommand = new ToggleEmptyViewCommand(hasData);
        viewCommands.beforeApply(toggleEmptyViewCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : views) {
            v.toggleEmptyView(hasData);
        }

        viewCommands.afterApply(toggleEmptyViewCommand);
    }

    @Override
    public void showStartDate(Date time) {
        // Start date and end date each keep their own latest command, so a replay restores both
        // independently.
        ShowStartDateCommand showStartDateCommand = new ShowStartDateCommand(time);
        viewCommands.beforeApply(showStartDateCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : views) {
            v.showStartDate(time);
        }

        viewCommands.afterApply(showStartDateCommand);
    }

    @Override
    public void showEndDate(Date time) {
        ShowEndDateCommand showEndDateCommand = new ShowEndDateCommand(time);
        viewCommands.beforeApply(showEndDateCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : views) {
            v.showEndDate(time);
        }

        viewCommands.afterApply(showEndDateCommand);
    }

    @Override
    public void showStartDateDialog(Date startDate) {
        // The dialog command stays queued after being shown, because AddToEndSingleStrategy does
        // nothing in afterApply. A view attaching later therefore opens the dialog again with the
        // last date passed.
        ShowStartDateDialogCommand showStartDateDialogCommand = new ShowStartDateDialogCommand(startDate);
        viewCommands.beforeApply(showStartDateDialogCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : views) {
            v.showStartDateDialog(startDate);
        }

        viewCommands.afterApply(showStartDateDialogCommand);
    }

    @Override
    public void showEndDateDialog(Date endDate) {
        ShowEndDateDialogCommand showEndDateDialogCommand = new ShowEndDateDialogCommand(endDate);
        viewCommands.beforeApply(showEndDateDialogCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : views) {
            v.showEndDateDialog(endDate);
        }

        viewCommands.afterApply(showEndDateDialogCommand);
    }

    @Override
    public void showReceiptsWithKKTList(List<ReceiptWithKKT> receipts, String basketGuid) {
        // Both arguments travel in one command, so a replay always pairs a receipts list with the
        // basketGuid it was sent with.
        ShowReceiptsWithKKTListCommand showReceiptsWithKKTListCommand = new ShowReceiptsWithKKTListCommand(receipts, basketGuid);
        viewCommands.beforeApply(showReceiptsWithKKTListCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : views) {
            v.showReceiptsWithKKTList(receipts, basketGuid);
        }

        viewCommands.afterApply(showReceiptsWithKKTListCommand);
    }

    /**
     * Each command class passes its method name as the tag and its strategy class to ViewCommand;
     * apply repeats the call on one view when the state is restored.
     */
    public class StartLoadingDataCommand extends ViewCommand<ReceiptsView> {
        StartLoadingDataCommand() {
            super("startLoadingData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.startLoadingData();
        }
    }

    public class FinishLoadingDataCommand extends ViewCommand<ReceiptsView> {
        FinishLoadingDataCommand() {
            super("finishLoadingData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.finishLoadingData();
        }
    }

    public class EndPaginationCommand extends ViewCommand<ReceiptsView> {
        EndPaginationCommand() {
            super("endPagination", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.endPagination();
        }
    }

    public class SetDataCommand extends ViewCommand<ReceiptsView> {
        public final List<Receipt> data;

        SetDataCommand(List<Receipt> data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.setData(data);
        }
    }

    public class StartPaginationCommand extends ViewCommand<ReceiptsView> {
        StartPaginationCommand() {
            super("startPagination", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.startPagination();
        }
    }

    public class AddDataCommand extends ViewCommand<ReceiptsView> {
        public final List<Receipt> data;

        AddDataCommand(List<Receipt> data) {
            super("addData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.addData(data);
        }
    }

    /**
     * This is the only command here built with OneExecutionStateStrategy, matching the annotation
     * on showError in ReceiptsView.
     */
    public class ShowErrorCommand extends ViewCommand<ReceiptsView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ToggleEmptyViewCommand extends ViewCommand<ReceiptsView> {
        public final boolean hasData;

        ToggleEmptyViewCommand(boolean hasData) {
            super("toggleEmptyView", AddToEndSingleStrategy.class);
            this.hasData = hasData;
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.toggleEmptyView(hasData);
        }
    }

    public class ShowStartDateCommand extends ViewCommand<ReceiptsView> {
        public final Date startDate;

        ShowStartDateCommand(Date startDate) {
            super("showStartDate", AddToEndSingleStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.showStartDate(startDate);
        }
    }

    public class ShowEndDateCommand extends ViewCommand<ReceiptsView> {
        public final Date endDate;

        ShowEndDateCommand(Date endDate) {
            super("showEndDate", AddToEndSingleStrategy.class);
            this.endDate = endDate;
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.showEndDate(endDate);
        }
    }

    public class ShowStartDateDialogCommand extends ViewCommand<ReceiptsView> {
        public final Date startDate;

        ShowStartDateDialogCommand(Date startDate) {
            super("showStartDateDialog", AddToEndSingleStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.showStartDateDialog(startDate);
        }
    }

    public class ShowEndDateDialogCommand extends ViewCommand<ReceiptsView> {
        public final Date endDate;

        ShowEndDateDialogCommand(Date endDate) {
            super("showEndDateDialog", AddToEndSingleStrategy.class);
            this.endDate = endDate;
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.showEndDateDialog(endDate);
        }
    }

    /**
     * The list is stored under the field name data, while the interface parameter is named
     * receipts; apply passes both fields back in the same order.
     */
    public class ShowReceiptsWithKKTListCommand extends ViewCommand<ReceiptsView> {
        public final List<ReceiptWithKKT> data;
        public final String basketGuid;

        ShowReceiptsWithKKTListCommand(List<ReceiptWithKKT> data, String basketGuid) {
            super("showReceiptsWithKKTList", AddToEndSingleStrategy.class);
            this.data = data;
            this.basketGuid = basketGuid;
        }

        @Override
        public void apply(ReceiptsView mvpView) {
            mvpView.showReceiptsWithKKTList(data, basketGuid);
        }
    }
}
