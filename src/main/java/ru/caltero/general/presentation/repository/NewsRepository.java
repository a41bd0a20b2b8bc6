/*
 * Loads news pages and single news items from the news API and mirrors them into `NewsStorage`.
 * The first page replaces the stored table and falls back to storage through `OfflineObservable`,
 * while later pages are appended and come only from the network. Opening a news item emits it on a
 * `BehaviorSubject`, so other screens can react to what was just read. Unread counts and marking
 * everything as read go straight to the API with the stored login id.
 */
package ru.caltero.general.presentation.repository;

import java.util.Date;
import java.util.List;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.data.News;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.api.NewsApi;
import ru.caltero.general.presentation.model.network.data.CountNoViewMessageResponse;
import ru.caltero.general.presentation.model.network.data.NewsResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.offline.OfflineObservable;
import ru.caltero.general.presentation.storage.NewsStorage;
import ru.caltero.general.util.Utils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class NewsRepository extends OfflineRepository {

    private ApiProvider mApiProvider;
    private SibecoPrefs sibecoPrefs;
    private NewsStorage newsStorage;

    /**
     * Number of items asked for in each page request.
     */
    private static final int NEWS_PAGE_SIZE = 20;


    /**
     * Replays the most recently opened news item to new subscribers. It emits nothing until
     * `loadNewsDetail` succeeds once.
     */
    private BehaviorSubject<News> lastReadedNewsEmitter = BehaviorSubject.create();

    public NewsRepository(ApiProvider mApiProvider, SibecoPrefs sibecoPrefs, NewsStorage newsStorage) {
        this.mApiProvider = mApiProvider;
        this.sibecoPrefs = sibecoPrefs;
        this.newsStorage = newsStorage;
    }

    private NewsApi getApi() {
        return mApiProvider.getNewsApi();
    }

    public Observable<List<News>> loadNewsList(Date lastTime) {
        // A null `lastTime` means the first page: the table is recreated from it, and the stored
        // list can stand in when offline.
        if (lastTime == null) {
            Observable<List<News>> apiObservable = getApi().getNewsList(
                    sibecoPrefs.getLoginId(),
                    NEWS_PAGE_SIZE)
                    .flatMapIterable(NewsResponse::getData)
                    .map(this::transformToNews)
                    .toList()
                    .doOnNext(newsStorage::recreateTable);

            return OfflineObservable.create(apiObservable, newsStorage.getAll())
                    .compose(OfflineObservable.transform(this::notifyOffline));
        }
        // A later page is fetched from the `lastTime` timestamp, formatted by `Utils.apiDateTime`.
        // Its items are added with `saveModels` instead of replacing the table, and errors are not
        // routed to the offline path.
        return getApi().getNewsList(
                sibecoPrefs.getLoginId(),
                Utils.apiDateTime(lastTime),
                NEWS_PAGE_SIZE)
                .flatMapIterable(NewsResponse::getData)
                .map(this::transformToNews)
                .toList()
                .doOnNext(newsStorage::saveModels);
    }

    public Observable<News> loadNewsDetail(Long newsId) {
        // The id comes from the argument, not the response, so the saved model always matches the
        // requested id.
        Observable<News> apiObservable = getApi().getNewsDetail(sibecoPrefs.getLoginId(), newsId)
                .map(newsDetailResponse -> News.builder()
                        .dateCreated(newsDetailResponse.getDateCreated())
                        .title(newsDetailResponse.getTitle())
                        .newsId(newsId)
                        .isImageExisting(newsDetailResponse.isImageExisting())
                        .content(newsDetailResponse.getContent())
                        .build())
                .doOnNext(this::updateReadStatus)
                .doOnNext(newsStorage::saveModel);

        // The offline fallback reads the one stored item with this id.
        return OfflineObservable.create(apiObservable, newsStorage.getById(newsId))
                .compose(OfflineObservable.transform(this::notifyOffline));
    }


    private void updateReadStatus(News newsResponse) {
        lastReadedNewsEmitter.onNext(newsResponse);
    }

    public Observable<News> getLastReadedNewsEmitter() {
        return lastReadedNewsEmitter;
    }

    /**
     * List items carry only id, title, date and the unread flag. Content and the image flag are
     * filled in only by `loadNewsDetail`.
     */
    private News transformToNews(NewsResponse.NewsData data) {
        return News.builder()
                .newsId(data.getNewsId())
                .title(data.getTitle())
                .notViewed(data.isNew())
                .dateCreated(data.getDateCreated())
                .build();

    }

    public Observable<Integer> getCountOfNoViewMessages() {
        return getApi()
                .getCountNotViewMessages(sibecoPrefs.getLoginId())
                .map(CountNoViewMessageResponse::getMsgNoViwedCount);
    }

    public Observable<Response<Response.Status>> setAllNewsAsRead() {
        return getApi().setAllNewsAsRead(sibecoPrefs.getLoginId());
    }
}
