/*
 * Records calls on the push-settings list view as commands and forwards them to attached views,
 * using the same order of beforeApply, a call on each view, then afterApply. The loader and list
 * commands use AddToEndStrategy, which appends without removing earlier entries. The queue
 * therefore grows with each call, and a newly attached view replays the full history in order.
 * Only the error command uses SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public class PushSettingsView$$State extends MvpViewState<PushSettingsView> implements PushSettingsView
{

    @Override
    public void showSubscribesError(Throwable error)
    {
        ShowSubscribesErrorCommand showSubscribesErrorCommand = new ShowSubscribesErrorCommand(error);
        viewCommands.beforeApply(showSubscribesErrorCommand);

        // A call made with no view attached stays queued for later delivery but skips afterApply.
        if (hasNotView())
            return;

        for(PushSettingsView view : views)
        {
            view.showSubscribesError(error);
        }

        viewCommands.afterApply(showSubscribesErrorCommand);
    }

    @Override
    public void showSubscribes(List<Subscribe> subscribeList)
    {
        // Each call adds another entry. If the loader is shown, the list delivered and the loader
        // hidden twice over, a reattached view replays all six commands and ends with the second
        // list shown and the loader hidden.
        ShowSubscribesCommand showSubscribesCommand = new ShowSubscribesCommand(subscribeList);
        viewCommands.beforeApply(showSubscribesCommand);

        if (hasNotView())
            return;

        for(PushSettingsView view : views)
        {
            view.showSubscribes(subscribeList);
        }

        viewCommands.afterApply(showSubscribesCommand);
    }

    @Override
    public void hideSubscribesLoader()
    {
        HideSubscribesLoaderCommand hideSubscribesLoaderCommand = new HideSubscribesLoaderCommand();
        viewCommands.beforeApply(hideSubscribesLoaderCommand);

        if (hasNotView())
            return;

        for(PushSettingsView view : views)
        {
            view.hideSubscribesLoader();
        }

        viewCommands.afterApply(hideSubscribesLoaderCommand);
    }

    @Override
    public void showSubscribesLoader()
    {
        ShowSubscribesLoaderCommand showSubscribesLoaderCommand = new ShowSubscribesLoaderCommand();
        viewCommands.beforeApply(showSubscribesLoaderCommand);

        if (hasNotView())
            return;

        for(PushSettingsView view : views)
        {
            view.showSubscribesLoader();
        }

        viewCommands.afterApply(showSubscribesLoaderCommand);
    }

    public class ShowSubscribesLoaderCommand extends ViewCommand<PushSettingsView>
    {
        ShowSubscribesLoaderCommand()
        {
            // With AddToEndStrategy, queuing this command removes no earlier loader command.
            super("showSubscribesLoader", AddToEndStrategy.class);
        }

        @Override
        public void apply(PushSettingsView mvpView)
        {
            mvpView.showSubscribesLoader();
        }
    }

    public class HideSubscribesLoaderCommand extends ViewCommand<PushSettingsView>
    {
        HideSubscribesLoaderCommand()
        {
            super("hideSubscribesLoader", AddToEndStrategy.class);
        }

        @Override
        public void apply(PushSettingsView mvpView)
        {
            mvpView.hideSubscribesLoader();
        }
    }

    public class ShowSubscribesCommand extends ViewCommand<PushSettingsView>
    {
        /**
         * Holds the list reference passed in, not a copy, so replay shows the list's contents as
         * they are at replay time.
         */
        public final List<Subscribe> subscribes;

        ShowSubscribesCommand(List<Subscribe> subscribeList)
        {
            super("showSubscribes", AddToEndStrategy.class);
            this.subscribes = subscribeList;
        }

        @Override
        public void apply(PushSettingsView mvpView)
        {
            mvpView.showSubscribes(subscribes);
        }
    }

    public class ShowSubscribesErrorCommand extends ViewCommand<PushSettingsView>
    {
        public final Throwable throwable;

        ShowSubscribesErrorCommand(Throwable error)
        {
            // Unlike the other three commands here, errors go through SingleExecuteStrategy,
            // matching the method annotation on PushSettingsView.
            super("showSubscribesError", SingleExecuteStrategy.class);
            this.throwable = error;
        }

        @Override
        public void apply(PushSettingsView mvpView)
        {
            mvpView.showSubscribesError(throwable);
        }
    }
}
