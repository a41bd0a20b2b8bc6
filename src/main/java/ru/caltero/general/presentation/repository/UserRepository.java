/*
 * Manages the logged-in user's profile, notification subscriptions, notifications, debt requests
 * and logout. loadUser keeps the last user in a field and also pushes it to a BehaviorSubject, so
 * getUser subscribers see the latest profile. saveUser and updateSubscribeDate change that shared
 * state: the first reloads the user, and the second patches the cached user and the push-time
 * prefs. Lists for the first page go through OfflineObservable with a storage fallback, and logout
 * clears prefs and every Realm object.
 */
package ru.caltero.general.presentation.repository;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.data.Notification;
import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.presentation.model.data.User;
import ru.caltero.general.presentation.model.data.UserDebtRequest;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.api.UserApi;
import ru.caltero.general.presentation.model.network.data.ChangeDateSubscribeRequest;
import ru.caltero.general.presentation.model.network.data.NotificationsResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SaveUserRequest;
import ru.caltero.general.presentation.model.network.data.SubscribeResponse;
import ru.caltero.general.presentation.model.network.data.UserResponse;
import ru.caltero.general.presentation.offline.OfflineObservable;
import ru.caltero.general.presentation.storage.NotificationStorage;
import ru.caltero.general.presentation.storage.SubscribeStorage;
import ru.caltero.general.presentation.storage.UserStorage;
import ru.caltero.general.util.Utils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class UserRepository extends OfflineRepository {

    private ApiProvider mApiProvider;
    private SibecoPrefs mPrefs;
    private SubscribeStorage subscribeStorage;
    private NotificationStorage notificationStorage;
    private UserStorage userStorage;
    /**
     * A BehaviorSubject replays the latest user to each new subscriber; it is fed by loadUser and
     * updateSubscribeDate.
     */
    private BehaviorSubject<User> mBehaviorSubject;
    /**
     * Last user emitted by loadUser; read by the loadUser shortcut and changed in place by
     * updateSubscribeDate.
     */
    private User user;

    public static final int NOTIFICATION_PAGE_SIZE = 20;

    public UserRepository(ApiProvider apiProvider,
                          SibecoPrefs prefs,
                          NotificationStorage notificationStorage,
                          UserStorage userStorage,
                          SubscribeStorage subscribeStorage) {
        this.mApiProvider = apiProvider;
        this.mPrefs = prefs;
        this.notificationStorage = notificationStorage;
        this.userStorage = userStorage;
        this.subscribeStorage = subscribeStorage;
        this.mBehaviorSubject = BehaviorSubject.create();
    }

    private UserApi getApi() {
        return mApiProvider.getUserApi();
    }

    /**
     * Unless refresh is true, a cached user is returned with no request and is not pushed to the
     * subject again. Otherwise each emitted user, whether from the network or from storage, is
     * published and cached.
     */
    public Observable<User> loadUser(boolean refresh) {
        if (!refresh && user != null)
            return Observable.just(user);
        return OfflineObservable.create(
                getApi().getUser(mPrefs.getLoginId()).map(this::transform).doOnNext(userStorage::saveUser),
                userStorage.getUser()
        ).compose(OfflineObservable.transform(this::notifyOffline)).doOnNext(mBehaviorSubject::onNext).doOnNext(this::setUser);
    }

    private void setUser(User user) {
        this.user = user;
    }

    public BehaviorSubject<User> getUser() {
        return mBehaviorSubject;
    }

    /**
     * Begin and end times are turned into strings with the app component's time formatter before
     * they reach the model.
     */
    private User transform(UserResponse response) {
        return User.builder()
                .id(response.mLoginId)
                .surname(response.mSurname)
                .name(response.mName)
                .patronymic(response.mPatronymic)
                .sex(response.mSex)
                .phone(response.mPhone)
                .email(response.mEmail)
                .deviceUid(response.mDeviceUid)
                .beginDate(SibecoApp.getAppComponent().stringTimeFormatter().format(response.mTimeBegin))
                .endDate(SibecoApp.getAppComponent().stringTimeFormatter().format(response.mTimeEnd))
                .build();
    }

    /**
     * Sex is sent as its enum ordinal. zipWith subscribes to the save and to loadUser(true)
     * together, so the reload starts alongside the save, and true is emitted only after both have
     * produced their first item.
     */
    public Observable<Boolean> saveUser(User user) {
        return Observable.just(user)
                .map(userToSave -> SaveUserRequest.builder()
                        .loginId(user.getId())
                        .surname(user.getSurname())
                        .name(user.getName())
                        .patronymic(user.getPatronymic())
                        .sex(user.getSex().ordinal())
                        .phone(user.getPhone())
                        .email(user.getEmail())
                        .deviceUid(user.getDeviceUid())
                        .build()
                )
                .flatMap(getApi()::saveUser)
                .map(response -> true)
                .zipWith(loadUser(true), (b, u) -> b)
                .onErrorResumeNext(Observable::error);
    }

    public Observable<List<Subscribe>> loadSubscribe() {
        return OfflineObservable.create(
                getApi().getSubscribe(mPrefs.getLoginId())
                        .flatMapIterable(SubscribeResponse::getData)
                        .toSortedList((o1, o2) -> {
                            // Subscriptions are sorted by client type ordinal, then send path,
                            // then group code. For example, two entries with the same type and
                            // path and group codes 3 and 1 come out with 1 first.
                            int result = o1.getClientType().ordinal() - o2.getClientType().ordinal();
                            if (result != 0) return result;
                            result = o1.getSendPath().compareTo(o2.getSendPath());
                            if (result != 0) return result;
                            return o1.getGroupCode() - o2.getGroupCode();
                        }).flatMapIterable(subscribeResponses -> subscribeResponses)
                        .map(response -> Subscribe.builder()
                                .allowSend(response.isAllowSend())
                                .clientType(response.getClientType().type)
                                .groupName(response.getGroupName())
                                .sendPath(response.getSendPath())
                                .groupCode(response.getGroupCode())
                                .build())
                        .doOnNext(Subscribe::initId)
                        .toList()
                        .doOnNext(subscribeStorage::recreateTable),
                subscribeStorage.getAll()
        ).compose(OfflineObservable.transform(this::notifyOffline));
    }

    public Observable<Response<Response.Status>> updateSubscribe(Subscribe subscribe) {
        return getApi().updateSubscribe(mPrefs.getLoginId(), subscribe);
    }

    /**
     * The work runs only when subscribed. Prefs are cleared first, then all Realm objects are
     * deleted in one transaction, and true is emitted only after that deletion returns.
     */
    public Observable<Boolean> logout() {
        return Observable.create(subscriber -> {
            mPrefs.clear();
            Realm realmInstance = Realm.getDefaultInstance();
            try {
                realmInstance.executeTransaction(
                        realm -> realmInstance.deleteAll()
                );
            } finally {
                // Closing in finally releases the Realm instance even when the transaction throws.
                realmInstance.close();
            }
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    public Observable<Response<Response.Status>> updateSubscribeDate(ChangeDateSubscribeRequest request) {
        // After the server accepts the change, the cached user gets the new formatted times, is
        // republished to getUser subscribers and has the same times saved to prefs. This relies on
        // loadUser having set the user field first.
        return getApi().updateSubscribeDate(mPrefs.getLoginId(), request).doOnNext(r -> {
            user.setBeginDate(SibecoApp.getAppComponent().stringTimeFormatter().format(request.getTimeBegin()));
            user.setEndDate(SibecoApp.getAppComponent().stringTimeFormatter().format(request.getTimeEnd()));
            getUser().onNext(user);
            SibecoApp.getAppComponent().getSibecoPrefs().saveAuthDataStarEndPushTime(user.getBeginDate(), user.getEndDate());
        });
    }

    /**
     * A null date loads the first page with an offline fallback to stored notifications; a date
     * loads the page keyed by that date from the network only. Both paths add to storage rather
     * than recreating the table, and initId is called on each notification before saving.
     */
    public Observable<List<Notification>> loadNotifications(Date date) {
        return date == null
                ? OfflineObservable.create(
                getApi().getNotifications(mPrefs.getLoginId(), NOTIFICATION_PAGE_SIZE)
                        .flatMapIterable(NotificationsResponse::getData)
                        .map(notification -> {
                            notification.initId();
                            return notification;
                        })
                        .toList()
                        .doOnNext(notificationStorage::saveModels)
                , notificationStorage.getAll()
        ).compose(OfflineObservable.transform(this::notifyOffline))
                : getApi().getNotifications(mPrefs.getLoginId(), Utils.apiDateTime(date), NOTIFICATION_PAGE_SIZE)
                .flatMapIterable(NotificationsResponse::getData)
                .map(notification -> {
                    notification.initId();
                    return notification;
                })
                .toList()
                .doOnNext(notificationStorage::saveModels);
    }

    public Observable<Response<Response.Status>> putDebtRequest(long abonentId,
                                                                String fullName,
                                                                String phone,
                                                                double sum,
                                                                Date payDate) {
        // The pay date is formatted with the app's pagination formatter before it is sent.
        return getApi().putDebtRequest(UserDebtRequest.builder()
                .AbonentId(abonentId)
                .Fullname(fullName)
                .Phone(phone)
                .Sum(sum)
                .DatePay(SibecoApp.getAppComponent().paginationFormatter().format(payDate))
                .build());
    }
}
