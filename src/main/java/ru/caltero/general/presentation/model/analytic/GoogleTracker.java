/*
 * Sends tracker calls as Google Analytics hits through one Tracker built from the ga_tracking_id
 * string resource, with a 300-second session timeout. Screens and category/action/label events
 * both attach the city name, resolved from the stored site code, as custom dimension 1 when that
 * name is non-empty. GA4-style calls produce no hit here.
 */
package ru.caltero.general.presentation.model.analytic;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;

public class GoogleTracker implements AnalyticTracker {
    private Tracker tracker;

    public GoogleTracker(Context context){
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        // The id is read through the SibecoApp component's context rather than the passed one, so
        // that component must exist before this tracker is constructed.
        String gaId = SibecoApp.getAppComponent().getContext().getString(R.string.ga_tracking_id);
        tracker = googleAnalytics.newTracker(gaId);
        //Таймаут сессии - 5 минут
        tracker.setSessionTimeout(300L);
    }

    @Override
    public void trackScreen(final String screenName){
        // The screen name stays set on the tracker, so later hits from trackEvent also carry the
        // last screen shown.
        tracker.setScreenName(screenName);
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        String siteCode = SibecoApp.getAppComponent().getSibecoPrefs().getSiteCode();
        if (siteCode != null){
            String siteName = SibecoApp.getSiteName(siteCode);
            if (siteName != null && siteName.length() > 0) {
                builder.setCustomDimension(1, siteName);
            }
        }
        tracker.send(builder.build());
    }

    @Override
    public void trackEvent(final String category, final String action, final String label){
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        String siteCode = SibecoApp.getAppComponent().getSibecoPrefs().getSiteCode();
        if (siteCode != null){
            String siteName = SibecoApp.getSiteName(siteCode);
            if (siteName != null && siteName.length() > 0) {
                builder.setCustomDimension(1, siteName);
            }
        }

        builder.setCategory(category).setAction(action).setLabel(label);

        tracker.send(builder.build());
    }

    @Override
    public void trackEventGA4(final String eventName, final Map<String, String> params){
        //не используется для Google аналитики
    }
}
