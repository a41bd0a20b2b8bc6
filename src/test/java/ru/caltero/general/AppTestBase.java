package ru.caltero.general;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;
import ru.caltero.general.app.SibecoApp;

/** Test support: the backend stand-in around each test, and none of an earlier test's app state. */
public abstract class AppTestBase {

    protected BackendServer backend;

    @Before
    public void startBackend() {
        // a static cache of the app (kept while the account stays equal) outlives the app of an earlier test
        SibecoApp.clearDetailedAccountComponent();
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }
}
