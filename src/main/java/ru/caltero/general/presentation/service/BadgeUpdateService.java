/*
 * Polls unread feedback and news counts and publishes them as a map from badge type to count
 * through a BehaviorSubject, so a new subscriber gets the latest map at once. The constructor
 * starts polling and registers the instance in SibecoPrefs. requestUpdateBadges restarts polling
 * with an optional first delay, and close stops it and completes the emitter. Each poll also
 * stores both counts in fields for synchronous reads.
 */
package ru.caltero.general.presentation.service;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.NewsRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.view.BadgeUpdateView;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class BadgeUpdateService {

    public static final String TAG = "BadgeUpdateService";
    /**
     * Replays the most recent map to each subscriber; once close completes it, no further maps are
     * delivered.
     */
    private BehaviorSubject<Map<BadgeUpdateView.BadgeType, Integer>> updateBadgeEmitter = BehaviorSubject.create();

    private Subscription updateBadgesSubscription;

    PublicControlRepository publicControlRepository;
    FeedbackRepository feedbackRepository;
    NewsRepository newsRepository;
    private int feedbackCounter;
    private int newsCounter;

    @Inject
    public BadgeUpdateService(PublicControlRepository publicControlRepository, FeedbackRepository feedbackRepository, NewsRepository newsRepository) {
        this.publicControlRepository = publicControlRepository;
        this.feedbackRepository = feedbackRepository;
        this.newsRepository = newsRepository;

        // Polling begins during construction, with no delay before the first count.
        getList(0);

        SibecoApp.getAppComponent().getSibecoPrefs().setBadgeUpdateService(this);
    }

    public Observable<Map<BadgeUpdateView.BadgeType, Integer>> getUpdateBadgeEmitter() {
        return updateBadgeEmitter;
    }

    public BehaviorSubject<Map<BadgeUpdateView.BadgeType, Integer>> getUpdateBadgeEmitterSubject() {
        return updateBadgeEmitter;
    }

    public void requestUpdateBadges() {
        getList(0);
    }

    public void requestUpdateBadges(int timeout) {
        getList(timeout);
    }

    private void getList(long initialDelay) {
        Log.d(TAG, "getList initialDelay=" + initialDelay);

        // Cancels the previous timer first, so at most one poll loop runs per instance.
        if (updateBadgesSubscription != null) {
            updateBadgesSubscription.unsubscribe();
        }

        // The first tick comes after initialDelay seconds and later ticks every 600 seconds. For
        // example, initialDelay 5 polls at 5, 605 and 1205 seconds.
        updateBadgesSubscription = Observable.interval(initialDelay, 600, TimeUnit.SECONDS)
                .flatMap(number -> updateBadgesCount())
                .subscribeOn(Schedulers.io())
                .subscribe(map -> {
                    Log.d(TAG, "getList " + map.toString());
                    updateBadgeEmitter.onNext(map);
                }, throwable -> {
                    // An error terminates the interval, so the handler starts a fresh loop whose
                    // first poll comes 30 seconds later.
                    getList(30);
                });
    }

    private Observable<Map<BadgeUpdateView.BadgeType, Integer>> updateBadgesCount() {
        // The feedback count comes from getCountOfNoViewMessages unless prefs report Krasnoyarsk
        // or Abakan, in which case the unread-feedback count is used. combineLatest emits only
        // once both sources have produced a value, then again on every new value from either.
        return Observable.combineLatest(
                (!SibecoApp.getAppComponent().getSibecoPrefs().isKrasnoyarsk() && !SibecoApp.getAppComponent().getSibecoPrefs().isAbakan() ? feedbackRepository.getCountOfNoViewMessages() : feedbackRepository.getCountOfFeedbackUnReadMessages()),
                newsRepository.getCountOfNoViewMessages(),
                (feedbackCount, newsCount) -> {
            Map<BadgeUpdateView.BadgeType, Integer> result = new HashMap<>();
            result.put(BadgeUpdateView.BadgeType.MESSAGES, (Integer) feedbackCount);
            result.put(BadgeUpdateView.BadgeType.INFORMATION, (Integer) newsCount);
            // These cached counts let getNewsCounter and getFeedbackCounter answer without
            // subscribing; they stay 0 until the first combined emission.
            feedbackCounter = feedbackCount;
            newsCounter = newsCount;
            return result;
        });
    }

    public int getNewsCounter() {
        return newsCounter;
    }

    public int getFeedbackCounter() {
        return feedbackCounter;
    }

    /**
     * Unsubscribes the poll loop and sends onCompleted to every emitter subscriber.
     */
    public void close() {
        updateBadgesSubscription.unsubscribe();
        updateBadgeEmitter.onCompleted();
    }
}
