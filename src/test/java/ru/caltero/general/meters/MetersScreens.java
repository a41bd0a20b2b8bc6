package ru.caltero.general.meters;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.caltero.general.AppDriver;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AccountMetersActivity;

/** Test support for the meters tests: finds and taps views the way a user does. */
final class MetersScreens {

    private MetersScreens() {
    }

    /** Taps the "Показания" item of the home screen's bottom bar. */
    static void openMetersTab(Activity home) {
        AppDriver.openTab(home, "Показания");
    }

    /** From the home screen: the meters tab, then the account's row; returns the account's meters screen. */
    static AccountMetersActivity openAccountMeters(Activity home, String accountCode) {
        openMetersTab(home);
        AppDriver.tap(home, accountCode);
        AccountMetersActivity meters = AppDriver.follow(home);
        AppDriver.await(() -> ((RecyclerView) meters.findViewById(R.id.activity_account_counters_view_accounts))
                .getChildCount() > 0);
        return meters;
    }

    /** The list row of the screen showing the text. */
    static View row(Activity activity, String text) {
        View view = AppDriver.find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
