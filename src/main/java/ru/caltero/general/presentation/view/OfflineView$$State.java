/*
 * Records and forwards a single view call, showOfflineMessage, to every attached OfflineView. The
 * call is wrapped in a command holding the throwable, queued in viewCommands, delivered to each
 * view, and then passed to afterApply. SingleExecuteStrategy decides how the command is kept in
 * the queue.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public class OfflineView$$State extends MvpViewState<ru.caltero.general.presentation.view.OfflineView> implements ru.caltero.general.presentation.view.OfflineView
{

    @Override
    public void showOfflineMessage(Throwable throwable)
    {
        ru.caltero.general.presentation.view.OfflineView$$State.ShowOfflineMessageCommand showOfflineMessageCommand
                = new ru.caltero.general.presentation.view.OfflineView$$State.ShowOfflineMessageCommand(throwable);
        // Queued before the view check, so the message is recorded even when nothing is attached;
        // the early return then skips afterApply.
        viewCommands.beforeApply(showOfflineMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.OfflineView view : views) {
            view.showOfflineMessage(throwable);
        }

        viewCommands.afterApply(showOfflineMessageCommand);
    }

    public class ShowOfflineMessageCommand extends ViewCommand<ru.caltero.general.presentation.view.OfflineView> {
        public final Throwable throwable;

        ShowOfflineMessageCommand(Throwable throwable)
        {
            super("showOfflineMessage", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.OfflineView mvpView) {
            mvpView.showOfflineMessage(throwable);
        }
    }

}
