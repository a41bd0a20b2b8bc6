/*
 * Records each call made on a push-settings item view as a replayable command and forwards it to
 * the views attached at that moment, so a view that attaches later can be brought to the same
 * screen state. Each public method builds a command object holding its arguments and passes it to
 * the Moxy command queue through beforeApply. It then calls the same method on each attached view
 * and reports delivery through afterApply. The nested command classes pair the method name with a
 * strategy class that decides how the queue keeps or drops the command. Most use
 * AddToEndSingleStrategy, while errors and success messages use the project's
 * SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import java.util.Date;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public class PushSettingsItemView$$State extends MvpViewState<PushSettingsItemView> implements PushSettingsItemView
{

    /**
     * Only the latest subscription snapshot survives for replay, because AddToEndSingleStrategy
     * drops an earlier queued command of the same class before adding the new one. Calling this
     * with list L1 and then with L2 leaves only the L2 command for a view that attaches
     * afterwards.
     */
    @Override
    public void showSubscribes(List<Subscribe> subscribes, Date beginDate, Date endDate)
    {
        ShowSubscribesCommand showSubscribesCommand = new ShowSubscribesCommand(subscribes, beginDate, endDate);
        // The command is queued before the no-view check, so a call made while no view is attached
        // is still recorded and is applied once a view attaches.
        viewCommands.beforeApply(showSubscribesCommand);

        // With no view attached the method returns here, so afterApply is not reached and the
        // strategy only sees the command as queued.
        if (hasNotView())
            return;

        for(PushSettingsItemView view : views)
        {
            view.showSubscribes(subscribes, beginDate, endDate);
        }

        viewCommands.afterApply(showSubscribesCommand);
    }

    @Override
    public void showOnTimeDialog(Date date)
    {
        ShowOnTimeDialogCommand showOnTimeDialogCommand = new ShowOnTimeDialogCommand(date);
        viewCommands.beforeApply(showOnTimeDialogCommand);

        if (hasNotView())
            return;

        for(PushSettingsItemView view : views)
        {
            view.showOnTimeDialog(date);
        }

        viewCommands.afterApply(showOnTimeDialogCommand);
    }

    @Override
    public void hideOnTimeDialog()
    {
        HideOnTimeDialogCommand hideOnTimeDialogCommand = new HideOnTimeDialogCommand();
        viewCommands.beforeApply(hideOnTimeDialogCommand);

        if (hasNotView())
            return;

        for(PushSettingsItemView view : views)
        {
            view.hideOnTimeDialog();
        }

        viewCommands.afterApply(hideOnTimeDialogCommand);
    }

    /**
     * The queue matches commands by class, so only the most recent status change is kept for
     * replay, whichever subscription it concerns. Calling this for subscription A with true and
     * then for B with false leaves only the B/false command, so a newly attached view does not
     * receive the A change.
     */
    @Override
    public void changeSubscribeStatus(Subscribe subscribe, boolean active)
    {
        ChangeSubscribeStatusCommand changeSubscribeStatusCommand = new ChangeSubscribeStatusCommand(subscribe, active);
        viewCommands.beforeApply(changeSubscribeStatusCommand);

        if (hasNotView())
            return;

        for(PushSettingsItemView view : views)
        {
            view.changeSubscribeStatus(subscribe, active);
        }

        viewCommands.afterApply(changeSubscribeStatusCommand);
    }

    @Override
    public void changeEndDate(Date date)
    {
        ChangeEndDateCommand changeEndDateCommand = new ChangeEndDateCommand(date);
        viewCommands.beforeApply(changeEndDateCommand);

        if (hasNotView())
            return;

        for(PushSettingsItemView view : views)
        {
            view.changeEndDate(date);
        }

        viewCommands.afterApply(changeEndDateCommand);
    }

    @Override
    public void changeBeginDate(Date date)
    {
        ChangeBeginDateCommand changeBeginDateCommand = new ChangeBeginDateCommand(date);
        viewCommands.beforeApply(changeBeginDateCommand);

        if (hasNotView())
            return;

        for(PushSettingsItemView view : views)
        {
            view.changeBeginDate(date);
        }

        viewCommands.afterApply(changeBeginDateCommand);
    }

    /**
     * The method-level annotation on the interface sets SingleExecuteStrategy here, so how long
     * the error stays queued depends on that project strategy rather than on
     * AddToEndSingleStrategy.
     */
    @Override
    public void showError(Throwable error)
    {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView())
            return;

        for(PushSettingsItemView view : views)
        {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Show and hide progress are separate command classes, so each replaces only its own earlier
     * copy. After show, hide, show the queue holds hide then show, and replay ends with progress
     * visible. Show then hide replays both and ends hidden.
     */
    @Override
    public void showTotalProgress()
    {
        ShowTotalProgressCommand showTotalProgressCommand = new ShowTotalProgressCommand();
        viewCommands.beforeApply(showTotalProgressCommand);

        if (hasNotView())
            return;

        for(PushSettingsItemView view : views)
        {
            view.showTotalProgress();
        }

        viewCommands.afterApply(showTotalProgressCommand);
    }

    @Override
    public void hideTotalProgress()
    {
        HideTotalProgressCommand hideTotalProgressCommand = new HideTotalProgressCommand();
        viewCommands.beforeApply(hideTotalProgressCommand);

        if (hasNotView())
            return;

        for(PushSettingsItemView view : views)
        {
            view.hideTotalProgress();
        }

        viewCommands.afterApply(hideTotalProgressCommand);
    }

    @Override
    public void showSuccessMessage()
    {
        ShowSuccessMessageCommand showSuccessMessageCommand = new ShowSuccessMessageCommand();
        viewCommands.beforeApply(showSuccessMessageCommand);

        if (hasNotView())
            return;

        for(PushSettingsItemView view : views)
        {
            view.showSuccessMessage();
        }

        viewCommands.afterApply(showSuccessMessageCommand);
    }

    public class ShowSuccessMessageCommand extends ViewCommand<PushSettingsItemView>
    {
        ShowSuccessMessageCommand()
        {
            // The first argument is the method name, used as the command's tag; the second is the
            // strategy class the queue applies to it.
            super("showSuccessMessage", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(PushSettingsItemView mvpView)
        {
            mvpView.showSuccessMessage();
        }
    }

    public class HideTotalProgressCommand extends ViewCommand<PushSettingsItemView>
    {
        HideTotalProgressCommand()
        {
            super("hideTotalProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PushSettingsItemView mvpView)
        {
            mvpView.hideTotalProgress();
        }
    }

    public class ShowTotalProgressCommand extends ViewCommand<PushSettingsItemView>
    {
        ShowTotalProgressCommand()
        {
            super("showTotalProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PushSettingsItemView mvpView)
        {
            mvpView.showTotalProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<PushSettingsItemView>
    {
        /**
         * The error is kept in a final field so that replay passes the same Throwable instance the
         * presenter supplied.
         */
        public final Throwable throwable;

        ShowErrorCommand(Throwable error)
        {
            super("showError", SingleExecuteStrategy.class);
            this.throwable = error;
        }

        @Override
        public void apply(PushSettingsItemView mvpView)
        {
            mvpView.showError(throwable);
        }
    }

    public class ChangeBeginDateCommand extends ViewCommand<PushSettingsItemView>
    {
        /**
         * Although the field is named time, it carries the begin date passed to changeBeginDate,
         * unchanged.
         */
        public final Date time;

        ChangeBeginDateCommand(Date date)
        {
            super("changeBeginDate", AddToEndSingleStrategy.class);
            this.time = date;
        }

        @Override
        public void apply(PushSettingsItemView mvpView)
        {
            mvpView.changeBeginDate(time);
        }
    }

    public class ChangeEndDateCommand extends ViewCommand<PushSettingsItemView>
    {
        public final Date time;

        ChangeEndDateCommand(Date date)
        {
            super("changeEndDate", AddToEndSingleStrategy.class);
            this.time = date;
        }

        @Override
        public void apply(PushSettingsItemView mvpView)
        {
            mvpView.changeEndDate(time);
        }
    }

    public class ChangeSubscribeStatusCommand extends ViewCommand<PushSettingsItemView>
    {
        public final Subscribe subscribe;
        /**
         * allow stores the active flag from changeSubscribeStatus and is passed back as that
         * argument in apply.
         */
        public final boolean allow;

        ChangeSubscribeStatusCommand(Subscribe subscribe, boolean active)
        {
            super("changeSubscribeStatus", AddToEndSingleStrategy.class);
            this.subscribe = subscribe;
            this.allow = active;
        }

        @Override
        public void apply(PushSettingsItemView mvpView)
        {
            mvpView.changeSubscribeStatus(subscribe, allow);
        }
    }

    public class HideOnTimeDialogCommand extends ViewCommand<PushSettingsItemView>
    {
        HideOnTimeDialogCommand()
        {
            super("hideOnTimeDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PushSettingsItemView mvpView)
        {
            mvpView.hideOnTimeDialog();
        }
    }

    public class ShowOnTimeDialogCommand extends ViewCommand<PushSettingsItemView>
    {
        public final Date date;

        ShowOnTimeDialogCommand(Date date)
        {
            super("showOnTimeDialog", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(PushSettingsItemView mvpView)
        {
            mvpView.showOnTimeDialog(date);
        }
    }

    public class ShowSubscribesCommand extends ViewCommand<PushSettingsItemView>
    {
        /**
         * The list and both dates are stored by reference, not copied, so changes made to that
         * list after the call appear when the command is replayed.
         */
        public final List<Subscribe> subscribes;
        public final Date beginDate;
        public final Date endDate;

        ShowSubscribesCommand(List<Subscribe> subscribes, Date beginDate, Date endDate)
        {
            super("showSubscribes", AddToEndSingleStrategy.class);
            this.subscribes = subscribes;
            this.beginDate = beginDate;
            this.endDate = endDate;
        }

        @Override
        public void apply(PushSettingsItemView mvpView)
        {
            mvpView.showSubscribes(subscribes, beginDate, endDate);
        }
    }
}
