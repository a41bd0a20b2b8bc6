/*
 * Supplies a ReceiptsRepository built by RepositoriesModule.provideReceiptsRepository from an
 * ApiProvider and SibecoPrefs. create stores the module and both providers, and get resolves the
 * providers afresh on each call before delegating to the static helper. The helper rejects a null
 * result from the module.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.ReceiptsRepository;

public final class RepositoriesModule_ProvideReceiptsRepositoryFactory implements Factory<ReceiptsRepository> {
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> sibecoPrefsProvider;

  public RepositoriesModule_ProvideReceiptsRepositoryFactory(RepositoriesModule module,
      Provider<ApiProvider> apiProvider, Provider<SibecoPrefs> sibecoPrefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sibecoPrefsProvider = sibecoPrefsProvider;
  }

  @Override
  public ReceiptsRepository get() {
    // Both providers are queried per call, in the order api then prefs, which matches the module
    // method's parameter order.
    return provideReceiptsRepository(module, apiProvider.get(), sibecoPrefsProvider.get());
  }

  public static RepositoriesModule_ProvideReceiptsRepositoryFactory create(RepositoriesModule module,
      Provider<ApiProvider> apiProvider, Provider<SibecoPrefs> sibecoPrefsProvider) {
    return new RepositoriesModule_ProvideReceiptsRepositoryFactory(module, apiProvider, sibecoPrefsProvider);
  }

  public static ReceiptsRepository provideReceiptsRepository(RepositoriesModule instance,
      ApiProvider apiProvider, SibecoPrefs sibecoPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideReceiptsRepository(apiProvider, sibecoPrefs));
  }
}
