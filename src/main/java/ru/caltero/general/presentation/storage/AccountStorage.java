/*
 * Stores Account rows in Realm, using the shared storage base and looking up one account by
 * matching its mId field.
 */
package ru.caltero.general.presentation.storage;

import io.realm.Realm;
import io.realm.RealmQuery;

import ru.caltero.general.presentation.model.data.Account;

public class AccountStorage extends BaseStorage<Account, String> {
    public AccountStorage(Realm realm) {
        super(Account.class, realm);
    }

    @Override
    protected Account byId(RealmQuery<Account> query, String id) {
        return query.equalTo("mId", id).findFirst();
    }
}
