/*
 * Holds the state of the push-notification settings screen. That state is the user's
 * subscriptions, a begin and end date, the device id, and a set of subscriptions changed but not
 * yet saved. loadData fetches the subscriptions and the user together, stores the dates and device
 * id, and publishes the list to the subject that getSubscribes exposes. The screen toggles entries
 * with updateSubscribe(subscribe, allowSend) and edits the dates through the setters. saveData
 * then sends the dates plus every pending subscription and clears the pending set only when no
 * response fails.
 */
package ru.caltero.general.presentation.interactor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lombok.Builder;
import lombok.Getter;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.presentation.model.network.data.ChangeDateSubscribeRequest;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.repository.UserRepository;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class PushSettingsInteractor {

    @Inject
    UserRepository userRepository;
    /**
     * Pending changes: every subscription in here is sent by saveData, and membership depends on
     * Subscribe.equals.
     */
    private Collection<Subscribe> collection = new ArrayList<>();
    private Subject<List<Subscribe>, List<Subscribe>> subject;
    private Date beginDate;
    private Date endDate;
    private String deviceUdid;

    public PushSettingsInteractor() {
        SibecoApp.getAppComponent().inject(this);
        // Serialized so that onNext calls from different threads are delivered one at a time; the
        // BehaviorSubject replays the last list to late subscribers.
        subject = new SerializedSubject<>(BehaviorSubject.create());
    }

    public Observable<List<Subscribe>> loadData() {
        // zip pairs the first subscriptions list with the first user, the second with the second,
        // and so on, and ends when either source ends.
        return Observable.zip(
                userRepository.loadSubscribe(),
                userRepository.getUser(),
                (list, user) -> Wrapper.builder()
                        .beginDate(user.getBeginDate())
                        .endDate(user.getEndDate())
                        .subscribes(list)
                        .deviceUdid(user.getDeviceUid())
                        .build()
        ).map(wrapper -> {
            deviceUdid= wrapper.deviceUdid;
            beginDate = wrapper.getBeginDate();
            endDate = wrapper.getEndDate();
            subject.onNext(wrapper.getSubscribes());
            return wrapper.getSubscribes();
        });
    }

    /**
     * Подписка на список подписок
     *
     * @return observable подписка на изменение списка подписок
     */
    public Observable<List<Subscribe>> getSubscribes() {
        return subject;
    }

    /**
     * Filters each published list to one client type and sorts it by the send path's order; a
     * fresh sorted list is emitted for every list loadData publishes.
     */
    public Observable<List<Subscribe>> getSubscribes(ClientType clientType) {
        return subject
                .flatMap(list -> Observable.from(list)
                        .filter(subscribe -> clientType.equals(subscribe.getClientType()))
                        .toSortedList((s1, s2) -> s1.getSendPath().order(s2.getSendPath())));
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Observable<Response<Response.Status>> updateSubscribe(Subscribe subscribe) {
        // Wraps one send so saveData can zip it; the repository request starts only when the
        // result is subscribed to.
        return Observable.just(subscribe)
                .debounce(3, TimeUnit.SECONDS)
                .flatMap(subscribe1 -> userRepository.updateSubscribe(subscribe1));
    }

    public Observable<Response<Response.Status>> updateSubscribeDate() {
        // Built when called, so it captures the dates and device id current at that moment,
        // normally from loadData or the setters.
        return  userRepository.updateSubscribeDate(ChangeDateSubscribeRequest
                .builder()
                .deviceUid(deviceUdid)
                .timeBegin(SibecoApp.getAppComponent().timeFormatter().format(beginDate))
                .timeEnd(SibecoApp.getAppComponent().timeFormatter().format(endDate))
                .build());
    }

    public void updateSubscribe(Subscribe subscribe, boolean allowSend) {
        subscribe.setAllowSend(allowSend);
        // A second toggle of an equal subscription removes it from the pending set, so switching
        // on and back off leaves nothing to save, though allowSend is written to the object each
        // time.
        if (collection.contains(subscribe)) {
            collection.remove(subscribe);
        } else {
            collection.add(subscribe);
        }
    }

    public Observable<Response<Response.Status>> saveData() {
        List<Observable<Response<Response.Status>>> list = new ArrayList<>();
        list.add(updateSubscribeDate());
        for (Subscribe subscribe : collection) {
            list.add(updateSubscribe(subscribe));
        }
        // The date update is always first in the list, so a request is made even with no pending
        // subscriptions; zip waits for one response from every request.
        return Observable.zip(list, responses -> {
            boolean isFailed;
            if (responses == null) {
                return null;
            }
            for (Object object : responses) {
                Response response = (Response) object;
                // A response counts as failed when its global status or its status is FAILED; the
                // first such response in list order is returned as is.
                isFailed = response.getGlobalStatus().equals(Response.GlobalStatus.FAILED)
                        || (response.getStatus() != null && ((Response.Status) response.getStatus()).equals(Response.Status.FAILED));
                if (isFailed) {
                    return response;
                }
            }
            // Pending changes are kept after a failure, so a later saveData resends them.
            collection.clear();
            return Response.successResponse();
        });
    }

    @Builder
    @Getter
    private static class Wrapper {

        Date beginDate;
        Date endDate;
        String deviceUdid;
        List<Subscribe> subscribes;
    }

}
