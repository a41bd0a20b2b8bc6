/*
 * Sits between the presenter and any attached MeterHistoryView. Each of the ten interface methods
 * wraps its arguments in a matching command object, passes it to the command queue's beforeApply,
 * calls the same method on each attached view, and then calls afterApply. The queue in
 * viewCommands is the state shared by all methods, and the nested command classes let recorded
 * calls be repeated on views that attach later. Six commands use AddToEndSingleStrategy and four
 * use SingleExecuteStrategy, matching the annotations on MeterHistoryView, so a strategy changed
 * there must be changed in the matching command here too.
 */
package ru.caltero.general.presentation.view;

import java.util.Date;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.model.data.MeterHistory;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * Each call is recorded as a ViewCommand in viewCommands and then forwarded to every view in
 * views. A newly attached view receives what is still recorded.
 */
public class MeterHistoryView$$State extends MvpViewState<MeterHistoryView> implements MeterHistoryView {

    @Override
    public void showHistory(List<MeterHistory> meterHistories) {
        ShowHistoryCommand showHistoryCommand = new ShowHistoryCommand(meterHistories);
        // beforeApply runs before the view check so the call is recorded even when no view is
        // attached; under AddToEndSingleStrategy an earlier showHistory command is replaced, so a
        // returning view gets only the latest list.
        viewCommands.beforeApply(showHistoryCommand);

        // With no attached view the method returns early and afterApply is skipped, which leaves
        // the command queued for the next view to attach.
        if (hasNotView()) {
            return;
        }

        for (MeterHistoryView view : views) {
            view.showHistory(meterHistories);
        }

        // afterApply runs only after every attached view got the call, letting the strategy adjust
        // the queue once the command has been delivered.
        viewCommands.afterApply(showHistoryCommand);
    }

    @Override
    public void startLoadingHistory() {
        StartLoadingHistoryCommand startLoadingHistoryCommand = new StartLoadingHistoryCommand();
        // Start and finish are separate commands, so each keeps only its own latest entry; after
        // start then finish the queue ends with finish and a new view ends up not loading, while a
        // later start moves start to the end and a new view ends up loading.
        viewCommands.beforeApply(startLoadingHistoryCommand);

        if (hasNotView()) {
            return;
        }

        for (MeterHistoryView view : views) {
            view.startLoadingHistory();
        }

        viewCommands.afterApply(startLoadingHistoryCommand);
    }

    @Override
    public void finishLoadingHistory() {
        FinishLoadingHistoryCommand finishLoadingHistoryCommand = new FinishLoadingHistoryCommand();
        viewCommands.beforeApply(finishLoadingHistoryCommand);

        if (hasNotView()) {
            return;
        }

        for (MeterHistoryView view : views) {
            view.finishLoadingHistory();
        }

        viewCommands.afterApply(finishLoadingHistoryCommand);
    }

    @Override
    public void onErrorLoadingHistory(Throwable throwable) {
        // The throwable is stored in the command, so a view that attaches later still receives the
        // same error object.
        OnErrorLoadingHistoryCommand onErrorLoadingHistoryCommand = new OnErrorLoadingHistoryCommand(throwable);
        viewCommands.beforeApply(onErrorLoadingHistoryCommand);

        if (hasNotView()) {
            return;
        }

        for (MeterHistoryView view : views) {
            view.onErrorLoadingHistory(throwable);
        }

        viewCommands.afterApply(onErrorLoadingHistoryCommand);
    }

    @Override
    public void showStartDate(Date startDate) {
        ShowStartDateCommand showStartDateCommand = new ShowStartDateCommand(startDate);
        // Recorded under AddToEndSingleStrategy, so repeated calls leave only the most recent
        // start date for a view that attaches later.
        viewCommands.beforeApply(showStartDateCommand);

        if (hasNotView()) {
            return;
        }

        for (MeterHistoryView view : views) {
            view.showStartDate(startDate);
        }

        viewCommands.afterApply(showStartDateCommand);
    }

    @Override
    public void showEndDate(Date endDate) {
        ShowEndDateCommand showEndDateCommand = new ShowEndDateCommand(endDate);
        viewCommands.beforeApply(showEndDateCommand);

        if (hasNotView()) {
            return;
        }

        for (MeterHistoryView view : views) {
            view.showEndDate(endDate);
        }

        viewCommands.afterApply(showEndDateCommand);
    }

