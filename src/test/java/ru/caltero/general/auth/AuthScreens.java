package ru.caltero.general.auth;

import android.app.Activity;
import android.view.View;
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

    /** Taps the view with the id (see AppDriver.tap). */
    static void tap(Activity activity, int id) {
        AppDriver.tap(activity.findViewById(id));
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
            AppDriver.tap(AppDriver.find(keyboard, symbol));
        }
    }

    /** Waits until the toast with the text was shown. */
    static void awaitToast(String text) {
        AppDriver.await(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
