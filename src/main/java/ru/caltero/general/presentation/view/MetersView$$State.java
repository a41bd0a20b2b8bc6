/*
 * Records every MetersView call as a command object and forwards it to the views currently
 * attached to this state. Each public method builds its command and hands it to
 * viewCommands.beforeApply so the command's strategy can file it in the queue. If no view is
 * attached the method returns early. Otherwise it calls the same method on every attached view and
 * then passes the command to viewCommands.afterApply. The queue and the views collection come from
 * MvpViewState and are shared by every method, so the order of calls decides the order of replay.
 * Each inner command class keeps the arguments of its call and repeats that call in apply.
 */
package ru.caltero.general.presentation.view;

import java.util.Collection;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * Each call is recorded as a command in viewCommands and forwarded to every attached view.
 * Commands left in the queue are replayed to a view when it attaches. Each command's tag and
 * strategy must match its method name and its annotation in MetersView.
 */
public class MetersView$$State extends MvpViewState<MetersView> implements MetersView {
    /**
     * startLoadingMeters and finishLoadingMeters use different command classes, so under
     * AddToEndSingleStrategy one does not replace the other. Calling start and then finish with no
     * view attached leaves both queued, and a view that attaches later receives start first and
     * finish second.
     */
    @Override
    public void startLoadingMeters() {
        // The command is built before the view check so that it can be queued even when no view is
        // attached.
        StartLoadingMetersCommand startLoadingMetersCommand = new StartLoadingMetersCommand();
        // beforeApply has to run before the early return; without it the call would be lost for
        // any view that attaches later.
        viewCommands.beforeApply(startLoadingMetersCommand);
        // With no view attached the method stops here, so afterApply is skipped and the command
        // stays in the queue until a view attaches.
        if (hasNotView()) return;

        // Every attached view receives the call, in the iteration order of the inherited views
        // collection.
        for (MetersView view : views) {
            view.startLoadingMeters();
        }

        // afterApply runs only after all views have been called, so the strategy acts on a command
        // that has already been delivered.
        viewCommands.afterApply(startLoadingMetersCommand);
    }


    @Override
    public void finishLoadingMeters() {
        FinishLoadingMetersCommand finishLoadingMetersCommand = new FinishLoadingMetersCommand();
        viewCommands.beforeApply(finishLoadingMetersCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.finishLoadingMeters();
        }

        viewCommands.afterApply(finishLoadingMetersCommand);
    }


    /**
     * The command keeps the account and meters references exactly as passed, so a replaying view
     * sees the collection as it is at replay time. Calling showMeters for account A and then for
     * account B with no view attached leaves only the second ShowMetersCommand queued, so an
     * attaching view gets B and its meters alone.
     */
    @Override
    public void showMeters(Account account, Collection<Meter> meters) {
        ShowMetersCommand showMetersCommand = new ShowMetersCommand(account, meters);
        viewCommands.beforeApply(showMetersCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.showMeters(account, meters);
        }

        viewCommands.afterApply(showMetersCommand);
    }


    /**
     * FailedLoadingMetersCommand is its own class and does not displace a queued
     * ShowMetersCommand; a view that attaches after both calls receives them in the order they
     * were made.
     */
    @Override
    public void failedLoadingMeters() {
        FailedLoadingMetersCommand failedLoadingMetersCommand = new FailedLoadingMetersCommand();
        viewCommands.beforeApply(failedLoadingMetersCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.failedLoadingMeters();
        }

        viewCommands.afterApply(failedLoadingMetersCommand);
    }


    /**
     * Unlike most methods here, this command goes through the custom SingleExecuteStrategy, and
     * that strategy's queue handling decides whether the error reaches a later attach.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(showErrorCommand);
    }


    /**
     * This command is also queued through SingleExecuteStrategy. Its arguments come in the order
     * meter, then account, which is the reverse of showMeters.
     */
    @Override
    public void showMeterFlow(Meter meter, Account account) {
        ShowMeterFlowCommand showMeterFlowCommand = new ShowMeterFlowCommand(meter, account);
        viewCommands.beforeApply(showMeterFlowCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.showMeterFlow(meter, account);
        }

        viewCommands.afterApply(showMeterFlowCommand);
    }


