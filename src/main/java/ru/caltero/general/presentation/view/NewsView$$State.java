/*
 * Queues every NewsView call for the paged news list and delivers it to the attached views, so a
 * view that attaches later is brought up to the latest state. Each method creates the matching
 * command and passes it to viewCommands.beforeApply. If no view is attached it stops; otherwise it
 * calls every view and then runs afterApply. Every command uses AddToEndSingleStrategy except
 * ShowErrorCommand, which uses OneExecutionStateStrategy. The inner command classes store each
 * call's arguments and replay them in apply.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.caltero.general.presentation.model.data.News;

/**
 * Each call is queued in viewCommands and forwarded to every attached view, and queued commands
 * are replayed to views that attach later. Command tags must equal the method names in NewsView.
 */
public class NewsView$$State extends MvpViewState<NewsView> implements NewsView {
    /**
     * startLoadingData and finishLoadingData are distinct command classes, as are startPagination
     * and endPagination, so both calls of a pair can stay queued and are replayed in call order.
     */
    @Override
    public void startLoadingData() {
        StartLoadingDataCommand startLoadingDataCommand = new StartLoadingDataCommand();
        viewCommands.beforeApply(startLoadingDataCommand);
        // When no view is attached the command is left queued without afterApply, to be delivered
        // on the next attach.
        if (hasNotView()) return;

        for (NewsView view : views) {
            view.startLoadingData();
        }

        viewCommands.afterApply(startLoadingDataCommand);
    }


    @Override
    public void finishLoadingData() {
        FinishLoadingDataCommand finishLoadingDataCommand = new FinishLoadingDataCommand();
        viewCommands.beforeApply(finishLoadingDataCommand);
        if (hasNotView()) return;

        for (NewsView view : views) {
            view.finishLoadingData();
        }

        viewCommands.afterApply(finishLoadingDataCommand);
    }


    @Override
    public void endPagination() {
        EndPaginationCommand endPaginationCommand = new EndPaginationCommand();
        viewCommands.beforeApply(endPaginationCommand);
        if (hasNotView()) return;

        for (NewsView view : views) {
            view.endPagination();
        }

        viewCommands.afterApply(endPaginationCommand);
    }


    /**
     * setData and addData are queued separately, and only the latest of each is kept. For
     * setData(A), addData(B), addData(C) with no view attached, the queue ends as
     * SetDataCommand(A) then AddDataCommand(C), and that is what an attaching view receives.
     */
    @Override
    public void setData(List<News> items) {
        SetDataCommand setDataCommand = new SetDataCommand(items);
        viewCommands.beforeApply(setDataCommand);
        if (hasNotView()) return;

        for (NewsView view : views) {
            view.setData(items);
        }

        viewCommands.afterApply(setDataCommand);
    }


    @Override
    public void startPagination() {
        StartPaginationCommand startPaginationCommand = new StartPaginationCommand();
        viewCommands.beforeApply(startPaginationCommand);
        if (hasNotView()) return;

        for (NewsView view : views) {
            view.startPagination();
        }

        viewCommands.afterApply(startPaginationCommand);
    }


    /**
     * A later setData does not remove a queued AddDataCommand; it moves the SetDataCommand to the
     * end. After setData(A), addData(C), setData(D), the queue replays addData(C) before
     * setData(D).
     */
    @Override
    public void addData(List<News> items) {
        AddDataCommand addDataCommand = new AddDataCommand(items);
        viewCommands.beforeApply(addDataCommand);
        if (hasNotView()) return;

        for (NewsView view : views) {
            view.addData(items);
        }

        viewCommands.afterApply(addDataCommand);
    }


