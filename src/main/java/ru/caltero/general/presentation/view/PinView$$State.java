/*
 * Queues PinView calls and forwards them to every attached view. Each call becomes a command, goes
 * through viewCommands.beforeApply, is delivered in a loop over the views, and then goes through
 * afterApply. The error, hide-error and correct-PIN calls use AddToEndSingleStrategy, so only the
 * newest of each kind is kept. focusByType and setSelectedCount, which PinView inherits through
 * BasePinView, use AddToEndStrategy, so every such call is kept and replayed in order.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.caltero.general.presentation.presenter.PinPresenter;

public class PinView$$State extends MvpViewState<PinView> implements PinView
{
    /**
     * Each new call replaces the last one of its kind: after showPinError twice, one command
     * remains. hideError is a separate kind, so a queue of showPinError then hideError replays
     * both, and the view ends with the error hidden.
     */
    @Override
    public void showPinError()
    {
        PinView$$State.ShowPinErrorCommand showPinErrorCommand
                = new PinView$$State.ShowPinErrorCommand();
        viewCommands.beforeApply(showPinErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PinView view : views) {
            view.showPinError();
        }

        viewCommands.afterApply(showPinErrorCommand);
    }

    public class ShowPinErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.PinView> {
        ShowPinErrorCommand()
        {
            super("showPinError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PinView mvpView) {
            mvpView.showPinError();
        }
    }

    /**
     * Carries no arguments; only the latest pinCorrect command is kept in the queue.
     */
    @Override
    public void pinCorrect()
    {
        PinView$$State.PinCorrectCommand pinCorrectCommand
                = new PinView$$State.PinCorrectCommand();
        viewCommands.beforeApply(pinCorrectCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PinView view : views) {
            view.pinCorrect();
        }

        viewCommands.afterApply(pinCorrectCommand);
    }

    public class PinCorrectCommand extends ViewCommand<ru.caltero.general.presentation.view.PinView> {
        PinCorrectCommand()
        {
            super("pinCorrect", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PinView mvpView) {
            mvpView.pinCorrect();
        }
    }

    @Override
    public void hideError()
    {
        PinView$$State.HideErrorCommand hideErrorCommand
                = new PinView$$State.HideErrorCommand();
        viewCommands.beforeApply(hideErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PinView view : views) {
            view.hideError();
        }

        viewCommands.afterApply(hideErrorCommand);
    }

    public class HideErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.PinView> {
        HideErrorCommand()
        {
            super("hideError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PinView mvpView) {
            mvpView.hideError();
        }
    }

    /**
     * Every focus change is appended, so after focusByType(a) and then focusByType(b), a new view
     * replays both calls and ends on b.
     */
    @Override
    public void focusByType(PinPresenter.Type type)
    {
        PinView$$State.FocusByTypeCommand focusByTypeCommand
                = new PinView$$State.FocusByTypeCommand(type);
        viewCommands.beforeApply(focusByTypeCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PinView view : views) {
            view.focusByType(type);
        }

        viewCommands.afterApply(focusByTypeCommand);
    }

    public class FocusByTypeCommand extends ViewCommand<ru.caltero.general.presentation.view.PinView> {
        public final PinPresenter.Type type;

        FocusByTypeCommand(PinPresenter.Type type)
        {
            super("focusByType", AddToEndStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PinView mvpView) {
            mvpView.focusByType(type);
        }
    }

    /**
     * Type and length are stored in the command as they were at call time; with AddToEndStrategy,
     * calls with lengths 1, 2 and 3 queue three commands, and a reattached view replays all three,
     * finishing on 3.
     */
    @Override
    public void setSelectedCount(PinPresenter.Type type, int length)
    {
        PinView$$State.SetSelectedCountCommand setSelectedCountCommand
                = new PinView$$State.SetSelectedCountCommand(type, length);
        viewCommands.beforeApply(setSelectedCountCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PinView view : views) {
            view.setSelectedCount(type, length);
        }

        viewCommands.afterApply(setSelectedCountCommand);
    }

    public class SetSelectedCountCommand extends ViewCommand<ru.caltero.general.presentation.view.PinView> {
        public final PinPresenter.Type type;
        public final int length;

        SetSelectedCountCommand(PinPresenter.Type type, int length)
        {
            super("setSelectedCount", AddToEndStrategy.class);
            this.type = type;
            this.length = length;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PinView mvpView) {
            mvpView.setSelectedCount(type, length);
        }
    }

}
