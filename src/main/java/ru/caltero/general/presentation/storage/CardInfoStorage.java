/*
 * Stores CardInfo rows in Realm through the shared storage base, finding one card by matching its
 * cardId field against the given id.
 */
package ru.caltero.general.presentation.storage;

import io.realm.Realm;
import io.realm.RealmQuery;

import ru.caltero.general.presentation.model.data.CardInfo;

public class CardInfoStorage extends BaseStorage<CardInfo, String> {
    public CardInfoStorage(Realm realm) {
        super(CardInfo.class, realm);
    }

    @Override
    protected CardInfo byId(RealmQuery<CardInfo> query, String id) {
        return query.equalTo("cardId", id).findFirst();
    }
}
