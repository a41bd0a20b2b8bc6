/*
 * Keeps presenter calls for the legal-entity meter-flow screen as command objects and delivers
 * them to views. Each interface method follows one fixed sequence: build the matching inner
 * command, pass it to viewCommands.beforeApply so its strategy can place it in the queue, call the
 * same method on the views, then pass it to viewCommands.afterApply. When hasNotView() is true the
 * method stops after queuing, so afterApply never runs for that call, and the queued command's
 * apply method later replays it on a view that attaches. Each command class holds the call's
 * arguments in final fields and gives a tag and a strategy class to the ViewCommand constructor.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.LegalEntityMeterInfo;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * Sits between presenter and views. Each call is first recorded as a command so views that attach
 * later can have it replayed, then forwarded to every view now in views.
 */
public class MeterFlow4LegalEntityView$$State extends MvpViewState<MeterFlow4LegalEntityView> implements MeterFlow4LegalEntityView {

    /**
     * The three steps must stay in this order: queuing before delivery records the call even when
     * no view exists, and afterApply comes last so a strategy can react only after the views have
     * handled the call.
     */
    @Override
    public void showMeterInfoProgress() {
        ShowMeterInfoProgressCommand command = new ShowMeterInfoProgressCommand();
        viewCommands.beforeApply(command);

        // hasNotView() reports views as null or empty; returning here leaves the command queued
        // without afterApply, which is what lets a view attaching later receive it.
        if (hasNotView()) return;

        // Every attached view gets the same call, in the order views yields them.
        for (MeterFlow4LegalEntityView view : views) {
            view.showMeterInfoProgress();
        }

        // With AddToEndSingleStrategy, afterApply leaves the queue as beforeApply arranged it.
        viewCommands.afterApply(command);
    }

