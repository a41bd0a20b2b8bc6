/*
 * Queues and forwards the commands of a screen showing a paged, date-bounded history of monthly
 * account details. Each override builds a command, passes it to beforeApply, returns if no view is
 * attached, calls the views, then calls afterApply. Ten commands use AddToEndStrategy, which
 * appends each call, so the queue grows and a reattached view receives them all in issue order.
 * The two date dialogs use the project's SingleExecuteStrategy, and showError uses
 * OneExecutionStateStrategy. For example, setData followed by two addData calls replays three
 * commands, rebuilding the list page by page.
 */
package ru.caltero.general.presentation.view;

import java.util.Date;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.caltero.general.presentation.model.data.MonthlyDetailedAccount;

// Generated code from Moxy. Do not modify!
public class DetailedAccountView$$State extends MvpViewState<ru.caltero.general.presentation.view.DetailedAccountView> implements ru.caltero.general.presentation.view.DetailedAccountView {

    /**
     * Under AddToEndStrategy this command is appended and earlier setData or addData commands are
     * not removed. Replay therefore runs every list update in the order it was issued.
     */
    @Override
    public void setData(List<MonthlyDetailedAccount> data) {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.SetDataCommand setDataCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.SetDataCommand(data);
        // Runs before the view check so the append happens even with no view attached, which keeps
        // the data for the next attach.
        viewCommands.beforeApply(setDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.setData(data);
        }

        viewCommands.afterApply(setDataCommand);
    }

    /**
     * Each page stays queued. For example, setData followed by three addData calls leaves four
     * commands, and a reattached view receives all four in that order.
     */
    @Override
    public void addData(List<MonthlyDetailedAccount> data) {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.AddDataCommand addDataCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.AddDataCommand(data);
        viewCommands.beforeApply(addDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.addData(data);
        }

        viewCommands.afterApply(addDataCommand);
    }

    /**
     * Start and end of pagination are separate appended commands. A view that attaches between the
     * two calls receives only the start until endPagination is issued.
     */
    @Override
    public void startPagination() {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.StartPaginationCommand startPaginationCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.StartPaginationCommand();
        viewCommands.beforeApply(startPaginationCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.startPagination();
        }

        viewCommands.afterApply(startPaginationCommand);
    }

    @Override
    public void endPagination() {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.EndPaginationCommand endPaginationCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.EndPaginationCommand();
        viewCommands.beforeApply(endPaginationCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.endPagination();
        }

        viewCommands.afterApply(endPaginationCommand);
    }

    @Override
    public void showError(Throwable error) {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.ShowErrorCommand showErrorCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.ShowErrorCommand(error);
        // Errors are delivered once and are not replayed to views that attach later.
        viewCommands.beforeApply(showErrorCommand);

        // With no view attached, OneExecutionStateStrategy leaves the error queued. The next view
        // to attach receives it once, and the state then removes it.
        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.showError(error);
        }

        // For OneExecutionStateStrategy this removes the command again, so an error already shown
        // by a view is not queued afterwards.
        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * The Date is stored in the command by reference, not copied, so a replay passes whatever that
     * Date object holds at replay time.
     */
    @Override
    public void showStartDate(Date startDate) {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.ShowStartDateCommand showStartDateCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.ShowStartDateCommand(startDate);
        viewCommands.beforeApply(showStartDateCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.showStartDate(startDate);
        }

        viewCommands.afterApply(showStartDateCommand);
    }

    /**
     * The end date is kept in the command and passed back to showEndDate on replay.
     */
    @Override
    public void showEndDate(Date endDate) {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.ShowEndDateCommand showEndDateCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.ShowEndDateCommand(endDate);
        viewCommands.beforeApply(showEndDateCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.showEndDate(endDate);
        }

        viewCommands.afterApply(showEndDateCommand);
    }

    /**
     * Dialog requests use the project's SingleExecuteStrategy, and its rules alone decide whether
     * a dialog is shown again after reattach.
     */
    @Override
    public void showStartDateDialog(Date startDate) {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.ShowStartDateDialogCommand showStartDateDialogCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.ShowStartDateDialogCommand(startDate);
        viewCommands.beforeApply(showStartDateDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.showStartDateDialog(startDate);
        }

        viewCommands.afterApply(showStartDateDialogCommand);
    }

    @Override
    public void showEndDateDialog(Date endDate) {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.ShowEndDateDialogCommand showEndDateDialogCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.ShowEndDateDialogCommand(endDate);
        viewCommands.beforeApply(showEndDateDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.showEndDateDialog(endDate);
        }

        viewCommands.afterApply(showEndDateDialogCommand);
    }

