/*
 * Supplies one ReactiveLocationProvider per component, built from the Context that ContextModule
 * provides.
 */
package ru.caltero.general.di.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Dagger module for location provider
 */
@dagger.Module(includes = ContextModule.class)
public class LocationModule {

    @Provides
    @Singleton
    public ReactiveLocationProvider provideReactiveLocationProvider(Context context) {
        // The context passed here is the one the provider keeps for its location requests.
        return new ReactiveLocationProvider(context);
    }

}
