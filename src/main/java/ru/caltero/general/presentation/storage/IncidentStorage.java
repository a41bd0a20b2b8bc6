/*
 * Stores Incident rows in Realm through the shared storage base, finding one incident by matching
 * its id field against the given string.
 */
package ru.caltero.general.presentation.storage;

import io.realm.Realm;
import io.realm.RealmQuery;

import ru.caltero.general.presentation.model.data.Incident;

public class IncidentStorage extends BaseStorage<Incident, String> {
    public IncidentStorage(Realm realm) {
        super(Incident.class, realm);
    }

    @Override
    protected Incident byId(RealmQuery<Incident> query, String id) {
        return query.equalTo("id", id).findFirst();
    }
}
