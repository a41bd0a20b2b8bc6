package ru.caltero.general.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.caltero.general.app.ActivitiesLifecycle;

/**
 * Dagger module for the application context and the activity lifecycle tracker the app registers.
 */
@Module
public class ContextModule {

    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    ActivitiesLifecycle provideActivitiesLifecycle() {
        return new ActivitiesLifecycle();
    }
}
