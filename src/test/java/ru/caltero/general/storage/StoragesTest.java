/*
 * Storages are taken from the app's Dagger component through fromGraph, which reads a named
 * Provider field of the generated component by reflection and calls get on it. Each storage
 * answers with Observables that the tests make blocking with toBlocking().first(), so every read
 * finishes before the next assertion. The meter test covers saving, reading back, replacing by key
 * and recreating the table. The news and user test checks that reads return detached copies. The
 * notification test covers the date range query. The class extends no test base and uses no
 * backend, only what SibecoApp itself sets up.
 */
package ru.caltero.general.storage;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Provider;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.model.data.News;
import ru.caltero.general.presentation.model.data.Notification;
import ru.caltero.general.presentation.model.data.User;
import ru.caltero.general.presentation.storage.MeterStorage;
import ru.caltero.general.presentation.storage.NewsStorage;
import ru.caltero.general.presentation.storage.NotificationStorage;
import ru.caltero.general.presentation.storage.UserStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The storages the app's Dagger graph hands its repositories, on the in-memory Realm stand-in that
 * SibecoApp sets up: saved, read back as copies, replaced by primary key, queried and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class StoragesTest {

    @Test
    public void metersAreReadBackReplacedByKeyAndDeletedWithTheirTable() {
        MeterStorage meters = fromGraph("provideMeterStorageProvider");
        // A second lookup through the same provider must give the identical object, so the storage
        // behaves as one shared instance.
        assertSame(meters, fromGraph("provideMeterStorageProvider"));
        // A fixed millisecond timestamp keeps the equality check on getLastDateValue exact.
        Date read = new Date(1_700_000_000_000L);

        meters.saveModels(Arrays.asList(meter("50001", "125.2", read), meter("50002", "10570", read)));
        // ids sorts the keys, so this holds whatever order getAll returns.
        assertEquals(Arrays.asList("50001", "50002"), ids(meters.getAll().toBlocking().first()));
        Meter stored = meters.getById("50001").toBlocking().first();
        assertEquals("125.2", stored.getValue());
        assertEquals(read, stored.getLastDateValue());
        // A delta of 0 demands exactly the 5.2 that the meter helper sets.
        assertEquals(5.2, stored.getDigitsNumber(), 0);

        // Same key: replaced, not added.
        meters.saveModel(meter("50001", "130.0", read));
        assertEquals(Arrays.asList("50001", "50002"), ids(meters.getAll().toBlocking().first()));
        assertEquals("130.0", meters.getById("50001").toBlocking().first().getValue());

        // A new table drops the old rows; an id no longer stored is an error.
        meters.recreateTable(Collections.singletonList(meter("50003", "1", read)));
        assertEquals(Collections.singletonList("50003"), ids(meters.getAll().toBlocking().first()));
        // materialize turns the error into a notification value, so first() returns it instead of
        // throwing, and getThrowable hands it over.
        Throwable missing = meters.getById("50001").materialize().toBlocking().first().getThrowable();
        // A missing id is reported with the same text as the no-connection string resource.
        assertEquals(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_no_connection),
                missing.getMessage());
    }

    @Test
    public void copiesChangeNothingStoredUntilSavedAndLongKeysFindTheirRow() {
        NewsStorage newsStorage = fromGraph("provideNewsStorageProvider");
        newsStorage.saveModels(Arrays.asList(
                News.builder().newsId(1).title("Плановое отключение").notViewed(true).build(),
                News.builder().newsId(2).title("Новые тарифы").notViewed(true).build()));

        // The item was built with the int id 1 and is looked up with the long 1L, so a long key
        // must still find it.
        News first = newsStorage.getById(1L).toBlocking().first();
        assertEquals("Плановое отключение", first.getTitle());
        first.setNotViewed(false);
        // Each getById yields a new object, which is why the change to first was not seen.
        assertNotSame(first, newsStorage.getById(1L).toBlocking().first());
        assertTrue(newsStorage.getById(1L).toBlocking().first().isNotViewed());
        // Only saving the changed copy writes notViewed false back; item 2 keeps true.
        newsStorage.saveModel(first);
        assertFalse(newsStorage.getById(1L).toBlocking().first().isNotViewed());
        assertTrue(newsStorage.getById(2L).toBlocking().first().isNotViewed());

        // saveUser keeps only the user saved last.
        UserStorage users = fromGraph("provideUserStorageProvider");
        users.saveUser(User.builder().id(1001L).name("Иван").build());
        users.saveUser(User.builder().id(1002L).name("Пётр").build());
        assertEquals("Пётр", users.getUser().toBlocking().first().getName());
        // After two saveUser calls one user remains, the second one.
        assertEquals(1, users.getAll().toBlocking().first().size());
    }

    @Test
    public void notificationsAreQueriedByDateWithBothEndsIncluded() {
        NotificationStorage storage = fromGraph("provideNotificationStorageProvider");
        List<Notification> loaded = Arrays.asList(
                notification("Начисления", "2024-01-01T00:00:00"),
                notification("Показания", "2024-01-15T00:00:00"),
                notification("Новости", "2024-02-01T00:00:00"));
        storage.saveModels(loaded);
        // The same notifications loaded again keep their ids, so nothing is doubled.
        storage.saveModels(loaded);
        // Three notifications were saved twice and three remain, not six.
        assertEquals(3, storage.getAll().toBlocking().first().size());

        // The end of the range comes first.
        List<Notification> january = storage.getAll(loaded.get(1).getDate(), loaded.get(0).getDate())
                .toBlocking().first();
        // The range runs from 2024-01-01 to 2024-01-15. It takes both boundary stamps and leaves
        // out 2024-02-01. Sorting the contents makes the check independent of query order.
        assertEquals(Arrays.asList("Начисления", "Показания"),
                january.stream().map(Notification::getContent).sorted().collect(Collectors.toList()));
    }

    /** A notification as the app's Gson reads it from the server, with its id made as the app does. */
    private static Notification notification(String content, String date) {
        // The app's own Gson maps the capitalised Content and Date keys as it does for server
        // answers.
        Gson gson = fromGraph("provideGsonProvider");
        Notification notification = gson.fromJson(
                "{\"Content\":\"" + content + "\",\"Date\":\"" + date + "\"}", Notification.class);
        // initId is called after parsing to give the notification its id before it is stored.
        notification.initId();
        return notification;
    }

    private static Meter meter(String id, String value, Date read) {
        // digitsNumber 5.2 is the value the meter test expects to read back.
        return Meter.builder().id(id).value(value).lastDateValue(read).digitsNumber(5.2).build();
    }

    private static List<String> ids(List<Meter> meters) {
        return meters.stream().map(Meter::getId).sorted().collect(Collectors.toList());
    }

    /** The object a provider of the app's generated Dagger component gives (its singleton). */
    @SuppressWarnings("unchecked")
    private static <T> T fromGraph(String providerField) {
        try {
            // The name must match a field of the generated component class. A wrong name throws
            // NoSuchFieldException, which becomes an AssertionError and fails the test.
            Field field = SibecoApp.getAppComponent().getClass().getDeclaredField(providerField);
            field.setAccessible(true);
            // The cast is unchecked: a wrong T surfaces as a ClassCastException where the caller
            // assigns the result.
            return ((Provider<T>) field.get(SibecoApp.getAppComponent())).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
