/*
 * Forwards the add-card screen's URL loading calls from a presenter to its views: progress shown,
 * URL shown, progress hidden, and load error. Each method builds a command, updates the queue with
 * beforeApply and stops if no view is attached. Otherwise it calls each attached view, then
 * afterApply. The four commands are separate classes, so the queue can hold one of each at once.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Queues each call through viewCommands under AddToEndSingleStrategy, then forwards it to all
 * attached views. A view attached later replays the latest call of each command.
 */
public class AddCardView$$State extends MvpViewState<ru.caltero.general.presentation.view.AddCardView>  implements ru.caltero.general.presentation.view.AddCardView {

    /**
     * Example: showLoadingUrlProgress, showUrl(u), hideLoadingUrlProgress leaves all three queued
     * in that order, so a restored view shows the progress, loads u and hides the progress again.
     */
    public class ShowLoadingUrlProgressCommand extends ViewCommand<ru.caltero.general.presentation.view.AddCardView> {
        ShowLoadingUrlProgressCommand() {
            super("showLoadingUrlProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddCardView mvpView) {
            mvpView.showLoadingUrlProgress();
        }
    }

    @Override
    public void showLoadingUrlProgress() {
        ShowLoadingUrlProgressCommand command = new ShowLoadingUrlProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddCardView view : views) {
            view.showLoadingUrlProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the string as passed to showUrl, where the interface names the parameter url; a
     * second showUrl replaces this command, so only the latest URL is replayed.
     */
    public class ShowUrlCommand extends ViewCommand<ru.caltero.general.presentation.view.AddCardView> {
        public final String bankUrl;

        ShowUrlCommand(String bankUrl) {
            super("showUrl", AddToEndSingleStrategy.class);
            this.bankUrl = bankUrl;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddCardView mvpView) {
            mvpView.showUrl(bankUrl);
        }
    }

    @Override
    public void showUrl(String bankUrl) {
        ShowUrlCommand command = new ShowUrlCommand(bankUrl);
        viewCommands.beforeApply(command);

        // The queue was updated first, so a URL arriving while no view is attached is still
        // delivered when one attaches.
        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddCardView view : views) {
            view.showUrl(bankUrl);
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingUrlProgressCommand extends ViewCommand<ru.caltero.general.presentation.view.AddCardView> {
        HideLoadingUrlProgressCommand() {
            super("hideLoadingUrlProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddCardView mvpView) {
            mvpView.hideLoadingUrlProgress();
        }
    }

    @Override
    public void hideLoadingUrlProgress() {
        HideLoadingUrlProgressCommand command = new HideLoadingUrlProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddCardView view : views) {
            view.hideLoadingUrlProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The error command does not displace showUrl or the progress commands; after a failed retry a
     * restored view replays the older URL and then the error, in the order of their latest calls.
     */
    public class ShowLoadingUrlErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.AddCardView> {
        public final Throwable throwable;

        ShowLoadingUrlErrorCommand(Throwable throwable) {
            super("showLoadingUrlError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddCardView mvpView) {
            mvpView.showLoadingUrlError(throwable);
        }
    }

    @Override
    public void showLoadingUrlError(Throwable throwable) {
        ShowLoadingUrlErrorCommand command = new ShowLoadingUrlErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddCardView view : views) {
            view.showLoadingUrlError(throwable);
        }

        viewCommands.afterApply(command);
    }

}
