package ru.caltero.general.auth;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.shadows.ShadowLooper;

import ru.caltero.general.AppDriver;
import ru.caltero.general.R;
import ru.caltero.general.ui.view.KeyboardView;

/** Test support for the sign-in tests: taps, types and picks the way a user does. */
final class AuthScreens {

    private AuthScreens() {
    }

    /** Clicks the view, or the nearest clickable view holding it, and runs the main-thread work. */
    static void tap(View view) {
        if (!view.isEnabled()) {
            throw new AssertionError("view is disabled: " + view);
        }
        View target = view;
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String error(Activity activity, int textInputId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(textInputId)).getError();
        return error == null ? null : error.toString();
    }

    /** Picks the site in the screen's site spinner (its first selection callback is skipped by the screen). */
    static void selectSite(Activity activity, int spinnerId, String site) {
        Spinner spinner = activity.findViewById(spinnerId);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < spinner.getCount(); i++) {
            if (site.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps the keys of the screen's PIN keypad: digits, and '<' for the erase key. */
    static void keys(Activity activity, int keyboardId, String keys) {
        View keyboard = activity.findViewById(keyboardId);
        for (char c : keys.toCharArray()) {
            String symbol = c == '<' ? KeyboardView.Key.BACK.getSymbol() : String.valueOf(c);
            tap(find(keyboard, symbol));
        }
    }

    /** Taps the home screen's bottom-bar item with the title. */
    static void openTab(Activity home, String title) {
        tap(find(home.findViewById(R.id.activity_home_bottom_bar), title));
    }

    static TextView find(View root, String text) {
        TextView found = findOrNull(root, text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        return found;
    }

    private static TextView findOrNull(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findOrNull(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the toast with the text was shown. */
    static void awaitToast(String text) {
        AppDriver.await(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
