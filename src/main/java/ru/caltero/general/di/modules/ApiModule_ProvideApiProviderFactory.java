/*
 * Wraps ApiModule.provideApiProvider as a Factory. get() reads SibecoPrefs from its provider and
 * builds a new ApiProvider around it, throwing NullPointerException on a null result. Because the
 * prefs provider is read on each get(), every new ApiProvider receives whatever that provider
 * yields at that moment.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;

public final class ApiModule_ProvideApiProviderFactory implements Factory<ApiProvider> {
  private final ApiModule module;

  private final Provider<SibecoPrefs> prefsProvider;

  public ApiModule_ProvideApiProviderFactory(ApiModule module, Provider<SibecoPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ApiProvider get() {
    return provideApiProvider(module, prefsProvider.get());
  }

  public static ApiModule_ProvideApiProviderFactory create(ApiModule module, Provider<SibecoPrefs> prefsProvider) {
    return new ApiModule_ProvideApiProviderFactory(module, prefsProvider);
  }

  public static ApiProvider provideApiProvider(ApiModule instance, SibecoPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiProvider(prefs));
  }
}
