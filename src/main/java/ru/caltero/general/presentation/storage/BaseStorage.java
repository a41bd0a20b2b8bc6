/*
 * Base for Realm storage classes, each bound to one model class and told by its subclass how to
 * find a row by id. Reads open a default Realm, detach the results with copyFromRealm and close
 * the instance, so callers get plain objects. Writes run in a transaction on a separate instance.
 * Observable reads run on whichever thread subscribes, since no scheduler is set here.
 */
package ru.caltero.general.presentation.storage;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Id;

import rx.Observable;
import rx.Subscriber;

public abstract class BaseStorage<T extends RealmModel & Id<I>, I> {
    final Realm realm;
    Class<T> tClass;

    public BaseStorage(Class<T> tClass, Realm realm) {
        this.realm = realm;
        this.tClass = tClass;
    }

    protected abstract T byId(RealmQuery<T> query, I id);

    /**
     * Deletes every row of the model class and inserts the list in one transaction, so the table
     * ends up holding exactly this list.
     */
    public void recreateTable(final List<T> listOfModels) {
        Realm realmCopy = Realm.getDefaultInstance();
        // The lambda parameter shadows the realm field and refers to realmCopy's transaction
        // instance.
        realmCopy.executeTransaction(realm -> {
            realm.delete(tClass);
            realm.copyToRealmOrUpdate(listOfModels);
        });
        realmCopy.close();
    }


    public Observable<T> getById(final I id) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                Realm realmCopy = Realm.getDefaultInstance();
                T model = byId(realmCopy.where(tClass), id);
                if (model != null) {
                    // The copy is detached from Realm, so it stays usable after realmCopy is
                    // closed on the next line.
                    subscriber.onNext(realmCopy.copyFromRealm(model));
                    realmCopy.close();
                } else {
                    realmCopy.close();
                    subscriber.onError(new Throwable(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_no_connection)));
                }
                subscriber.onCompleted();

            }
        });
    }

    public Observable<List<T>> getAll() {
        return Observable.create(new Observable.OnSubscribe<List<T>>() {
            @Override
            public void call(Subscriber<? super List<T>> subscriber) {
                Realm realmCopy = Realm.getDefaultInstance();
                // An empty table emits an empty list rather than an error.
                subscriber.onNext(realmCopy.copyFromRealm(realmCopy.where(tClass).findAll()));
                realmCopy.close();
                subscriber.onCompleted();

            }
        });
    }

    public void saveModels(List<T> users) {
        Realm realmCopy = Realm.getDefaultInstance();
        realmCopy.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(users);
        });
        realmCopy.close();
    }

    public void clear() {
        // Unlike the other writes, this uses the Realm passed to the constructor and opens no
        // transaction of its own, so the caller must already be inside one.
        realm.delete(tClass);
    }

    public void saveModel(T model) {
        Realm realmCopy = Realm.getDefaultInstance();
        realmCopy.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(model);
        });
        realmCopy.close();
    }
}