    @Override
    public void showStartDateDialog(Date startDate) {
        ShowStartDateDialogCommand showStartDateDialogCommand = new ShowStartDateDialogCommand(startDate);
        // Uses SingleExecuteStrategy rather than the interface default, so whether this command
        // stays queued after delivery is decided by that strategy, not by AddToEndSingleStrategy.
        viewCommands.beforeApply(showStartDateDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (MeterHistoryView view : views) {
            view.showStartDateDialog(startDate);
        }

        viewCommands.afterApply(showStartDateDialogCommand);
    }

    @Override
    public void showEndDateDialog(Date startDate) {
        // The parameter is named startDate but is passed unchanged as the only argument of
        // showEndDateDialog.
        ShowEndDateDialogCommand showEndDateDialogCommand = new ShowEndDateDialogCommand(startDate);
        viewCommands.beforeApply(showEndDateDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (MeterHistoryView view : views) {
            view.showEndDateDialog(startDate);
        }

        viewCommands.afterApply(showEndDateDialogCommand);
    }

    @Override
    public void showMeterInfo(Meter meter) {
        ShowMeterInfoCommand showMeterInfoCommand = new ShowMeterInfoCommand(meter);
        // Like the dialogs, meter info is recorded with SingleExecuteStrategy instead of the
        // add-to-end default used by the history and date methods.
        viewCommands.beforeApply(showMeterInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (MeterHistoryView view : views) {
            view.showMeterInfo(meter);
        }

        viewCommands.afterApply(showMeterInfoCommand);
    }

    @Override
    public void closeScreen() {
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
        // The command is recorded before the view check, so a close requested while no view is
        // attached is still queued for the next view to attach.
        viewCommands.beforeApply(closeScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (MeterHistoryView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(closeScreenCommand);
    }

    /**
     * Each command passes its method name as the tag and its strategy class to ViewCommand; apply
     * repeats the original call on one view, which is how queued calls reach views attached after
     * the fact.
     */
    public class CloseScreenCommand extends ViewCommand<MeterHistoryView> {
        CloseScreenCommand() {
            super("closeScreen", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(MeterHistoryView mvpView) {
            mvpView.closeScreen();
        }
    }

    public class ShowEndDateDialogCommand extends ViewCommand<MeterHistoryView> {
        /**
         * Final fields capture the arguments at call time, so a replay passes exactly what the
         * presenter passed, including null.
         */
        public final Date startDate;

        ShowEndDateDialogCommand(Date startDate) {
            super("showEndDateDialog", SingleExecuteStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(MeterHistoryView mvpView) {
            mvpView.showEndDateDialog(startDate);
        }
    }

    public class ShowStartDateDialogCommand extends ViewCommand<MeterHistoryView> {
        public final Date startDate;

        ShowStartDateDialogCommand(Date startDate) {
            super("showStartDateDialog", SingleExecuteStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(MeterHistoryView mvpView) {
            mvpView.showStartDateDialog(startDate);
        }
    }

    public class ShowMeterInfoCommand extends ViewCommand<MeterHistoryView> {
        public final Meter meter;

        ShowMeterInfoCommand(Meter meter) {
            super("showMeterInfo", SingleExecuteStrategy.class);
            this.meter = meter;
        }

        @Override
        public void apply(MeterHistoryView mvpView) {
            mvpView.showMeterInfo(meter);
        }
    }

    public class ShowEndDateCommand extends ViewCommand<MeterHistoryView> {
        /**
         * Holds the date given to showEndDate; apply passes it back to that method.
         */
        public final Date startDate;

        ShowEndDateCommand(Date startDate) {
            super("showEndDate", AddToEndSingleStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(MeterHistoryView mvpView) {
            mvpView.showEndDate(startDate);
        }
    }

    public class ShowStartDateCommand extends ViewCommand<MeterHistoryView> {
        public final Date startDate;

        ShowStartDateCommand(Date startDate) {
            super("showStartDate", AddToEndSingleStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(MeterHistoryView mvpView) {
            mvpView.showStartDate(startDate);
        }
    }

    public class OnErrorLoadingHistoryCommand extends ViewCommand<MeterHistoryView> {
        public final Throwable throwable;

        OnErrorLoadingHistoryCommand(Throwable throwable) {
            // The error state is recorded with AddToEndSingleStrategy, so only the latest
            // throwable stays in the queue.
            super("onErrorLoadingHistory", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(MeterHistoryView mvpView) {
            mvpView.onErrorLoadingHistory(throwable);
        }
    }

    public class FinishLoadingHistoryCommand extends ViewCommand<MeterHistoryView> {
        FinishLoadingHistoryCommand() {
            super("finishLoadingHistory", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterHistoryView mvpView) {
            mvpView.finishLoadingHistory();
        }
    }

    public class StartLoadingHistoryCommand extends ViewCommand<MeterHistoryView> {
        StartLoadingHistoryCommand() {
            super("startLoadingHistory", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterHistoryView mvpView) {
            mvpView.startLoadingHistory();
        }
    }

    public class ShowHistoryCommand extends ViewCommand<MeterHistoryView> {
        /**
         * The command keeps the list reference it was given without copying it, so every view it
         * is applied to receives that same list object.
         */
        public final List<MeterHistory> meterHistories;

        ShowHistoryCommand(List<MeterHistory> meterHistories) {
            super("showHistory", AddToEndSingleStrategy.class);
            this.meterHistories = meterHistories;
        }

        @Override
        public void apply(MeterHistoryView mvpView) {
            mvpView.showHistory(meterHistories);
        }
    }
}
