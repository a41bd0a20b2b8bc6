/*
 * Carries the activity's foreground, background and PIN-screen calls from a presenter to its views
 * through Moxy's view state. Each public method wraps the call in a command and hands it to
 * viewCommands before touching any view. It then calls each attached view directly and reports the
 * command back with afterApply. SingleExecuteStrategy decides at those two points whether a
 * command is kept for replay or dropped.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * Stands in for the attached views. Each call is recorded as a command in viewCommands and then
 * forwarded to every attached view, so a view attached later can be brought to the same state.
 */
public class ActivityStateView$$State extends MvpViewState<ru.caltero.general.presentation.view.ActivityStateView>  implements ru.caltero.general.presentation.view.ActivityStateView {

    /**
     * Replays onBackground on a single view when the view state restores that view; the tag
     * "onBackground" names the command in the queue.
     */
    public class OnBackgroundCommand extends ViewCommand<ru.caltero.general.presentation.view.ActivityStateView> {
        OnBackgroundCommand() {
            super("onBackground", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.ActivityStateView mvpView) {
            mvpView.onBackground();
        }
    }

    @Override
    public void onBackground() {
        OnBackgroundCommand command = new OnBackgroundCommand();
        viewCommands.beforeApply(command);

        // beforeApply has already run, so with no view attached the strategy still sees the
        // command, but afterApply is skipped and no view is called.
        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.ActivityStateView view : views) {
            view.onBackground();
        }

        viewCommands.afterApply(command);
    }

    public class OnForegroundCommand extends ViewCommand<ru.caltero.general.presentation.view.ActivityStateView> {
        OnForegroundCommand() {
            super("onForeground", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.ActivityStateView mvpView) {
            mvpView.onForeground();
        }
    }

    @Override
    public void onForeground() {
        OnForegroundCommand command = new OnForegroundCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.ActivityStateView view : views) {
            view.onForeground();
        }

        viewCommands.afterApply(command);
    }

    public class ShowPinActivityCommand extends ViewCommand<ru.caltero.general.presentation.view.ActivityStateView> {
        ShowPinActivityCommand() {
            super("showPinActivity", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.ActivityStateView mvpView) {
            mvpView.showPinActivity();
        }
    }

    @Override
    public void showPinActivity() {
        // A new instance is built per call; the command has no fields, so instances differ only by
        // identity.
        ShowPinActivityCommand command = new ShowPinActivityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.ActivityStateView view : views) {
            view.showPinActivity();
        }

        viewCommands.afterApply(command);
    }

}
