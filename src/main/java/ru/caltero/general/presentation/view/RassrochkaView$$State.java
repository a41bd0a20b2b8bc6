/*
 * Records calls on RassrochkaView as commands and forwards them to attached views, using the same
 * beforeApply, per-view call, afterApply sequence as the other view states. The progress of a save
 * is modelled as start and finish commands under AddToEndSingleStrategy. The outcome, success or
 * error, goes through SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public class RassrochkaView$$State extends MvpViewState<RassrochkaView> implements RassrochkaView
{

    /**
     * startSaving and finishSaving are distinct command classes, so each replaces only its own
     * earlier copy. After start, finish, start the queue holds finish then start, and a reattached
     * view ends in the saving state. Start then finish replays both and ends finished.
     */
    @Override
    public void startSaving()
    {
        StartSavingCommand startSavingCommand = new StartSavingCommand();
        viewCommands.beforeApply(startSavingCommand);

        // When no view is attached, the command stays queued for delivery on attach, and
        // afterApply is not called.
        if (hasNotView())
            return;

        for(RassrochkaView view : views)
        {
            view.startSaving();
        }

        viewCommands.afterApply(startSavingCommand);
    }

    @Override
    public void finishSaving()
    {
        FinishSavingCommand finishSavingCommand = new FinishSavingCommand();
        viewCommands.beforeApply(finishSavingCommand);

        if (hasNotView())
            return;

        for(RassrochkaView view : views)
        {
            view.finishSaving();
        }

        viewCommands.afterApply(finishSavingCommand);
    }

    @Override
    public void savingSuccess()
    {
        SavingSuccessCommand savingSuccessCommand = new SavingSuccessCommand();
        viewCommands.beforeApply(savingSuccessCommand);

        if (hasNotView())
            return;

        for(RassrochkaView view : views)
        {
            view.savingSuccess();
        }

        viewCommands.afterApply(savingSuccessCommand);
    }

    @Override
    public void savingError(Throwable err)
    {
        // The error is captured in the command so that, while it is still queued, replay delivers
        // the same Throwable.
        SavingErrorCommand savingErrorCommand = new SavingErrorCommand(err);
        viewCommands.beforeApply(savingErrorCommand);

        if (hasNotView())
            return;

        for(RassrochkaView view : views)
        {
            view.savingError(err);
        }

        viewCommands.afterApply(savingErrorCommand);
    }

    public class SavingErrorCommand extends ViewCommand<RassrochkaView>
    {
        public final Throwable throwable;

        SavingErrorCommand(Throwable err)
        {
            super("savingError", SingleExecuteStrategy.class);
            this.throwable = err;
        }

        @Override
        public void apply(RassrochkaView mvpView)
        {
            mvpView.savingError(throwable);
        }
    }

    public class SavingSuccessCommand extends ViewCommand<RassrochkaView>
    {
        SavingSuccessCommand()
        {
            super("savingSuccess", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(RassrochkaView mvpView)
        {
            mvpView.savingSuccess();
        }
    }

    public class FinishSavingCommand extends ViewCommand<RassrochkaView>
    {
        FinishSavingCommand()
        {
            super("finishSaving", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RassrochkaView mvpView)
        {
            mvpView.finishSaving();
        }
    }

    public class StartSavingCommand extends ViewCommand<RassrochkaView>
    {
        StartSavingCommand()
        {
            super("startSaving", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RassrochkaView mvpView)
        {
            mvpView.startSaving();
        }
    }
}
