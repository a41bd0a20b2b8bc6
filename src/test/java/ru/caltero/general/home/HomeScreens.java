package ru.caltero.general.home;

import android.app.Activity;
import android.view.View;

import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.R;

/** Test support for the home and profile tests: the bottom bar and what the screen shows. */
final class HomeScreens {

    private HomeScreens() {
    }

    static View bottomBar(Activity home) {
        return home.findViewById(R.id.activity_home_bottom_bar);
    }

    /** The texts of the bottom bar: item titles with their badges. */
    static List<String> bottomBarTexts(Activity home) {
        return AppDriver.texts(bottomBar(home));
    }

    static boolean shows(Activity activity, String text) {
        return AppDriver.findOrNull(activity.getWindow().getDecorView(), text) != null;
    }
}
