/*
 * Drives the paged news list: each page is requested from NewsRepository with the creation date of
 * the last item received as a cursor, and the result is mirrored in newsList and pushed to the
 * NewsView state. A refresh clears the cursor and replaces the list, scrolling to the end appends
 * the next page, and an empty page ends pagination. Two emitter subscriptions opened in the
 * constructor react to read-status and badge events. onDestroy cancels both, along with any page
 * request still running.
 */
package ru.caltero.general.presentation.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.News;
import ru.caltero.general.presentation.repository.NewsRepository;
import ru.caltero.general.presentation.service.BadgeUpdateService;
import ru.caltero.general.presentation.view.NewsView;
import ru.caltero.general.util.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NewsListPresenter extends MvpPresenter<NewsView> {
    /**
     * Holds the current page request; it is replaced on every load, so only the latest request can
     * deliver results.
     */
    private Subscription subscription;
    private Subscription readStatusSubscription;
    private Subscription badgeSubscription;
    /**
     * True once a non-empty page arrives and false after an empty refresh; passed to
     * toggleEmptyView after every successful load.
     */
    private boolean hasData = false;

    /**
     * Paging cursor: the creation date of the last news item received, or null to request the
     * first page.
     */
    private Date lastNewsDate = null;

    /**
     * Local copy of what the view shows. Refreshes are compared against it, read-status events
     * search it, and appended pages extend it.
     */
    private List<News> newsList = new ArrayList<>();

    @Inject
    NewsRepository newsRepository;

    @Inject
    BadgeUpdateService badgeUpdateService;

    public NewsListPresenter() {
        super();
        // Injection must come before onRefresh and the emitter subscriptions, because both
        // dereference the injected fields.
        SibecoApp.getAppComponent().inject(this);
        onRefresh();

        // When an item is reported read, its match in newsList (found through News.equals) is
        // flagged viewed and the view is told; items not in the list are ignored.
        readStatusSubscription = newsRepository.getLastReadedNewsEmitter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(news -> {
                    int i = newsList.indexOf(news);
                    if (i != -1) {
                        newsList.get(i).setNotViewed(false);
                        getViewState().updateNewsReadStatus(news);
                    }
                });

        // A badge update only asks the view to redraw its options menu; the emitted map is not
        // read.
        badgeSubscription = badgeUpdateService.getUpdateBadgeEmitter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectIntegerMap -> {
                    getViewState().updateOptionsMenu();
                });
    }

    public void onRefresh() {
        getViewState().startLoadingData();
        this.lastNewsDate = null;
        loadNews(true);
    }

    public void onScrollToEnd() {
        loadNews(false);
    }

    /**
     * Cancels a request still in flight before starting another, so a slow older page cannot
     * arrive after a newer one and overwrite the list or cursor.
     */
    private void loadNews(boolean refresh) {
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        this.subscription = newsRepository.loadNewsList(lastNewsDate)
                .compose(Utils.applySchedulers())
                .subscribe(
                        newsResponses -> {
                            getViewState().finishLoadingData();
                            updateData(refresh, newsResponses);
                            getViewState().toggleEmptyView(hasData);
                        }
                        , throwable -> {
                            // On failure the loading indicator and pagination both stop before the
                            // error is shown; newsList and the cursor keep their previous values.
                            getViewState().finishLoadingData();
                            getViewState().endPagination();
                            getViewState().showError(throwable);
                        }
                );
    }

    private void updateData(boolean refresh, List<News> response) {
        if (response == null || response.size() == 0) {
            // Коллекция пуста, сигналим об особом состоянии контроллу
            showEmptyData(refresh);
        } else {
            // Коллекция не пуста, запоминаем её у себя и сигналим контроллу для отображения
            showNewData(refresh, response);
        }
    }

    private void showEmptyData(boolean refresh) {
        if (refresh) {
            // Отображается первая страница, установим пустую коллекцию
            hasData = false;
            newsList.clear();
            getViewState().setData(Collections.emptyList());
        }
        // Reached for refreshes and appended pages alike: an empty response means nothing follows
        // the cursor.
        getViewState().endPagination();
    }

    private void showNewData(boolean refresh, List<News> response) {
        hasData = true;
        // Advances the cursor to the last item's creation date, so the next onScrollToEnd asks for
        // what follows it; for a page of 10 items, index 9 supplies the date.
        this.lastNewsDate = response.get(response.size() - 1).getDateCreated();
        if (refresh) {
            setData(response);
            // Pagination restarts on every non-empty refresh, whatever the page size.
            getViewState().startPagination();
        } else {
            addData(response);
        }
    }

    private void addData(List<News> response) {
        newsList.addAll(response);
        getViewState().addData(response);
    }

    /**
     * Skips redrawing when a refresh returns the same items. If the lists are equal by
     * List.equals, the view is updated only when some item's notViewed flag differs. Equal lists
     * have equal sizes, so the two iterators advance in step. For example, old [A, B] and new [A,
     * B] with B now read trigger setData, while identical flags skip it. newsList is replaced by
     * the response in every case.
     */
    private void setData(List<News> response){
        if(response.equals(newsList)){
            // Проходим по каждому объекту и проверяем значение NotViewed
            Iterator<News> iterator1 = newsList.iterator();
            Iterator<News> iterator2 = response.iterator();

            while (iterator1.hasNext()) {
                News news1 = iterator1.next();
                News news2 = iterator2.next();

                if(news1.isNotViewed() != news2.isNotViewed()){
                    // отображаем список
                    getViewState().setData(response);
                    break;
                }
            }
        } else getViewState().setData(response);

        newsList.clear();
        newsList.addAll(response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the page request in flight and the emitter subscriptions made in the
        // constructor.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        readStatusSubscription.unsubscribe();
        badgeSubscription.unsubscribe();
    }

    /**
     * Reads the count straight from BadgeUpdateService; the presenter keeps no counter of its own.
     */
    public int getUnreadNewsCounter() {
        return badgeUpdateService.getNewsCounter();
    }

    /**
     * Asks the repository for the unread count, and when a value arrives restarts loading from the
     * first page and requests a badge update. Only errors reach the view here, because the success
     * handler is empty.
     */
    public void clearNewsCounter1() {
        getViewState().startLoadingData();

        newsRepository.getCountOfNoViewMessages()
                .doOnNext(count -> {
                    lastNewsDate = null;
                    loadNews(true);
                    badgeUpdateService.requestUpdateBadges();
                })
                .compose(Utils.applySchedulers())
                .subscribe(response -> {
                }, e -> {
                    getViewState().finishLoadingData();
                    getViewState().showError(e);
                });
    }

    /**
     * Calls setAllNewsAsRead, then reloads from the first page so the refreshed flags replace the
     * list, and requests a badge update. Errors stop the loading indicator and are shown.
     */
    public void clearNewsCounter() {
        getViewState().startLoadingData();

        newsRepository.setAllNewsAsRead()
                .doOnNext(getSetViewedResponse -> {
                    lastNewsDate = null;
                    loadNews(true);
                    badgeUpdateService.requestUpdateBadges();
                })
                .compose(Utils.applySchedulers())
                .subscribe(response -> {
                }, e -> {
                    getViewState().finishLoadingData();
                    getViewState().showError(e);
                });
    }
}
