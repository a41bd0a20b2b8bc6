/*
 * Stores Subscribe rows in Realm through the shared storage base, finding one entry by matching
 * its id field against the given string.
 */
package ru.caltero.general.presentation.storage;

import io.realm.Realm;
import io.realm.RealmQuery;

import ru.caltero.general.presentation.model.data.Subscribe;

public class SubscribeStorage extends BaseStorage<Subscribe, String> {
    public SubscribeStorage(Realm realm) {
        super(Subscribe.class, realm);
    }

    @Override
    protected Subscribe byId(RealmQuery<Subscribe> query, String id) {
        return query.equalTo("id", id).findFirst();
    }
}
