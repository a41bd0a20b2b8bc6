/*
 * Exposes RepositoriesModule.providePayRepository through the Factory interface. The module and
 * three Providers are stored at construction; get() resolves the API provider, preferences and
 * card info storage and passes them to the static providePayRepository, which calls the module
 * method and rejects null. The module reorders the first two for the repository constructor.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.PayRepository;
import ru.caltero.general.presentation.storage.CardInfoStorage;

public final class RepositoriesModule_ProvidePayRepositoryFactory implements Factory<PayRepository> {
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> prefsProvider;

  private final Provider<CardInfoStorage> cardInfoStorageProvider;

  public RepositoriesModule_ProvidePayRepositoryFactory(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider,
      Provider<CardInfoStorage> cardInfoStorageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.cardInfoStorageProvider = cardInfoStorageProvider;
  }

  @Override
  public PayRepository get() {
    // Each Provider is asked on every call, so no PayRepository instance is kept by this factory.
    return providePayRepository(module, apiProvider.get(), prefsProvider.get(), cardInfoStorageProvider.get());
  }

  public static RepositoriesModule_ProvidePayRepositoryFactory create(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider,
      Provider<CardInfoStorage> cardInfoStorageProvider) {
    return new RepositoriesModule_ProvidePayRepositoryFactory(module, apiProvider, prefsProvider, cardInfoStorageProvider);
  }

  /**
   * Arguments follow the module method's order, API provider first, not the repository
   * constructor's order.
   */
  public static PayRepository providePayRepository(
      RepositoriesModule module,
      ApiProvider apiProvider,
      SibecoPrefs prefs,
      CardInfoStorage cardInfoStorage) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePayRepository(apiProvider, prefs, cardInfoStorage));
  }
}
