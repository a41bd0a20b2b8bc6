/*
 * Stand-in for com.google.android.gms.analytics.GoogleAnalytics, because the classes of
 * play-services-analytics are not served in a usable version (only 8.4.0, which calls internals
 * that play-services-basement 17 no longer has). Only the members the app calls are here.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
