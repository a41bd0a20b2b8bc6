/*
 * Adapts RepositoriesModule.provideAccountsRepository to the Factory interface so the graph can
 * obtain an AccountsRepository on demand. The constructor, or create, stores the module and three
 * Providers; get() resolves the API provider, preferences and account storage at call time and
 * hands them to the static provideAccountsRepository, which calls the module method and rejects a
 * null result.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.storage.AccountStorage;

public final class RepositoriesModule_ProvideAccountsRepositoryFactory implements Factory<AccountsRepository> {
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> prefsProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  public RepositoriesModule_ProvideAccountsRepositoryFactory(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider,
      Provider<AccountStorage> accountStorageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public AccountsRepository get() {
    // Each Provider is asked on every call and no instance is kept here, so each get() yields a
    // fresh module call's result.
    return provideAccountsRepository(module, apiProvider.get(), prefsProvider.get(), accountStorageProvider.get());
  }

  public static RepositoriesModule_ProvideAccountsRepositoryFactory create(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider,
      Provider<AccountStorage> accountStorageProvider) {
    return new RepositoriesModule_ProvideAccountsRepositoryFactory(module, apiProvider, prefsProvider, accountStorageProvider);
  }

  public static AccountsRepository provideAccountsRepository(
      RepositoriesModule module,
      ApiProvider apiProvider,
      SibecoPrefs prefs,
      AccountStorage accountStorage) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because a @Provides method not marked @Nullable may not supply null.
    return Preconditions.checkNotNullFromProvides(module.provideAccountsRepository(apiProvider, prefs, accountStorage));
  }
}
