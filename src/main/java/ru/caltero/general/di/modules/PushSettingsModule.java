/*
 * Supplies one PushSettingsInteractor per component carrying PushSettingsScope.
 */
package ru.caltero.general.di.modules;

import dagger.Provides;

import ru.caltero.general.di.scope.PushSettingsScope;
import ru.caltero.general.presentation.interactor.PushSettingsInteractor;

/**
 * Dagger module for push settings provider
 */
@dagger.Module
public class PushSettingsModule {

    /**
     * The no-argument constructor lets the module be built without arguments.
     */
    public PushSettingsModule() {
    }

    @Provides
    @PushSettingsScope
    public PushSettingsInteractor providePushSettingsInteractor() {
        // A new interactor is made on each call; only the scope annotation limits it to one.
        return new PushSettingsInteractor();
    }

}
