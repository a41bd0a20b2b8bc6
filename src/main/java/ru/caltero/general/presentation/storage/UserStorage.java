/*
 * Stores the single User row in Realm. saveUser replaces the whole table with one user, and
 * getUser reads back the first row, so the two methods work as a one-slot store.
 */
package ru.caltero.general.presentation.storage;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Collections;

import ru.caltero.general.presentation.model.data.User;

import rx.Observable;

public class UserStorage extends BaseStorage<User, Long> {
    public UserStorage(Realm realm) {
        super(User.class, realm);
    }

    @Override
    protected User byId(RealmQuery<User> query, Long id) {
        return query.equalTo("id", id).findFirst();
    }

    public Observable<User> getUser() {
        return Observable.create(subscriber -> {
            Realm realmCopy = Realm.getDefaultInstance();
            try {
                // With the table holding one row after saveUser, the first row is that user.
                User user = realmCopy.where(User.class).findFirst();
                subscriber.onNext(realmCopy.copyFromRealm(user));
            } finally {
                // Closing in finally keeps the Realm from staying open if the copy throws, though
                // onCompleted is then skipped.
                realmCopy.close();
            }
            subscriber.onCompleted();
        });
    }

    public void saveUser(User user) {
        recreateTable(Collections.singletonList(user));
    }

}
