/*
 * Supplies one SibecoPrefs per component, built from the Context and the Gson that the included
 * modules provide.
 */
package ru.caltero.general.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

import ru.caltero.general.app.SibecoPrefs;

/**
 * Dagger module for preferences
 */
@dagger.Module(includes = {ContextModule.class, GsonModule.class})
public class PrefsModule {

    @Provides
    @Singleton
    public SibecoPrefs providePrefs(Context context, Gson gson) {
        // Gson is passed in alongside the context for the preferences object to use.
        return new SibecoPrefs(context,gson);
    }
}
