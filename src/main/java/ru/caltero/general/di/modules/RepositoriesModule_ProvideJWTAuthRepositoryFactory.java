/*
 * Exposes RepositoriesModule.provideJWTAuthRepository as a Factory: get() resolves the ApiProvider
 * from its stored Provider and passes it with the module to the static method, which invokes the
 * module and refuses a null result.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.JWTAuthRepository;

public final class RepositoriesModule_ProvideJWTAuthRepositoryFactory implements Factory<JWTAuthRepository> {
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  public RepositoriesModule_ProvideJWTAuthRepositoryFactory(
      RepositoriesModule module, Provider<ApiProvider> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public JWTAuthRepository get() {
    // Resolves the API provider on each call and keeps no repository instance.
    return provideJWTAuthRepository(module, apiProvider.get());
  }

  public static RepositoriesModule_ProvideJWTAuthRepositoryFactory create(
      RepositoriesModule module, Provider<ApiProvider> apiProvider) {
    return new RepositoriesModule_ProvideJWTAuthRepositoryFactory(module, apiProvider);
  }

  public static JWTAuthRepository provideJWTAuthRepository(
      RepositoriesModule module, ApiProvider apiProvider) {
    // A null returned by the module method causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideJWTAuthRepository(apiProvider));
  }
}
