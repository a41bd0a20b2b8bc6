/*
 * Supplies the ResourceProvider held by a ResourceProviderModule. get delegates to the static
 * helper, which reads the module's provideResourceProvider result and throws if it is null.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.provider.ResourceProvider;

public final class ResourceProviderModule_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final ResourceProviderModule module;

  public ResourceProviderModule_ProvideResourceProviderFactory(ResourceProviderModule module) {
    this.module = module;
  }

  @Override
  public ResourceProvider get() {
    return provideResourceProvider(module);
  }

  public static ResourceProviderModule_ProvideResourceProviderFactory create(
      ResourceProviderModule module) {
    return new ResourceProviderModule_ProvideResourceProviderFactory(module);
  }

  public static ResourceProvider provideResourceProvider(ResourceProviderModule instance) {
    // A module built with a null ResourceProvider fails here when first requested.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider());
  }
}
