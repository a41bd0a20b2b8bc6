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
 * Queues every view call as a command so a view that attaches later gets the current state. Each
 * method records first and then forwards to the attached views.
 */
public class ReceiptsView$$State extends MvpViewState<ReceiptsView> implements ReceiptsView {

    public ReceiptsView$$State() {
        super();
    }

    @Override
    public void startLoadingData() {
        // Start and finish are separate commands and both stay queued. Whichever was called last
        // sits later in the queue and decides the replayed loading state.
        StartLoadingDataCommand startLoadingDataCommand = new StartLoadingDataCommand();
        // Recording happens before the no-view check. The command is queued even while no view is
        // attached and replays when one attaches.
        mViewCommands.beforeApply(startLoadingDataCommand);

        // With no view attached the call stops here: nothing is shown and afterApply is skipped,
        // so the command stays queued.
        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.startLoadingData();
        }

        // Runs only after every attached view got the call. This lets the strategy drop commands
        // that must execute only once.
        mViewCommands.afterApply(startLoadingDataCommand);
    }

    @Override
    public void finishLoadingData() {
        FinishLoadingDataCommand finishLoadingDataCommand = new FinishLoadingDataCommand();
        mViewCommands.beforeApply(finishLoadingDataCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.finishLoadingData();
        }

        mViewCommands.afterApply(finishLoadingDataCommand);
    }

    @Override
    public void endPagination() {
        EndPaginationCommand endPaginationCommand = new EndPaginationCommand();
        mViewCommands.beforeApply(endPaginationCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.endPagination();
        }

        mViewCommands.afterApply(endPaginationCommand);
    }

    @Override
    public void setData(List<Receipt> data) {
        // The list is stored by reference, not copied, so changes made to it later also appear
        // when the command is replayed.
        SetDataCommand setDataCommand = new SetDataCommand(data);
        mViewCommands.beforeApply(setDataCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.setData(data);
        }

        mViewCommands.afterApply(setDataCommand);
    }

    @Override
    public void startPagination() {
        // Pairs with endPagination the same way the loading commands pair, so the later call of
        // the two replays last.
        StartPaginationCommand startPaginationCommand = new StartPaginationCommand();
        mViewCommands.beforeApply(startPaginationCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.startPagination();
        }

        mViewCommands.afterApply(startPaginationCommand);
    }

    @Override
    public void addData(List<Receipt> data) {
        // A later addData replaces the queued one, so a reattached view replays only the most
        // recent appended batch.
        AddDataCommand addDataCommand = new AddDataCommand(data);
        mViewCommands.beforeApply(addDataCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.addData(data);
        }

        mViewCommands.afterApply(addDataCommand);
    }

    @Override
    public void showError(Throwable ex) {
        // After the loop the strategy drops this command, so it is not replayed. If no view is
        // attached, it waits in the queue.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(ex);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.showError(ex);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void toggleEmptyView(boolean hasData) {
        ToggleEmptyViewCommand toggleEmptyViewCommand = new ToggleEmptyViewCommand(hasData);
        mViewCommands.beforeApply(toggleEmptyViewCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.toggleEmptyView(hasData);
        }

        mViewCommands.afterApply(toggleEmptyViewCommand);
    }

    @Override
    public void showStartDate(Date time) {
        // Start and end dates are separate commands, so the latest value of each is replayed
        // independently.
        ShowStartDateCommand showStartDateCommand = new ShowStartDateCommand(time);
        mViewCommands.beforeApply(showStartDateCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.showStartDate(time);
        }

        mViewCommands.afterApply(showStartDateCommand);
    }

    @Override
    public void showEndDate(Date time) {
        ShowEndDateCommand showEndDateCommand = new ShowEndDateCommand(time);
        mViewCommands.beforeApply(showEndDateCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.showEndDate(time);
        }

        mViewCommands.afterApply(showEndDateCommand);
    }

    @Override
    public void showStartDateDialog(Date startDate) {
        ShowStartDateDialogCommand showStartDateDialogCommand = new ShowStartDateDialogCommand(startDate);
        mViewCommands.beforeApply(showStartDateDialogCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.showStartDateDialog(startDate);
        }

        mViewCommands.afterApply(showStartDateDialogCommand);
    }

    @Override
    public void showEndDateDialog(Date endDate) {
        ShowEndDateDialogCommand showEndDateDialogCommand = new ShowEndDateDialogCommand(endDate);
        mViewCommands.beforeApply(showEndDateDialogCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.showEndDateDialog(endDate);
        }

        mViewCommands.afterApply(showEndDateDialogCommand);
    }

    @Override
    public void showReceiptsWithKKTList(List<ReceiptWithKKT> receipts, String basketGuid) {
        // Both arguments travel in one command, so they are always replayed together.
        ShowReceiptsWithKKTListCommand showReceiptsWithKKTListCommand = new ShowReceiptsWithKKTListCommand(receipts, basketGuid);
        mViewCommands.beforeApply(showReceiptsWithKKTListCommand);

        if (hasNotView()) {
            return;
        }


        for (ReceiptsView v : mViews) {
            v.showReceiptsWithKKTList(receipts, basketGuid);
        }

        mViewCommands.afterApply(showReceiptsWithKKTListCommand);
    }

    /**
     * The tag equals the method name and the strategy matches the interface annotation. Keep both
     * in step with ReceiptsView.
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

    public class ShowErrorCommand extends ViewCommand<ReceiptsView> {
        public final Throwable throwable;

        /**
         * OneExecutionStateStrategy here mirrors the override on showError in ReceiptsView.
         */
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

        /**
         * The Date is held by reference, so mutating it after the call changes what replay shows.
         */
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