    /**
     * Recorded with AddToEndSingleStrategy, which leaves the command in the queue after delivery,
     * so a view that detaches and attaches again is sent the last TUId once more.
     */
    @Override
    public void onTUClick(String TUId) {
        OnTUClickCommand onTUClickCommand = new OnTUClickCommand(TUId);
        viewCommands.beforeApply(onTUClickCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.onTUClick(TUId);
        }

        viewCommands.afterApply(onTUClickCommand);
    }


    /**
     * Only the latest start date stays queued: two calls with different dates leave one
     * ShowStartDateCommand holding the second date.
     */
    @Override
    public void showStartDate(String startDate) {
        ShowStartDateCommand showStartDateCommand = new ShowStartDateCommand(startDate);
        viewCommands.beforeApply(showStartDateCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.showStartDate(startDate);
        }

        viewCommands.afterApply(showStartDateCommand);
    }


    /**
     * The end date is kept separately from the start date, so both can be replayed, each with its
     * latest value.
     */
    @Override
    public void showEndDate(String endDate) {
        ShowEndDateCommand showEndDateCommand = new ShowEndDateCommand(endDate);
        viewCommands.beforeApply(showEndDateCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.showEndDate(endDate);
        }

        viewCommands.afterApply(showEndDateCommand);
    }


    /**
     * The three date strings are stored unchanged, with no parsing and no check that minDate comes
     * before maxDate; a replay passes the same three strings again.
     */
    @Override
    public void showStartDateDialog(String startDate, String minDate, String maxDate) {
        ShowStartDateDialogCommand showStartDateDialogCommand = new ShowStartDateDialogCommand(startDate, minDate, maxDate);
        viewCommands.beforeApply(showStartDateDialogCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.showStartDateDialog(startDate, minDate, maxDate);
        }

        viewCommands.afterApply(showStartDateDialogCommand);
    }


    @Override
    public void showEndDateDialog(String endDate, String minDate, String maxDate) {
        ShowEndDateDialogCommand showEndDateDialogCommand = new ShowEndDateDialogCommand(endDate, minDate, maxDate);
        viewCommands.beforeApply(showEndDateDialogCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.showEndDateDialog(endDate, minDate, maxDate);
        }

        viewCommands.afterApply(showEndDateDialogCommand);
    }


    /**
     * ShowSaveProgressCommand and HideSaveProgressCommand are distinct classes, so both can sit in
     * the queue; a view that attaches after show and then hide receives showSaveProgress followed
     * by hideSaveProgress.
     */
    @Override
    public void showSaveProgress() {
        ShowSaveProgressCommand showSaveProgressCommand = new ShowSaveProgressCommand();
        viewCommands.beforeApply(showSaveProgressCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.showSaveProgress();
        }

        viewCommands.afterApply(showSaveProgressCommand);
    }


    @Override
    public void hideSaveProgress() {
        HideSaveProgressCommand hideSaveProgressCommand = new HideSaveProgressCommand();
        viewCommands.beforeApply(hideSaveProgressCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.hideSaveProgress();
        }

        viewCommands.afterApply(hideSaveProgressCommand);
    }


    /**
     * Unlike showError, this error goes through AddToEndSingleStrategy, so the last save error
     * stays queued and is delivered again to each view that attaches later.
     */
    @Override
    public void showSaveError(Throwable throwable) {
        ShowSaveErrorCommand showSaveErrorCommand = new ShowSaveErrorCommand(throwable);
        viewCommands.beforeApply(showSaveErrorCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.showSaveError(throwable);
        }

        viewCommands.afterApply(showSaveErrorCommand);
    }


    /**
     * Queued with AddToEndSingleStrategy like most calls, so the command stays after delivery and
     * is sent to a view that attaches afterwards.
     */
    @Override
    public void finishTUActivity() {
        FinishTUActivityCommand finishTUActivityCommand = new FinishTUActivityCommand();
        viewCommands.beforeApply(finishTUActivityCommand);
        if (hasNotView()) return;

        for (MetersView view : views) {
            view.finishTUActivity();
        }

        viewCommands.afterApply(finishTUActivityCommand);
    }


    /**
     * The strategy class passed to the ViewCommand constructor decides how the queue treats this
     * command. A command without arguments carries no state, so every queued instance replays the
     * same way.
     */
    public class StartLoadingMetersCommand extends ViewCommand<MetersView> {
        StartLoadingMetersCommand() {
            super("startLoadingMeters", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.startLoadingMeters();
        }
    }

