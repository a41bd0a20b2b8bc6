/*
 * Static facade that sends each tracking call to two trackers obtained from the application's
 * Dagger component: analyticTracker() and googleAnalyticTracker(). trackEventGA4 is the exception
 * and reaches only the first tracker.
 */
package ru.caltero.general.presentation.model.analytic;

import java.util.Map;

import ru.caltero.general.app.SibecoApp;

public class  AnalyticHelper
{
    private static AnalyticTracker getAnalyticTracker()
    {
        // Looked up from the app component on every call rather than cached.
        return SibecoApp.getAppComponent().analyticTracker();
    }
    private static AnalyticTracker getGoogleAnalyticTracker()
    {
        return SibecoApp.getAppComponent().googleAnalyticTracker();
    }

    public static void trackScreen(String label)
    {
        getAnalyticTracker().trackScreen(label);
        getGoogleAnalyticTracker().trackScreen(label);

    }

    public static void trackEvent(String category, String action, String label)
    {
        getAnalyticTracker().trackEvent(category, action, label);
        getGoogleAnalyticTracker().trackEvent(category, action, label);

    }

    public static void trackEvent(String category, String action)
    {
        // Behaves like the three-argument form with a null label.
        getAnalyticTracker().trackEvent(category, action, null);
        getGoogleAnalyticTracker().trackEvent(category, action, null);

    }

    public static void trackException(String action, String label) {
        // Service errors are recorded as ordinary events under a fixed category, with action and
        // label passed through.
        getAnalyticTracker().trackEvent("Ошибка сервиса", action, label);
        getGoogleAnalyticTracker().trackEvent("Ошибка сервиса", action, label);
    }

    public static void trackEventGA4(String eventName, Map<String, String> params)
    {
        getAnalyticTracker().trackEventGA4(eventName, params);
    }
}
