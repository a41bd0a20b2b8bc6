package ru.caltero.general.meters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AccountMetersActivity;

/** Test support for the meters tests: finds and taps views the way a user does. */
final class MetersScreens {

    private MetersScreens() {
    }

    /** Taps the "Показания" item of the home screen's bottom bar. */
    static void openMetersTab(Activity home) {
        tap(find(home.findViewById(R.id.activity_home_bottom_bar), "Показания"));
    }

    /** From the home screen: the meters tab, then the account's row; returns the account's meters screen. */
    static AccountMetersActivity openAccountMeters(Activity home, String accountCode) {
        openMetersTab(home);
        View root = home.getWindow().getDecorView();
        AppDriver.await(() -> findOrNull(root, accountCode) != null);
        tap(find(root, accountCode));
        AccountMetersActivity meters = AppDriver.follow(home);
        AppDriver.await(() -> ((RecyclerView) meters.findViewById(R.id.activity_account_counters_view_accounts))
                .getChildCount() > 0);
        return meters;
    }

    /** The list row of the screen showing the text. */
    static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first visible TextView under root showing exactly the text. */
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
        if (!target.isEnabled()) {
            throw new AssertionError("view is disabled: " + view);
        }
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        AppDriver.await(() -> true);
    }
}
