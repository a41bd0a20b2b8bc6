/*
 * Sends tracker calls to Firebase Analytics through one instance obtained from the constructor's
 * Context. Screens are logged as a VIEW_ITEM event with item category "screen", and
 * category/action/label events as a custom "sgc_event". GA4 calls pass their map straight through.
 * Before the first two kinds are logged, the stored site code is resolved to a city name, and if
 * that name is non-empty it is set as a user property.
 */
package ru.caltero.general.presentation.model.analytic;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import ru.caltero.general.app.SibecoApp;

public class FirebaseTracker implements AnalyticTracker{

    FirebaseAnalytics firebaseAnalytics;

    public FirebaseTracker(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackScreen(final String screenName){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName);
        String siteCode = SibecoApp.getAppComponent().getSibecoPrefs().getSiteCode();
        if (siteCode != null){
            String siteName = SibecoApp.getSiteName(siteCode);
            if (siteName != null && siteName.length() > 0) {
                // The same city is set under a Cyrillic and a Latin key, and it is set before
                // logEvent so this event already carries it.
                firebaseAnalytics.setUserProperty("Город", siteName);
                firebaseAnalytics.setUserProperty("Gorod", siteName);
            }
        }

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    @Override
    public void trackEvent(final String category, final String action, final String label) {

        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);

        String siteCode = SibecoApp.getAppComponent().getSibecoPrefs().getSiteCode();
        if (siteCode != null){
            String siteName = SibecoApp.getSiteName(siteCode);

            if (siteName != null && siteName.length() > 0) {
                firebaseAnalytics.setUserProperty("Город", siteName);
                firebaseAnalytics.setUserProperty("Gorod", siteName);
            }
        }

        firebaseAnalytics.logEvent("sgc_event", bundle);
    }

    @Override
    public void trackEventGA4(String eventName, final Map<String, String> params){
        Bundle bundle = new Bundle();
        // params must be non-null. Each entry becomes a string parameter; for example,
        // {"screen":"news"} yields parameter screen=news on the event named eventName.
        for (String key : params.keySet()) {
           bundle.putString(key, params.get(key));
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