    public class FinishLoadingMetersCommand extends ViewCommand<MetersView> {
        FinishLoadingMetersCommand() {
            super("finishLoadingMeters", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.finishLoadingMeters();
        }
    }

    /**
     * The fields are public and final, so they hold the call's arguments unchanged for as long as
     * the command is queued.
     */
    public class ShowMetersCommand extends ViewCommand<MetersView> {
        public final Account account;
        public final Collection<Meter> meters;

        ShowMetersCommand(Account account, Collection<Meter> meters) {
            super("showMeters", AddToEndSingleStrategy.class);
            this.account = account;
            this.meters = meters;
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.showMeters(account, meters);
        }
    }

    public class FailedLoadingMetersCommand extends ViewCommand<MetersView> {
        FailedLoadingMetersCommand() {
            super("failedLoadingMeters", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.failedLoadingMeters();
        }
    }

    /**
     * The strategy here has to match the SingleExecuteStrategy annotation on showError rather than
     * the interface-wide default.
     */
    public class ShowErrorCommand extends ViewCommand<MetersView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * The constructor takes meter before account, in the same order as showMeterFlow, and apply
     * passes them back in that order.
     */
    public class ShowMeterFlowCommand extends ViewCommand<MetersView> {
        public final Meter meter;
        public final Account account;

        ShowMeterFlowCommand(Meter meter, Account account) {
            super("showMeterFlow", SingleExecuteStrategy.class);
            this.meter = meter;
            this.account = account;
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.showMeterFlow(meter, account);
        }
    }

    public class OnTUClickCommand extends ViewCommand<MetersView> {
        public final String TUId;

        OnTUClickCommand(String TUId) {
            super("onTUClick", AddToEndSingleStrategy.class);
            this.TUId = TUId;
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.onTUClick(TUId);
        }
    }

    public class ShowStartDateCommand extends ViewCommand<MetersView> {
        public final String startDate;

        ShowStartDateCommand(String startDate) {
            super("showStartDate", AddToEndSingleStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.showStartDate(startDate);
        }
    }

    public class ShowEndDateCommand extends ViewCommand<MetersView> {
        public final String endDate;

        ShowEndDateCommand(String endDate) {
            super("showEndDate", AddToEndSingleStrategy.class);
            this.endDate = endDate;
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.showEndDate(endDate);
        }
    }

    /**
     * minDate and maxDate are stored with the start date so that a replay restores all three
     * bounds together.
     */
    public class ShowStartDateDialogCommand extends ViewCommand<MetersView> {
        public final String startDate;
        public final String minDate;
        public final String maxDate;

        ShowStartDateDialogCommand(String startDate, String minDate, String maxDate) {
            super("showStartDateDialog", AddToEndSingleStrategy.class);
            this.startDate = startDate;
            this.minDate = minDate;
            this.maxDate = maxDate;
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.showStartDateDialog(startDate, minDate, maxDate);
        }
    }

    public class ShowEndDateDialogCommand extends ViewCommand<MetersView> {
        public final String endDate;
        public final String minDate;
        public final String maxDate;

        ShowEndDateDialogCommand(String endDate, String minDate, String maxDate) {
            super("showEndDateDialog", AddToEndSingleStrategy.class);
            this.endDate = endDate;
            this.minDate = minDate;
            this.maxDate = maxDate;
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.showEndDateDialog(endDate, minDate, maxDate);
        }
    }

    public class ShowSaveProgressCommand extends ViewCommand<MetersView> {
        ShowSaveProgressCommand() {
            super("showSaveProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.showSaveProgress();
        }
    }

    public class HideSaveProgressCommand extends ViewCommand<MetersView> {
        HideSaveProgressCommand() {
            super("hideSaveProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.hideSaveProgress();
        }
    }

    /**
     * Holds the throwable itself, so a replay sends the same exception object to the attaching
     * view.
     */
    public class ShowSaveErrorCommand extends ViewCommand<MetersView> {
        public final Throwable throwable;

        ShowSaveErrorCommand(Throwable throwable) {
            super("showSaveError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.showSaveError(throwable);
        }
    }

    public class FinishTUActivityCommand extends ViewCommand<MetersView> {
        FinishTUActivityCommand() {
            super("finishTUActivity", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MetersView mvpView) {
            mvpView.finishTUActivity();
        }
    }
}
