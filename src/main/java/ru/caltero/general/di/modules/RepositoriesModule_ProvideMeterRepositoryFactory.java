/*
 * Exposes RepositoriesModule.provideMeterRepository through the Factory interface. The module and
 * three Providers are stored at construction; get() resolves the API provider, preferences and
 * meter storage and passes them, in the module method's parameter order, to the static
 * provideMeterRepository, which calls the module and rejects null. The module, not this class,
 * reorders them for the repository constructor.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.MeterRepository;
import ru.caltero.general.presentation.storage.MeterStorage;

public final class RepositoriesModule_ProvideMeterRepositoryFactory implements Factory<MeterRepository> {
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> prefsProvider;

  private final Provider<MeterStorage> meterStorageProvider;

  public RepositoriesModule_ProvideMeterRepositoryFactory(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider,
      Provider<MeterStorage> meterStorageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.meterStorageProvider = meterStorageProvider;
  }

  @Override
  public MeterRepository get() {
    // Dependencies are fetched from their Providers on every call; the factory caches nothing.
    return provideMeterRepository(module, apiProvider.get(), prefsProvider.get(), meterStorageProvider.get());
  }

  public static RepositoriesModule_ProvideMeterRepositoryFactory create(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider,
      Provider<MeterStorage> meterStorageProvider) {
    return new RepositoriesModule_ProvideMeterRepositoryFactory(module, apiProvider, prefsProvider, meterStorageProvider);
  }

  /**
   * Arguments follow the module method's order, API provider then preferences, not the repository
   * constructor's order.
   */
  public static MeterRepository provideMeterRepository(
      RepositoriesModule module,
      ApiProvider apiProvider,
      SibecoPrefs prefs,
      MeterStorage meterStorage) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMeterRepository(apiProvider, prefs, meterStorage));
  }
}