    /**
     * OneExecutionStateStrategy delivers the error to the views attached now and then drops it
     * from the queue. If no view is attached it stays queued until the first attach and is removed
     * after that delivery.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) return;

        for (NewsView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(showErrorCommand);
    }


    /**
     * The flag is stored as a primitive, so the command holds the value from this call, and only
     * the latest toggle stays queued.
     */
    @Override
    public void toggleEmptyView(boolean hasData) {
        ToggleEmptyViewCommand toggleEmptyViewCommand = new ToggleEmptyViewCommand(hasData);
        viewCommands.beforeApply(toggleEmptyViewCommand);
        if (hasNotView()) return;

        for (NewsView view : views) {
            view.toggleEmptyView(hasData);
        }

        viewCommands.afterApply(toggleEmptyViewCommand);
    }


    /**
     * Only the last updateNewsReadStatus is kept. If two news items are updated in turn with no
     * view attached, a later view is sent only the second item.
     */
    @Override
    public void updateNewsReadStatus(News news) {
        UpdateNewsReadStatusCommand updateNewsReadStatusCommand = new UpdateNewsReadStatusCommand(news);
        viewCommands.beforeApply(updateNewsReadStatusCommand);
        if (hasNotView()) return;

        for (NewsView view : views) {
            view.updateNewsReadStatus(news);
        }

        viewCommands.afterApply(updateNewsReadStatusCommand);
    }


    @Override
    public void updateOptionsMenu() {
        UpdateOptionsMenuCommand updateOptionsMenuCommand = new UpdateOptionsMenuCommand();
        viewCommands.beforeApply(updateOptionsMenuCommand);
        if (hasNotView()) return;

        for (NewsView view : views) {
            view.updateOptionsMenu();
        }

        viewCommands.afterApply(updateOptionsMenuCommand);
    }


    /**
     * The command classes are declared in a different order from the methods; this has no effect,
     * because queue order comes only from the order of calls.
     */
    public class UpdateOptionsMenuCommand extends ViewCommand<NewsView> {
        UpdateOptionsMenuCommand() {
            super("updateOptionsMenu", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.updateOptionsMenu();
        }
    }

    public class UpdateNewsReadStatusCommand extends ViewCommand<NewsView> {
        public final News news;

        UpdateNewsReadStatusCommand(News news) {
            super("updateNewsReadStatus", AddToEndSingleStrategy.class);
            this.news = news;
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.updateNewsReadStatus(news);
        }
    }

    public class ToggleEmptyViewCommand extends ViewCommand<NewsView> {
        public final boolean hasData;

        ToggleEmptyViewCommand(boolean hasData) {
            super("toggleEmptyView", AddToEndSingleStrategy.class);
            this.hasData = hasData;
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.toggleEmptyView(hasData);
        }
    }

    /**
     * Its strategy has to stay OneExecutionStateStrategy to match the annotation on showError in
     * NewsView.
     */
    public class ShowErrorCommand extends ViewCommand<NewsView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * AddDataCommand and SetDataCommand store the list reference under the name data, while the
     * methods call it items; the list itself is not copied.
     */
    public class AddDataCommand extends ViewCommand<NewsView> {
        public final List<News> data;

        AddDataCommand(List<News> data) {
            super("addData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.addData(data);
        }
    }

    public class StartPaginationCommand extends ViewCommand<NewsView> {
        StartPaginationCommand() {
            super("startPagination", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.startPagination();
        }
    }

    public class SetDataCommand extends ViewCommand<NewsView> {
        public final List<News> data;

        SetDataCommand(List<News> data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.setData(data);
        }
    }

    public class EndPaginationCommand extends ViewCommand<NewsView> {
        EndPaginationCommand() {
            super("endPagination", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.endPagination();
        }
    }

    public class FinishLoadingDataCommand extends ViewCommand<NewsView> {
        FinishLoadingDataCommand() {
            super("finishLoadingData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.finishLoadingData();
        }
    }

    public class StartLoadingDataCommand extends ViewCommand<NewsView> {
        StartLoadingDataCommand() {
            super("startLoadingData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.startLoadingData();
        }
    }
}
