package ru.caltero.general.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.R;

/** Test support for the home and profile tests: finds and taps views the way a user does. */
final class HomeScreens {

    private HomeScreens() {
    }

    /** Taps the item of the home screen's bottom bar with the title. */
    static void openTab(Activity home, String title) {
        tap(find(bottomBar(home), title));
    }

    static View bottomBar(Activity home) {
        return home.findViewById(R.id.activity_home_bottom_bar);
    }

    /** The texts of the bottom bar: item titles with their badges. */
    static List<String> bottomBarTexts(Activity home) {
        List<String> texts = new ArrayList<>();
        collect(bottomBar(home), texts);
        return texts;
    }

    /** Waits until the screen shows the text, then taps it. */
    static void tapText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        AppDriver.await(() -> findOrNull(root, text) != null);
        tap(find(root, text));
    }

    static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static boolean shows(Activity activity, String text) {
        return findOrNull(activity.getWindow().getDecorView(), text) != null;
    }

    static TextView find(View root, String text) {
        TextView found = findOrNull(root, text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        return found;
    }

    static TextView findOrNull(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findOrNull(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
