/*
 * Keeps and relays the presenter's calls for the meter-flow screen with a smaller set than the
 * legal-entity variant: totals as two flow strings, progress, errors, disabling save, finishing
 * and showing a meter. Each method builds its command, queues it through viewCommands.beforeApply,
 * forwards the call to every view in views, then runs viewCommands.afterApply. If hasNotView()
 * reports no views, the method returns right after queuing, so the command stays queued until
 * apply replays it on a view that attaches. Only showMeter uses SingleExecuteStrategy; the rest
 * use AddToEndSingleStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * MvpViewState supplies viewCommands, views and hasNotView(), which every method below relies on.
 */
public class MeterFlowView$$State extends MvpViewState<MeterFlowView> implements MeterFlowView {

    /**
     * Both flow strings travel together in one ShowTotalCommand, so replay restores the pair from
     * a single call; for example, showTotal("3", "4") then showTotal("5", "6") with no view
     * attached leaves only ("5", "6") queued.
     */
    @Override
    public void showTotal(String flow1, String flow2) {
        ShowTotalCommand command = new ShowTotalCommand(flow1, flow2);
        viewCommands.beforeApply(command);

        // Returning when hasNotView() is true skips afterApply, so the command just queued waits
        // in viewCommands for a view that attaches later.
        if (hasNotView()) return;

        // Every view in views gets the same call.
        for (MeterFlowView view : views) {
            view.showTotal(flow1, flow2);
        }

        // afterApply runs only after every current view has received the call;
        // AddToEndSingleStrategy leaves the queue unchanged at this step.
        viewCommands.afterApply(command);
    }

    @Override
    public void showTotalProgress() {
        ShowTotalProgressCommand command = new ShowTotalProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlowView view : views) {
            view.showTotalProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideTotalProgress() {
        HideTotalProgressCommand command = new HideTotalProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlowView view : views) {
            view.hideTotalProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * No method here re-enables saving; once queued, this command is part of what replay delivers
     * to a newly attached view.
     */
    @Override
    public void disableSave() {
        DisableSaveCommand command = new DisableSaveCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlowView view : views) {
            view.disableSave();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTotalError(Throwable throwable) {
        ShowTotalErrorCommand command = new ShowTotalErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlowView view : views) {
            view.showTotalError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideSaveProgress() {
        HideSaveProgressCommand command = new HideSaveProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlowView view : views) {
            view.hideSaveProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued like any other call, so a view attaching after finish was recorded is told to finish
     * on replay.
     */
    @Override
    public void finish() {
        FinishCommand command = new FinishCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlowView view : views) {
            view.finish();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSaveError(Throwable throwable) {
        ShowSaveErrorCommand command = new ShowSaveErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlowView view : views) {
            view.showSaveError(throwable);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Show and hide save progress are separate command kinds; whichever of the two sits later in
     * the queue is what a reattached view ends on.
     */
    @Override
    public void showSaveProgress() {
        ShowSaveProgressCommand command = new ShowSaveProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlowView view : views) {
            view.showSaveProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The one call here using SingleExecuteStrategy, taken from the interface annotation; the
     * meter reference is passed on without a null check.
     */
    @Override
    public void showMeter(Meter mMeter) {
        ShowMeterCommand command = new ShowMeterCommand(mMeter);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeterFlowView view : views) {
            view.showMeter(mMeter);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the meter reference for replay; its strategy class matches the annotation on
     * showMeter.
     */
    public class ShowMeterCommand extends ViewCommand<MeterFlowView> {
        public final Meter mMeter;

        ShowMeterCommand(Meter mMeter) {
            super("showMeter", SingleExecuteStrategy.class);
            this.mMeter = mMeter;
        }

        @Override
        public void apply(MeterFlowView view) {
            view.showMeter(mMeter);
        }
    }

    public class ShowSaveProgressCommand extends ViewCommand<MeterFlowView> {
        ShowSaveProgressCommand() {
            super("showSaveProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlowView view) {
            view.showSaveProgress();
        }
    }

    /**
     * Only a Throwable variant of showSaveError exists in this view, unlike the legal-entity view.
     */
    public class ShowSaveErrorCommand extends ViewCommand<MeterFlowView> {
        public final Throwable throwable;

        ShowSaveErrorCommand(Throwable throwable) {
            super("showSaveError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(MeterFlowView view) {
            view.showSaveError(throwable);
        }
    }

    public class FinishCommand extends ViewCommand<MeterFlowView> {
        FinishCommand() {
            super("finish", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlowView view) {
            view.finish();
        }
    }

    public class HideSaveProgressCommand extends ViewCommand<MeterFlowView> {
        HideSaveProgressCommand() {
            super("hideSaveProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlowView view) {
            view.hideSaveProgress();
        }
    }

    public class ShowTotalErrorCommand extends ViewCommand<MeterFlowView> {
        public final Throwable throwable;

        ShowTotalErrorCommand(Throwable throwable) {
            super("showTotalError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(MeterFlowView view) {
            view.showTotalError(throwable);
        }
    }

    public class DisableSaveCommand extends ViewCommand<MeterFlowView> {
        DisableSaveCommand() {
            super("disableSave", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlowView view) {
            view.disableSave();
        }
    }

    public class HideTotalProgressCommand extends ViewCommand<MeterFlowView> {
        HideTotalProgressCommand() {
            super("hideTotalProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlowView view) {
            view.hideTotalProgress();
        }
    }

    public class ShowTotalProgressCommand extends ViewCommand<MeterFlowView> {
        ShowTotalProgressCommand() {
            super("showTotalProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MeterFlowView view) {
            view.showTotalProgress();
        }
    }

    /**
     * Stores flow1 and flow2 in one command, so a replay never mixes values from different
     * showTotal calls.
     */
    public class ShowTotalCommand extends ViewCommand<MeterFlowView> {
        public final String flow1;
        public final String flow2;

        ShowTotalCommand(String flow1, String flow2) {
            super("showTotal", AddToEndSingleStrategy.class);
            this.flow1 = flow1;
            this.flow2 = flow2;
        }

        @Override
        public void apply(MeterFlowView view) {
            view.showTotal(flow1, flow2);
        }
    }
}
