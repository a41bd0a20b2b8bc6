/*
 * Supplies two analytics trackers, each built from the Context in the graph: the AnalyticTracker
 * type is bound to a FirebaseTracker, and GoogleTracker is bound as itself, both once per
 * singleton-scoped component.
 */
package ru.caltero.general.di.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import ru.caltero.general.presentation.model.analytic.AnalyticTracker;
import ru.caltero.general.presentation.model.analytic.FirebaseTracker;
import ru.caltero.general.presentation.model.analytic.GoogleTracker;

@dagger.Module
public class AnalyticModule {

    @Provides
    @Singleton
    public AnalyticTracker provideAnalyticTracker(Context context) {

        return new FirebaseTracker(context);
    }

    @Provides
    @Singleton
    public GoogleTracker provideGoogleAnalyticTracker(Context context) {

        return new GoogleTracker(context);
    }


}
