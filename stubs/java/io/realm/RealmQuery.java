// In-memory stand-in for Realm (io.realm), because Realm's native library can't run on a JVM and the
// Realm matching the committed proxy (2.2-2.3) isn't served. Only the members the app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on the stored fields of one class, named as in the model (for example "mId"). The
 * found objects are copies.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<Predicate<Object>> mConditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, String.class, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, Number.class, stored -> stored == null || value == null
                ? stored == value : ((Number) stored).longValue() == value);
    }

    /**
     * Both ends are included.
     */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return where(fieldName, Date.class, stored -> stored != null
                && !((Date) stored).before(from) && !((Date) stored).after(to));
    }

    private RealmQuery<E> where(String fieldName, Class<?> kind, Predicate<Object> condition) {
        Field field = Realm.field(mClass, fieldName, kind);
        mConditions.add(row -> condition.test(Realm.read(field, row)));
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmModel row : mRealm.rows(mClass)) {
            if (matches(row)) found.add(Realm.copy((E) row));
        }
        return new RealmResults<>(found);
    }

    /**
     * Null when nothing matches.
     */
    @SuppressWarnings("unchecked")
    public E findFirst() {
        for (RealmModel row : mRealm.rows(mClass)) {
            if (matches(row)) return Realm.copy((E) row);
        }
        return null;
    }

    private boolean matches(RealmModel row) {
        for (Predicate<Object> condition : mConditions) {
            if (!condition.test(row)) return false;
        }
        return true;
    }
}
