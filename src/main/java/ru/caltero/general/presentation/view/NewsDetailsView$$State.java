/*
 * Queues NewsDetailsView calls so the news details screen can be brought back for a view that
 * attaches after the calls were made. Each method queues its command, forwards the call to the
 * attached views if there are any, and then lets the strategy finish with afterApply. showNews and
 * the two loading calls use AddToEndSingleStrategy, while newsDetailLoadingFail uses
 * SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.News;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * Each call is queued in viewCommands before it is forwarded to all attached views, so a view
 * that attaches later receives the queued commands.
 */
public class NewsDetailsView$$State extends MvpViewState<NewsDetailsView> implements NewsDetailsView {
    @Override
    public void showNews(News news) {
        // Calling showNews for news X and then for Y with no view attached leaves only the
        // ShowNewsCommand for Y in the queue, because AddToEndSingleStrategy drops the earlier
        // command of the same class.
        ShowNewsCommand showNewsCommand = new ShowNewsCommand(news);
        viewCommands.beforeApply(showNewsCommand);
        // Returning here skips afterApply, so the command stays queued until a view attaches.
        if (hasNotView()) return;

        for (NewsDetailsView view : views) {
            view.showNews(news);
        }

        viewCommands.afterApply(showNewsCommand);
    }


    /**
     * The failure command uses SingleExecuteStrategy instead of the interface default, so its
     * queueing differs from the other three calls.
     */
    @Override
    public void newsDetailLoadingFail(Throwable throwable) {
        NewsDetailLoadingFailCommand newsDetailLoadingFailCommand = new NewsDetailLoadingFailCommand(throwable);
        viewCommands.beforeApply(newsDetailLoadingFailCommand);
        if (hasNotView()) return;

        for (NewsDetailsView view : views) {
            view.newsDetailLoadingFail(throwable);
        }

        viewCommands.afterApply(newsDetailLoadingFailCommand);
    }


    /**
     * Hide and show loading are separate classes, so neither replaces the other. The queue keeps
     * the latest of each in call order, so show followed by hide is replayed as show and then
     * hide.
     */
    @Override
    public void hideNewsDetailLoading() {
        HideNewsDetailLoadingCommand hideNewsDetailLoadingCommand = new HideNewsDetailLoadingCommand();
        viewCommands.beforeApply(hideNewsDetailLoadingCommand);
        if (hasNotView()) return;

        for (NewsDetailsView view : views) {
            view.hideNewsDetailLoading();
        }

        viewCommands.afterApply(hideNewsDetailLoadingCommand);
    }


    @Override
    public void showNewsDetailLoading() {
        ShowNewsDetailLoadingCommand showNewsDetailLoadingCommand = new ShowNewsDetailLoadingCommand();
        viewCommands.beforeApply(showNewsDetailLoadingCommand);
        if (hasNotView()) return;

        for (NewsDetailsView view : views) {
            view.showNewsDetailLoading();
        }

        viewCommands.afterApply(showNewsDetailLoadingCommand);
    }


    /**
     * The news reference is held as given, so a replay uses that object as it is at replay time.
     */
    public class ShowNewsCommand extends ViewCommand<NewsDetailsView> {
        public final News news;

        ShowNewsCommand(News news) {
            super("showNews", AddToEndSingleStrategy.class);
            this.news = news;
        }

        @Override
        public void apply(NewsDetailsView mvpView) {
            mvpView.showNews(news);
        }
    }

    public class NewsDetailLoadingFailCommand extends ViewCommand<NewsDetailsView> {
        public final Throwable throwable;

        NewsDetailLoadingFailCommand(Throwable throwable) {
            super("newsDetailLoadingFail", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(NewsDetailsView mvpView) {
            mvpView.newsDetailLoadingFail(throwable);
        }
    }

    public class HideNewsDetailLoadingCommand extends ViewCommand<NewsDetailsView> {
        HideNewsDetailLoadingCommand() {
            super("hideNewsDetailLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsDetailsView mvpView) {
            mvpView.hideNewsDetailLoading();
        }
    }

    public class ShowNewsDetailLoadingCommand extends ViewCommand<NewsDetailsView> {
        ShowNewsDetailLoadingCommand() {
            super("showNewsDetailLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsDetailsView mvpView) {
            mvpView.showNewsDetailLoading();
        }
    }
}
