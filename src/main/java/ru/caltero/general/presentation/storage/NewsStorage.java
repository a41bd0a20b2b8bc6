/*
 * Stores News rows in Realm through the shared storage base, finding one item by matching its
 * newsId field against the given Long.
 */
package ru.caltero.general.presentation.storage;

import io.realm.Realm;
import io.realm.RealmQuery;

import ru.caltero.general.presentation.model.data.News;

public class NewsStorage extends BaseStorage<News, Long> {
    public NewsStorage(Realm realm) {
        super(News.class, realm);
    }

    @Override
    protected News byId(RealmQuery<News> query, Long id) {
        return query.equalTo("newsId", id).findFirst();
    }
}
