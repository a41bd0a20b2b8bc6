/*
 * Exposes RepositoriesModule.provideAddressRepository as a Factory: get() asks the stored Provider
 * for an ApiProvider and passes it, with the module, to the static method that calls the module
 * and checks the result is not null.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.AddressRepository;

public final class RepositoriesModule_ProvideAddressRepositoryFactory implements Factory<AddressRepository> {
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  public RepositoriesModule_ProvideAddressRepositoryFactory(
      RepositoriesModule module, Provider<ApiProvider> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressRepository get() {
    // The API provider is resolved lazily, only when get() runs, and nothing is cached here.
    return provideAddressRepository(module, apiProvider.get());
  }

  public static RepositoriesModule_ProvideAddressRepositoryFactory create(
      RepositoriesModule module, Provider<ApiProvider> apiProvider) {
    return new RepositoriesModule_ProvideAddressRepositoryFactory(module, apiProvider);
  }

  public static AddressRepository provideAddressRepository(
      RepositoriesModule module, ApiProvider apiProvider) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // repository.
    return Preconditions.checkNotNullFromProvides(module.provideAddressRepository(apiProvider));
  }
}
