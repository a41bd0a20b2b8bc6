/*
 * Supplies a VersionService by passing an ApiProvider and SibecoPrefs, taken from providers, to
 * ServicesModule.provideVersionService. get() resolves both providers each time it runs and
 * delegates to the static method, which performs the module call and fails on a null result.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.service.VersionService;

public final class ServicesModule_ProvideVersionServiceFactory implements Factory<VersionService> {
  private final ServicesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> prefsProvider;

  public ServicesModule_ProvideVersionServiceFactory(ServicesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public VersionService get() {
    // Nothing is stored between calls, so repeated get() calls produce repeated module
    // invocations.
    return provideVersionService(module, apiProvider.get(), prefsProvider.get());
  }

  public static ServicesModule_ProvideVersionServiceFactory create(ServicesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider) {
    return new ServicesModule_ProvideVersionServiceFactory(module, apiProvider, prefsProvider);
  }

  /**
   * Usable without a factory instance when both arguments are already at hand; a null from the
   * module raises a NullPointerException.
   */
  public static VersionService provideVersionService(ServicesModule module, ApiProvider apiProvider,
      SibecoPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(module.provideVersionService(apiProvider, prefs));
  }
}
