package ru.caltero.general;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import ru.caltero.general.ui.activity.LauncherActivity;

/**
 * The app's start command (see README): starts the backend stand-in, runs the app from LauncherActivity
 * under Robolectric, its host, follows where the launcher routes and prints what each screen shows.
 * Not part of the test suite (its name matches none of Surefire's test patterns); run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        BackendServer backend = AppDriver.startBackend();
        try {
            Activity launcher = AppDriver.launch(LauncherActivity.class);
            print(launcher);
            print(AppDriver.follow(launcher));
        } finally {
            backend.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        for (String text : AppDriver.visibleTexts(activity)) {
            System.out.println("   " + text);
        }
    }
}