    /**
     * Show and hide progress are separate command kinds, so both can be queued, and their order
     * decides the replayed result: calling show, then hide, then show again leaves hide followed
     * by show, because the second show removes the first and appends, so a reattached view ends
     * with progress visible.
     */
    @Override
    public void hideMeterInfoProgress() {
        HideMeterInfoProgressCommand command = new HideMeterInfoProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.hideMeterInfoProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The Throwable is stored by reference without a null check, so each current view and any
     * later replay receive the very same object.
     */
    @Override
    public void showMeterInfoError(Throwable throwable) {
        ShowMeterInfoErrorCommand command = new ShowMeterInfoErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showMeterInfoError(throwable);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A newer date replaces an older queued one: two showStartDate calls made while no view is
     * attached leave only the command holding the second date.
     */
    @Override
    public void showStartDate(String date) {
        ShowStartDateCommand command = new ShowStartDateCommand(date);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showStartDate(date);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEndDate(String date) {
        ShowEndDateCommand command = new ShowEndDateCommand(date);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showEndDate(date);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Worked example: showTotal("10"), showTotalProgress(), showTotal("12") with no view attached
     * leaves the queue as the progress command followed by the total "12", since the second total
     * removes the first and goes to the end.
     */
    @Override
    public void showTotal(String total) {
        ShowTotalCommand command = new ShowTotalCommand(total);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showTotal(total);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTotalProgress() {
        ShowTotalProgressCommand command = new ShowTotalProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showTotalProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideTotalProgress() {
        HideTotalProgressCommand command = new HideTotalProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.hideTotalProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * No method of this interface re-enables saving; once queued, this command is part of what
     * replay delivers to a newly attached view.
     */
    @Override
    public void disableSave() {
        DisableSaveCommand command = new DisableSaveCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.disableSave();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTotalError(Throwable throwable) {
        ShowTotalErrorCommand command = new ShowTotalErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showTotalError(throwable);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Pairs with showSaveProgress below; whichever of the two sits later in the queue decides
     * whether a reattached view shows save progress.
     */
    @Override
    public void hideSaveProgress() {
        HideSaveProgressCommand command = new HideSaveProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.hideSaveProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * finish is queued like every other call, so a view attaching after it was recorded is also
     * told to finish during replay.
     */
    @Override
    public void finish() {
        FinishCommand command = new FinishCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.finish();
        }

        viewCommands.afterApply(command);
    }

    /**
     * showSaveError has two overloads, each with its own command class: this one wraps the
     * Throwable in ShowSaveErrorCommand, and the String overload below uses ShowSaveError1Command.
     */
    @Override
    public void showSaveError(Throwable throwable) {
        ShowSaveErrorCommand command = new ShowSaveErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showSaveError(throwable);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Message variant of showSaveError; its command is queued separately from the Throwable
     * variant's command.
     */
    @Override
    public void showSaveError(String error) {
        ShowSaveError1Command command = new ShowSaveError1Command(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showSaveError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSaveProgress() {
        ShowSaveProgressCommand command = new ShowSaveProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showSaveProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses ShowMeterCommand, which carries SingleExecuteStrategy from the interface annotation
     * instead of the AddToEndSingleStrategy default; that strategy class, not this method, decides
     * how the queued command is treated.
     */
    @Override
    public void showMeter(Meter mMeter,  LegalEntityMeterInfo legalEntityMeterInfo) {
        ShowMeterCommand command = new ShowMeterCommand(mMeter, legalEntityMeterInfo);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showMeter(mMeter, legalEntityMeterInfo);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Date, min and max pass through unchanged; no range check between them is made here, so the
     * view gets whatever bounds the presenter supplies.
     */
    @Override
    public void showStartDateDialog(String date, String min, String max) {
        ShowStartDateDialogCommand command = new ShowStartDateDialogCommand(date, min, max);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showStartDateDialog(date, min, max);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEndDateDialog(String date, String min, String max) {
        ShowEndDateDialogCommand command = new ShowEndDateDialogCommand(date, min, max);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.showEndDateDialog(date, min, max);
        }

        viewCommands.afterApply(command);
    }

    /**
     * channelId is stored and forwarded as given, with no null check, and a later onMeterSave
     * replaces an earlier one that is still queued.
     */
    @Override
    public void onMeterSave(String channelId) {
        OnMeterSaveCommand command = new OnMeterSaveCommand(channelId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlow4LegalEntityView view : views) {
            view.onMeterSave(channelId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays onMeterSave with the stored channelId; the first super argument is the command's tag
     * string and the second is the strategy class that viewCommands consults for it.
     */
    public class OnMeterSaveCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        public final String channelId;

        OnMeterSaveCommand(String channelId) {
            super("onMeterSave", AddToEndSingleStrategy.class);
            this.channelId = channelId;
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.onMeterSave(channelId);
        }
    }

    /**
     * Fields map by position to the parameters of showEndDateDialog: endtDate to date, minDate to
     * min, maxDate to max.
     */
    public class ShowEndDateDialogCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        public final String endtDate;
        public final String minDate;
        public final String maxDate;

        ShowEndDateDialogCommand(String endtDate, String minDate, String maxDate) {
            super("showEndDateDialog", SingleExecuteStrategy.class);
            this.endtDate = endtDate;
            this.minDate = minDate;
            this.maxDate = maxDate;
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showEndDateDialog(endtDate, minDate, maxDate);
        }
    }

    /**
     * Same layout as the end-date dialog command, with startDate in the first position.
     */
    public class ShowStartDateDialogCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        public final String startDate;
        public final String minDate;
        public final String maxDate;

        ShowStartDateDialogCommand(String startDate, String minDate, String maxDate) {
            super("showStartDateDialog", SingleExecuteStrategy.class);
            this.startDate = startDate;
            this.minDate = minDate;
            this.maxDate = maxDate;
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showStartDateDialog(startDate, minDate, maxDate);
        }
    }

    /**
     * Holds both meter arguments, so replay repeats the exact pair from the original call.
     */
    public class ShowMeterCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        public final Meter mMeter;
        public final LegalEntityMeterInfo legalEntityMeterInfo;

        ShowMeterCommand(Meter mMeter, LegalEntityMeterInfo legalEntityMeterInfo) {
            super("showMeter", SingleExecuteStrategy.class);
            this.mMeter = mMeter;
            this.legalEntityMeterInfo = legalEntityMeterInfo;
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showMeter(mMeter, legalEntityMeterInfo);
        }
    }

    public class ShowSaveProgressCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        ShowSaveProgressCommand() {
            super("showSaveProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showSaveProgress();
        }
    }

    /**
     * Shares the tag showSaveError with ShowSaveErrorCommand but is a separate class holding a
     * message string; both use AddToEndSingleStrategy.
     */
    public class ShowSaveError1Command extends ViewCommand<MeterFlow4LegalEntityView> {
        public final String message;

        ShowSaveError1Command(String message) {
            super("showSaveError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showSaveError(message);
        }
    }

    public class ShowSaveErrorCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        public final Throwable throwable;

        ShowSaveErrorCommand(Throwable throwable) {
            super("showSaveError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showSaveError(throwable);
        }
    }

    /**
     * Has no fields, so every FinishCommand replays an identical call and only its position in the
     * queue matters.
     */
    public class FinishCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        FinishCommand() {
            super("finish", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.finish();
        }
    }

    public class HideSaveProgressCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        HideSaveProgressCommand() {
            super("hideSaveProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.hideSaveProgress();
        }
    }

    /**
     * Stores the total error so that a reattached view sees it; the next total error replaces an
     * earlier one that is still queued.
     */
    public class ShowTotalErrorCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        public final Throwable throwable;

        ShowTotalErrorCommand(Throwable throwable) {
            super("showTotalError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showTotalError(throwable);
        }
    }

    public class DisableSaveCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        DisableSaveCommand() {
            super("disableSave", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.disableSave();
        }
    }

    public class HideTotalProgressCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        HideTotalProgressCommand() {
            super("hideTotalProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.hideTotalProgress();
        }
    }

    public class ShowTotalProgressCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        ShowTotalProgressCommand() {
            super("showTotalProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showTotalProgress();
        }
    }

    /**
     * Field s holds the total string exactly as it was passed to showTotal.
     */
    public class ShowTotalCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        public final String s;

        ShowTotalCommand(String s) {
            super("showTotal", AddToEndSingleStrategy.class);
            this.s = s;
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showTotal(s);
        }
    }

    /**
     * Counterpart of ShowStartDateCommand; the two are separate kinds, so a start date and an end
     * date are both kept in the queue.
     */
    public class ShowEndDateCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        public final String s;

        ShowEndDateCommand(String s) {
            super("showEndDate", AddToEndSingleStrategy.class);
            this.s = s;
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showEndDate(s);
        }
    }

    public class ShowStartDateCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        public final String s;

        ShowStartDateCommand(String s) {
            super("showStartDate", AddToEndSingleStrategy.class);
            this.s = s;
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showStartDate(s);
        }
    }

    /**
     * Replays the meter-info error with the stored Throwable; it does not remove any queued
     * progress command, so hideMeterInfoProgress must be queued on its own for a replay to hide
     * progress.
     */
    public class ShowMeterInfoErrorCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        public final Throwable throwable;

        ShowMeterInfoErrorCommand(Throwable throwable) {
            super("showMeterInfoError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showMeterInfoError(throwable);
        }
    }

    /**
     * Paired with ShowMeterInfoProgressCommand below; apply only calls hideMeterInfoProgress and
     * reads no state.
     */
    public class HideMeterInfoProgressCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        HideMeterInfoProgressCommand() {
            super("hideMeterInfoProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.hideMeterInfoProgress();
        }
    }

    /**
     * Last of the command classes; each one has the same shape of a tag, a strategy and a one-line
     * apply.
     */
    public class ShowMeterInfoProgressCommand extends ViewCommand<MeterFlow4LegalEntityView> {
        ShowMeterInfoProgressCommand() {
            super("showMeterInfoProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlow4LegalEntityView view) {
            view.showMeterInfoProgress();
        }
    }
}
