/*
 * Stores Notification rows in Realm and adds a date-range read beside the base class's getAll.
 * Like the other reads, it detaches the rows, closes its Realm and completes, so a subscriber gets
 * exactly one list.
 */
package ru.caltero.general.presentation.storage;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;
import java.util.List;

import ru.caltero.general.presentation.model.data.Notification;

import rx.Observable;
import rx.Subscriber;

public class NotificationStorage extends BaseStorage<Notification, String> {
    public NotificationStorage(Realm realm) {
        super(Notification.class, realm);
    }

    @Override
    protected Notification byId(RealmQuery<Notification> query, String id) {
        return query.equalTo("id", id).findFirst();
    }

    /**
     * The end date comes first in the parameters, so callers must pass (end, start); swapping them
     * gives an empty range.
     */
    public Observable<List<Notification>> getAll(final Date dateEnd, final Date dateStart) {
        return Observable.create(new Observable.OnSubscribe<List<Notification>>() {
            @Override
            public void call(Subscriber<? super List<Notification>> subscriber) {
                Realm realmCopy = Realm.getDefaultInstance();
                // Realm's between includes both ends, so a notification dated exactly dateStart or
                // dateEnd is included.
                subscriber.onNext(realmCopy.copyFromRealm(realmCopy.where(tClass).between("date", dateStart, dateEnd).findAll()));
                realmCopy.close();
                subscriber.onCompleted();

            }
        });
    }
}
