// In-memory stand-in for Realm (io.realm), because Realm's native library can't run on a JVM and the
// Realm matching the committed proxy (2.2-2.3) isn't served. Only the members the app calls.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One open Realm. Objects go in and come out as copies, as with Realm: changing an object the app
 * holds changes nothing stored until it is saved again. Writes happen only inside a transaction;
 * they are seen by other instances once it commits, and a cancelled or failed transaction leaves
 * the store as it was.
 */
public final class Realm implements Closeable {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    static Context sApplicationContext;
    private static RealmConfiguration sDefaultConfiguration;
    // One store per Realm file path; the stored objects are never changed in place.
    private static final Map<String, Store> sStores = new HashMap<>();
    private static final Map<Class<?>, List<Field>> sFields = new ConcurrentHashMap<>();

    private final Store mStore;
    // The tables this instance's write transaction works on, or null outside a transaction.
    private Map<Class<?>, List<RealmModel>> mWrite;
    private boolean mClosed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final class Store {
        final ReentrantLock mWriteLock = new ReentrantLock();
        volatile Map<Class<?>, List<RealmModel>> mTables = new HashMap<>();
    }

    private Realm(Store store) {
        mStore = store;
    }

    /**
     * Each call takes the context given (Realm keeps the first), so a new Application, as under
     * Robolectric for every test, starts from the Realm files of its own files directory.
     */
    public static synchronized void init(Context context) {
        sApplicationContext = context.getApplicationContext();
        setDefaultConfiguration(new RealmConfiguration.Builder().build());
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (sDefaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(sDefaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        return new Realm(sStores.computeIfAbsent(configuration.getPath(), path -> new Store()));
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            mStore.mTables = mWrite;
            endTransaction();
        } catch (Throwable e) {
            if (mWrite != null) endTransaction();
            throw e;
        }
    }

    private void beginTransaction() {
        checkOpen();
        if (mWrite != null) throw new IllegalStateException("The Realm is already in a write transaction");
        mStore.mWriteLock.lock();
        mWrite = new HashMap<>();
        mStore.mTables.forEach((type, rows) -> mWrite.put(type, new ArrayList<>(rows)));
    }

    private void endTransaction() {
        mWrite = null;
        mStore.mWriteLock.unlock();
    }

    private void checkOpen() {
        if (mClosed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkInTransaction() {
        if (mWrite == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Stores a copy of the object, replacing the stored object of its class that has the same
     * @PrimaryKey value.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        Field key = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) key = field;
        }
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        E stored = copy(object);
        List<RealmModel> rows = mWrite.computeIfAbsent(object.getClass(), type -> new ArrayList<>());
        int i = 0;
        while (i < rows.size() && !Objects.equals(read(key, rows.get(i)), read(key, stored))) i++;
        if (i < rows.size()) rows.set(i, stored);
        else rows.add(stored);
        return copy(stored);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) stored.add(copyToRealmOrUpdate(object));
        return stored;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        return copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyFromRealm(object));
        return copies;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        mWrite.remove(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        mWrite.clear();
    }

    /**
     * Closing in the middle of a transaction cancels it.
     */
    @Override
    public void close() {
        if (mWrite != null) endTransaction();
        mClosed = true;
    }

    /**
     * The stored objects of a class as this instance sees them: its own transaction's if one is
     * open, else the last committed.
     */
    List<RealmModel> rows(Class<?> clazz) {
        checkOpen();
        return (mWrite != null ? mWrite : mStore.mTables).getOrDefault(clazz, Collections.emptyList());
    }

    static <E> E copy(E object) {
        return copy(object, new IdentityHashMap<>());
    }

    /**
     * Copies a model field by field through its no-argument constructor, as Realm does; linked
     * models and RealmLists are copied with it, and an object linked twice is copied once.
     * Static, transient and @Ignore fields are not stored.
     */
    @SuppressWarnings("unchecked")
    private static <E> E copy(E object, Map<Object, Object> copies) {
        if (copies.containsKey(object)) return (E) copies.get(object);
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            copies.put(object, copy);
            for (Field field : fields(object.getClass())) {
                field.set(copy, copyValue(field.get(object), copies));
            }
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Realm can't copy " + object.getClass() + ": it needs a no-argument constructor", e);
        }
    }

    private static Object copyValue(Object value, Map<Object, Object> copies) {
        if (value instanceof RealmModel) return copy(value, copies);
        if (value instanceof RealmList) {
            RealmList<RealmModel> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) list.add((RealmModel) copyValue(element, copies));
            return list;
        }
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    static List<Field> fields(Class<?> clazz) {
        return sFields.computeIfAbsent(clazz, type -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = type; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) continue;
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });
    }

    /**
     * The stored field of that name, with its type boxed, checked against the kind of value a
     * query compares it with.
     */
    static Field field(Class<?> clazz, String name, Class<?> kind) {
        for (Field field : fields(clazz)) {
            if (!field.getName().equals(name)) continue;
            if (!kind.isAssignableFrom(MethodType.methodType(field.getType()).wrap().returnType())) {
                throw new IllegalArgumentException("Field '" + name + "': type mismatch. Was " + field.getType().getSimpleName() + ".");
            }
            return field;
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
