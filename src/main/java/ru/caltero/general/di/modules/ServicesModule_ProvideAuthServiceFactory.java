/*
 * Supplies the AuthService made by ServicesModule.provideAuthService from an ApiProvider and
 * SibecoPrefs. create stores the module and both providers, and get resolves them afresh on each
 * call before delegating to the static helper, which throws if the module returns null.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.service.AuthService;

public final class ServicesModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ServicesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> prefsProvider;

  public ServicesModule_ProvideAuthServiceFactory(ServicesModule module,
      Provider<ApiProvider> apiProvider, Provider<SibecoPrefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AuthService get() {
    // The API provider is resolved before prefs, in the order the module method declares its
    // parameters.
    return provideAuthService(module, apiProvider.get(), prefsProvider.get());
  }

  public static ServicesModule_ProvideAuthServiceFactory create(ServicesModule module,
      Provider<ApiProvider> apiProvider, Provider<SibecoPrefs> prefsProvider) {
    return new ServicesModule_ProvideAuthServiceFactory(module, apiProvider, prefsProvider);
  }

  public static AuthService provideAuthService(ServicesModule instance, ApiProvider apiProvider,
      SibecoPrefs sibecoPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthService(apiProvider, sibecoPrefs));
  }
}
