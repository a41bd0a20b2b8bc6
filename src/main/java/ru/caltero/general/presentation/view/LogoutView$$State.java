/*
 * Records logout notifications and forwards them to attached views. Because the command uses
 * SingleStateStrategy, queuing it clears every earlier command, so a view attaching later sees
 * only the logout.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class LogoutView$$State extends MvpViewState<ru.caltero.general.presentation.view.LogoutView> implements ru.caltero.general.presentation.view.LogoutView
{
    public void logoutSuccess()
    {
        LogoutSuccessCommand logoutSuccessCommand = new LogoutSuccessCommand();
        // Queued before the view check, so the logout is still replayed when no view is attached
        // yet.
        viewCommands.beforeApply(logoutSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.LogoutView view: views)
        {
            view.logoutSuccess();
        }

        viewCommands.afterApply(logoutSuccessCommand);
    }

    public class LogoutSuccessCommand extends ViewCommand<ru.caltero.general.presentation.view.LogoutView>
    {
        LogoutSuccessCommand()
        {
            super("logoutSuccess", SingleStateStrategy.class);
        }

        public void apply(ru.caltero.general.presentation.view.LogoutView mvpView)
        {
            mvpView.logoutSuccess();
        }
    }
}
