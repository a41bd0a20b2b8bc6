/*
 * Stand-in for com.google.android.gms.analytics.Tracker (see GoogleAnalytics.java for why). It does
 * not send hits anywhere: each hit is written to the log under the tag "GAv4", with the tracking
 * id, so the hits the app sends can be seen.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    public static final String TAG = "GAv4";

    private final String mTrackingId;
    private String mScreenName;
    private long mSessionTimeout;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setSessionTimeout(long sessionTimeout) {
        mSessionTimeout = sessionTimeout;
    }

    /**
     * The screen name is kept and goes with every later hit, as in the library.
     */
    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&tid", mTrackingId);
        if (mScreenName != null) {
            hit.put("&cd", mScreenName);
        }
        Log.i(TAG, "Hit: " + hit);
    }
}
