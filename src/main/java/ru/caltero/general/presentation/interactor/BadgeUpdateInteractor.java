/*
 * Republishes badge counts from BadgeUpdateService through its own BehaviorSubject. As a result, a
 * new subscriber to getUpdateBadgeEmitter receives the latest map of counts by badge type at once.
 * The constructor injects the service, then subscribes to it, logging each map. close ends that
 * subscription and completes the subject, which completes every current subscriber.
 */
package ru.caltero.general.presentation.interactor;

import android.util.Log;

import java.util.Map;

import javax.inject.Inject;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.service.BadgeUpdateService;
import ru.caltero.general.presentation.view.BadgeUpdateView;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class BadgeUpdateInteractor {

  @Inject BadgeUpdateService badgeUpdateService;

  /**
   * Before the first map arrives, subscribers receive nothing; afterwards each new one gets the
   * most recent map.
   */
  private BehaviorSubject<Map<BadgeUpdateView.BadgeType, Integer>> updateBadgeEmitter = BehaviorSubject.create();

  private final Subscription updateBadgesSubscription;

  public BadgeUpdateInteractor() {
    SibecoApp.getAppComponent().inject(this);
    updateBadgesSubscription = badgeUpdateService.getUpdateBadgeEmitter()
                                                 .doOnNext(map -> Log.d("BadgeUpdateService", "BadgeUpdateInteractor " + map.toString()))
                                                 .subscribe(updateBadgeEmitter::onNext);
  }

  public Observable<Map<BadgeUpdateView.BadgeType, Integer>> getUpdateBadgeEmitter() {
    return updateBadgeEmitter;
  }

  public void close() {
    updateBadgesSubscription.unsubscribe();
    // After completion, later subscribers receive only onCompleted.
    updateBadgeEmitter.onCompleted();
  }
}