    /**
     * Loading start and finish are both appended, so replay runs them in issue order and the view
     * ends in the state of the last one issued.
     */
    @Override
    public void startLoadingData() {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.StartLoadingDataCommand startLoadingDataCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.StartLoadingDataCommand();
        viewCommands.beforeApply(startLoadingDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.startLoadingData();
        }

        viewCommands.afterApply(startLoadingDataCommand);
    }

    @Override
    public void finishLoadingData() {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.FinishLoadingDataCommand finishLoadingDataCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.FinishLoadingDataCommand();
        viewCommands.beforeApply(finishLoadingDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.finishLoadingData();
        }

        viewCommands.afterApply(finishLoadingDataCommand);
    }

    /**
     * Every toggle is kept and replayed, so two calls replay twice. The view's final state depends
     * on how many toggles were issued, because no flag is stored here.
     */
    @Override
    public void toggleEmptyHistory() {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.ToggleEmptyHistoryCommand toggleEmptyHistoryCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.ToggleEmptyHistoryCommand();
        viewCommands.beforeApply(toggleEmptyHistoryCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.toggleEmptyHistory();
        }

        viewCommands.afterApply(toggleEmptyHistoryCommand);
    }

    /**
     * closeScreen is appended like the other commands, so a view that attaches after the call is
     * closed again on replay.
     */
    @Override
    public void closeScreen() {
        ru.caltero.general.presentation.view.DetailedAccountView$$State.CloseScreenCommand closeScreenCommand = new ru.caltero.general.presentation.view.DetailedAccountView$$State.CloseScreenCommand();
        viewCommands.beforeApply(closeScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DetailedAccountView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(closeScreenCommand);
    }

    /**
     * The nested command classes pair a tag with a strategy and keep any arguments. Their apply
     * method is what the queue calls on replay.
     */
    public class CloseScreenCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        CloseScreenCommand() {
            super("closeScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.closeScreen();
        }
    }

    public class ToggleEmptyHistoryCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        ToggleEmptyHistoryCommand() {
            super("toggleEmptyHistory", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.toggleEmptyHistory();
        }
    }

    public class FinishLoadingDataCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        FinishLoadingDataCommand() {
            super("finishLoadingData", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.finishLoadingData();
        }
    }

    public class StartLoadingDataCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        StartLoadingDataCommand() {
            super("startLoadingData", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.startLoadingData();
        }
    }

    public class ShowEndDateDialogCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        /**
         * Keeps the end date given to the constructor and hands it to showEndDateDialog.
         */
        public final Date startDate;

        ShowEndDateDialogCommand(Date endDate) {
            // Uses the project's strategy class by its full name, matching the annotation on the
            // interface method.
            super("showEndDateDialog", ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy.class);
            this.startDate = endDate;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.showEndDateDialog(startDate);
        }
    }

    public class ShowStartDateDialogCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        public final Date startDate;

        ShowStartDateDialogCommand(Date startDate) {
            super("showStartDateDialog", ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.showStartDateDialog(startDate);
        }
    }

    public class ShowEndDateCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        public final Date startDate;

        ShowEndDateCommand(Date endDate) {
            super("showEndDate", AddToEndStrategy.class);
            this.startDate = endDate;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.showEndDate(startDate);
        }
    }

    public class ShowStartDateCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        public final Date startDate;

        ShowStartDateCommand(Date startDate) {
            super("showStartDate", AddToEndStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.showStartDate(startDate);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable error) {
            // OneExecutionStateStrategy limits this command to a single delivery, after which it
            // leaves the queue.
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = error;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.showError(throwable);
        }
    }

    public class EndPaginationCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        EndPaginationCommand() {
            super("endPagination", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.endPagination();
        }
    }

    public class StartPaginationCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        StartPaginationCommand() {
            super("startPagination", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.startPagination();
        }
    }

    public class AddDataCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        /**
         * The list reference is kept, not copied, so changes the caller makes to that list later
         * also appear on replay.
         */
        public final List<MonthlyDetailedAccount> data;

        AddDataCommand(List<MonthlyDetailedAccount> data) {
            super("addData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.addData(data);
        }
    }

    public class SetDataCommand extends ViewCommand<ru.caltero.general.presentation.view.DetailedAccountView> {
        public final List<MonthlyDetailedAccount> data;

        SetDataCommand(List<MonthlyDetailedAccount> data) {
            // Tagged with the same strategy as addData, so neither command evicts the other and
            // the queue holds the full sequence.
            super("setData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DetailedAccountView view) {
            view.setData(data);
        }
    }
}
