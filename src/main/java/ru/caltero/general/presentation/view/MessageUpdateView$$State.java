/*
 * Records each incoming notification and forwards it to attached views. AddToEndStrategy appends
 * every command without removing earlier ones, so all notifications that arrive while no view is
 * attached are replayed in arrival order once one attaches.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;

public class MessageUpdateView$$State extends MvpViewState<ru.caltero.general.presentation.view.MessageUpdateView> implements ru.caltero.general.presentation.view.MessageUpdateView
{
    public void showMessage(AbonentNotificationResponseData notification)
    {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(notification);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.MessageUpdateView view: views)
        {
            view.showMessage(notification);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    public class ShowMessageCommand extends ViewCommand<ru.caltero.general.presentation.view.MessageUpdateView>
    {
        /**
         * Kept per command, so each queued message replays with its own notification; the queue
         * grows by one entry on every showMessage call.
         */
        public final AbonentNotificationResponseData notification;

        ShowMessageCommand(AbonentNotificationResponseData notification)
        {
            super("showMessage", AddToEndStrategy.class);
            this.notification = notification;
        }

        public void apply(ru.caltero.general.presentation.view.MessageUpdateView mvpView)
        {
            mvpView.showMessage(notification);
        }
    }
}
