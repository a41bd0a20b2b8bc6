/*
 * Stores Feedback rows in Realm through the shared storage base, finding one entry by matching its
 * numeric id field against the given Long.
 */
package ru.caltero.general.presentation.storage;

import io.realm.Realm;
import io.realm.RealmQuery;

import ru.caltero.general.presentation.model.data.Feedback;

public class FeedbackStorage extends BaseStorage<Feedback, Long> {
    public FeedbackStorage(Realm realm) {
        super(Feedback.class, realm);
    }

    @Override
    protected Feedback byId(RealmQuery<Feedback> query, Long id) {
        return query.equalTo("id", id).findFirst();
    }
}
