/*
 * Tracks the app's activities through the platform lifecycle callbacks and publishes state changes
 * as string keys on an RxJava BehaviorSubject, which replays the latest key to each new
 * subscriber. A count of started-but-not-stopped activities drives the foreground and background
 * keys. The last created or resumed activity is kept as the current one, and a stored orientation
 * lets a rotation-caused background suppress the next foreground key.
 */
package ru.caltero.general.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import rx.subjects.BehaviorSubject;

public class ActivitiesLifecycle implements Application.ActivityLifecycleCallbacks {

    public static final String KEY_ACTIVITIES_STARTED = "ActivitiesLifecycle" + "KEY_ACTIVITIES_STARTED";
    public static final String KEY_FOREGROUND = "ActivitiesLifecycle" + "KEY_FOREGROUND";
    public static final String KEY_BACKGROUND = "ActivitiesLifecycle" + "KEY_BACKGROUND";
    public static final String KEY_CLOSED = "ActivitiesLifecycle" + "KEY_CLOSED";

    private static final String TAG = "ActivitiesLifecycle";
    private Activity mCurrentActivity;
    private int mActivityCount;
    /**
     * Every key goes through this subject, and late subscribers receive only the most recent one.
     */
    private BehaviorSubject<String> behaviorSubject = BehaviorSubject.create();

    /**
     * -1 means no orientation has been recorded yet; it is updated each time the started count
     * drops to zero.
     */
    private int orientation = -1;
    private boolean changeOrientation;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // mCurrentActivity is null only before the first creation or after onActivitiesClosed, so
        // only those creations emit the started key.
        boolean doit = mCurrentActivity == null;
        mCurrentActivity = activity;
        if (doit) onActivitiesStarted();
    }

    protected void onActivitiesStarted() {
        behaviorSubject.onNext(KEY_ACTIVITIES_STARTED);
    }

    public BehaviorSubject<String> getBehaviorSubject() {
        return behaviorSubject;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // No foreground event is emitted when the last background came with an orientation change.
        // orientation starts at -1, and the first background never sets that flag.
        if (mActivityCount == 0 && !changeOrientation) onForeground();
        incrementActivityCount();
    }


    public void onForeground() {
        behaviorSubject.onNext(KEY_FOREGROUND);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        decrementActivityCount();
        if (mActivityCount == 0) {
            // Example: backgrounded in portrait, then restarted and backgrounded in landscape; the
            // stored portrait value differs from the current one, so the flag becomes true.
            changeOrientation = orientation != -1 && orientation != activity.getResources().getConfiguration().orientation;
            orientation = activity.getResources().getConfiguration().orientation;
            onBackground();
        }
    }


    public void onBackground() {
        behaviorSubject.onNext(KEY_BACKGROUND);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying an activity while another one is still started emits nothing.
        if (mActivityCount == 0) onActivitiesClosed();
    }

    public void incrementActivityCount() {
        mActivityCount++;
    }

    public void decrementActivityCount() {
        mActivityCount--;
    }

    public boolean isForeground() {
        return mActivityCount > 0;
    }

    public void onActivitiesClosed() {
        behaviorSubject.onNext(KEY_CLOSED);
        // Clearing this lets the next onActivityCreated emit the started key again.
        mCurrentActivity = null;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

}
