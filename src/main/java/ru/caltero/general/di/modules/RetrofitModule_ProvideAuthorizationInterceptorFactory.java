/*
 * Supplies the AuthorizationInterceptor made by RetrofitModule.provideAuthorizationInterceptor
 * from SibecoPrefs. The prefs provider is resolved on each get call and handed to the static
 * helper, which throws on a null result.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.AuthorizationInterceptor;

public final class RetrofitModule_ProvideAuthorizationInterceptorFactory implements Factory<AuthorizationInterceptor> {
  private final RetrofitModule module;

  private final Provider<SibecoPrefs> prefsProvider;

  public RetrofitModule_ProvideAuthorizationInterceptorFactory(RetrofitModule module,
      Provider<SibecoPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Prefs are fetched per call. Reuse of one interceptor depends on how this factory is scoped
    // by its caller.
    return provideAuthorizationInterceptor(module, prefsProvider.get());
  }

  public static RetrofitModule_ProvideAuthorizationInterceptorFactory create(RetrofitModule module,
      Provider<SibecoPrefs> prefsProvider) {
    return new RetrofitModule_ProvideAuthorizationInterceptorFactory(module, prefsProvider);
  }

  public static AuthorizationInterceptor provideAuthorizationInterceptor(RetrofitModule instance,
      SibecoPrefs sibecoPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInterceptor(sibecoPrefs));
  }
}
