/*
 * Decides when to ask for the PIN again. It listens to lifecycle events from ActivitiesLifecycle,
 * records the time when the app goes to the background, and on the next foreground event shows the
 * PIN screen if a PIN is stored and at least 35 seconds have passed. Further foreground events are
 * ignored until another background event arrives.
 */
package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.ActivitiesLifecycle;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.view.ActivityStateView;

import rx.Subscription;

@InjectViewState
public class ActivityStatePresenter extends MvpPresenter<ActivityStateView> {
    private static final long TIME_FOR_SHOW_PIN_SCREEN = TimeUnit.SECONDS.toMillis(35);

    /**
     * Stays zero until the first background event, so the first foreground event never asks for
     * the PIN.
     */
    private long backgroundTime;
    /**
     * Starts true so the first foreground event still reaches onForeground.
     */
    private boolean toBackground = true;
    @Inject
    ActivitiesLifecycle activitiesLifecycle;
    @Inject
    SibecoPrefs sibecoPrefs;
    private final Subscription subscribe;

    public ActivityStatePresenter() {
        SibecoApp.getAppComponent().inject(this);
        subscribe = activitiesLifecycle.getBehaviorSubject()
                .subscribe(s -> {
                    switch (s) {
                        case "ActivitiesLifecycleKEY_FOREGROUND":
                            if (toBackground) {
                                // Example: going to the background at 10000 ms and returning at
                                // 50000 ms gives 40000, which is at least 35000, so the PIN screen
                                // opens.
                                if (!TextUtils.isEmpty(sibecoPrefs.getPin())
                                        && backgroundTime > 0
                                        && (System.currentTimeMillis() - backgroundTime) >= TIME_FOR_SHOW_PIN_SCREEN) {
                                    getViewState().showPinActivity();
                                }
                                getViewState().onForeground();

                                toBackground = false;
                            }
                            break;
                        case "ActivitiesLifecycleKEY_BACKGROUND":
                            backgroundTime = System.currentTimeMillis();
                            toBackground = true;
                            getViewState().onBackground();
                            break;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscribe.unsubscribe();
    }
}
