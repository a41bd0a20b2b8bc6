/*
 * Holds a ResourceProvider given to it at construction and exposes it as a singleton binding, so
 * every consumer in that scope receives that same externally created instance.
 */
package ru.caltero.general.di.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.caltero.general.presentation.model.provider.ResourceProvider;

@Module
public class ResourceProviderModule {

    ResourceProvider resourceProvider;

    public ResourceProviderModule(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Singleton
    @Provides
    ResourceProvider provideResourceProvider() {
        return resourceProvider;
    }
}
