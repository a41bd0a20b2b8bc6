package ru.caltero.general.accounts;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;
import ru.caltero.general.AppDriver;
import ru.caltero.general.app.SibecoApp;

/** Test support for the tests that open an account's screen: the backend stand-in around each test. */
public abstract class AccountTestBase {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppDriver.startBackend();
        // a static cache of the app (kept while the account stays equal) outlives the app of an earlier test
        SibecoApp.clearDetailedAccountComponent();
    }

    @After
    public void tearDown() {
        backend.stop();
    }
}
