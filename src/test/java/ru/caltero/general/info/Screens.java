package ru.caltero.general.info;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.R;

/** Test support for the info and messages tests: finds and taps views the way a user does. */
final class Screens {

    private Screens() {
    }

    /** Taps the item of the home screen's bottom bar with that title ("Информация", "Сообщения"). */
    static void openTab(Activity home, String title) {
        tap(find(home.findViewById(R.id.activity_home_bottom_bar), title));
    }

    /** Waits until a visible TextView under the activity's window shows exactly the text, and returns it. */
    static TextView await(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        AppDriver.await(() -> findOrNull(root, text) != null);
        return findOrNull(root, text);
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

    /** The visible texts under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the view, or the nearest clickable view holding it. */
    static void tap(View view) {
        View target = view;
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        if (!target.isEnabled()) {
            throw new AssertionError("view is disabled: " + view);
        }
        target.performClick();
        AppDriver.await(() -> true);
    }
}
