// In-memory stand-in for Realm (io.realm), because Realm's native library can't run on a JVM and the
// Realm matching the committed proxy (2.2-2.3) isn't served. Only the members the app calls.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Read-only rows found by a RealmQuery.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final List<E> mRows;

    RealmResults(List<E> rows) {
        mRows = rows;
    }

    @Override
    public E get(int index) {
        return mRows.get(index);
    }

    @Override
    public int size() {
        return mRows.size();
    }
}
