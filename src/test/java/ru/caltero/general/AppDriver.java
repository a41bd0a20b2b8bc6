package ru.caltero.general;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import ru.caltero.general.ui.activity.LauncherActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the backend stand-in where R.string.base_url points, and drives the app under
 * Robolectric the way a user would (start an activity, wait for its work, follow where it routes).
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static BackendServer startBackend() {
        Uri uri = Uri.parse(ApplicationProvider.getApplicationContext().getString(R.string.base_url));
        return BackendServer.start(uri.getPort());
    }

    /** Runs main-thread work until the condition holds; work on Rx io threads is awaited, 20 s at most. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <A extends Activity> A launch(Class<A> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    public static <A extends Activity> A launch(Class<A> activityClass) {
        return launch(activityClass, new Intent(ApplicationProvider.getApplicationContext(), activityClass));
    }

    /** Waits until the activity starts another one, then creates and shows that one. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<A> target = (Class<A>) Class.forName(next.getComponent().getClassName());
            return launch(target, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The seed's signed-up user (stubs/backend/seed.json). */
    public static final String SITE = "Кемерово";
    public static final String LOGIN = "79130000001";
    public static final String PASSWORD = "secret1";

    /** Fills the sign-in screen and presses "sign in"; returns the screen the app opens next. */
    public static <A extends Activity> A signIn(Activity signIn, String site, String login, String password) {
        Spinner spinner = signIn.findViewById(R.id.activity_sign_in_spinner_site);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (site.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        ShadowLooper.idleMainLooper();
        ((EditText) signIn.findViewById(R.id.activity_sign_in_edit_text_login)).setText(login);
        ((EditText) signIn.findViewById(R.id.activity_sign_in_edit_text_password)).setText(password);
        signIn.findViewById(R.id.activity_sign_in_button_sign_in).performClick();
        return follow(signIn);
    }

    /** Starts the app from its launcher and signs in as the seed user; returns the home screen. */
    public static <A extends Activity> A startSignedIn() {
        Activity signIn = follow(launch(LauncherActivity.class));
        return signIn(signIn, SITE, LOGIN, PASSWORD);
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first visible TextView under root showing exactly the text, or null. */
    public static TextView findOrNull(View root, String text) {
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

    /** The first visible TextView under root showing exactly the text. */
    public static TextView find(View root, String text) {
        TextView found = findOrNull(root, text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        return found;
    }

    /** Waits until a visible TextView on the screen shows exactly the text, and returns it. */
    public static TextView awaitText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        await(() -> findOrNull(root, text) != null);
        return findOrNull(root, text);
    }

    /** Clicks the view, or the nearest clickable view holding it, and runs the main-thread work. */
    public static void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!view.isEnabled() || !target.isEnabled()) {
            throw new AssertionError("view is disabled: " + view);
        }
        target.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the screen shows the text, then taps it. */
    public static void tap(Activity activity, String text) {
        tap(awaitText(activity, text));
    }

    /** Taps the item of the home screen's bottom bar with the title ("Счета", "Показания", "Профиль"...). */
    public static void openTab(Activity home, String title) {
        tap(find(home.findViewById(R.id.activity_home_bottom_bar), title));
    }
}
