/*
 * Stores Meter rows in Realm through the shared storage base, finding one meter by matching its
 * mId field against the given string.
 */
package ru.caltero.general.presentation.storage;

import io.realm.Realm;
import io.realm.RealmQuery;

import ru.caltero.general.presentation.model.data.Meter;

public class MeterStorage extends BaseStorage<Meter, String> {
    public MeterStorage(Realm realm) {
        super(Meter.class, realm);
    }

    @Override
    protected Meter byId(RealmQuery<Meter> query, String id) {
        return query.equalTo("mId", id).findFirst();
    }
}
