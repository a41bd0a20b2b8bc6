/*
 * Records the two info-dialog calls as commands, forwards them to attached views, and keeps them
 * for replay when a view attaches again. Both commands use AddToEndSingleStrategy, which drops an
 * earlier queued command of the same kind before appending. Show and hide are therefore each held
 * at most once, and their order in the queue follows the latest calls.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class InfoView$$State extends MvpViewState<ru.caltero.general.presentation.view.InfoView> implements ru.caltero.general.presentation.view.InfoView
{
    @Override
    public void showInfoDialog()
    {
        ru.caltero.general.presentation.view.InfoView$$State.ShowInfoDialogCommand showInfoDialogCommand
                = new ru.caltero.general.presentation.view.InfoView$$State.ShowInfoDialogCommand();
        // Queued before the view check so a call made while detached is replayed on attach; for
        // example show, hide, show leaves the queue as hide then show, and a returning view ends
        // with the dialog shown.
        viewCommands.beforeApply(showInfoDialogCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.InfoView view : views) {
            view.showInfoDialog();
        }

        viewCommands.afterApply(showInfoDialogCommand);
    }

    @Override
    public void hideInfoDialog()
    {
        ru.caltero.general.presentation.view.InfoView$$State.HideInfoDialogCommand hideInfoDialogCommand
                = new ru.caltero.general.presentation.view.InfoView$$State.HideInfoDialogCommand();
        // hide does not remove a queued show; both stay, and replay order decides the final state.
        viewCommands.beforeApply(hideInfoDialogCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.InfoView view : views) {
            view.hideInfoDialog();
        }

        viewCommands.afterApply(hideInfoDialogCommand);
    }

    public class ShowInfoDialogCommand extends ViewCommand<ru.caltero.general.presentation.view.InfoView>
    {
        ShowInfoDialogCommand()
        {
            super("showInfoDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.InfoView mvpView)
        {
            mvpView.showInfoDialog();
        }
    }


    public class HideInfoDialogCommand extends ViewCommand<ru.caltero.general.presentation.view.InfoView>
    {
        HideInfoDialogCommand()
        {
            super("hideInfoDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.InfoView mvpView)
        {
            mvpView.hideInfoDialog();
        }
    }
}
