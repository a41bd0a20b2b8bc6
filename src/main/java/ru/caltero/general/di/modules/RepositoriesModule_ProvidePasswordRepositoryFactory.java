/*
 * Exposes RepositoriesModule.providePasswordRepository through the Factory interface. The module
 * and two Providers are stored at construction; get() resolves the API provider and preferences
 * and passes them to the static providePasswordRepository, which invokes the module method and
 * rejects a null result. The module then swaps them into the repository constructor's order,
 * preferences first.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.PasswordRepository;

public final class RepositoriesModule_ProvidePasswordRepositoryFactory implements Factory<PasswordRepository> {
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> prefsProvider;

  public RepositoriesModule_ProvidePasswordRepositoryFactory(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PasswordRepository get() {
    // Both dependencies are resolved fresh on each call; nothing is cached.
    return providePasswordRepository(module, apiProvider.get(), prefsProvider.get());
  }

  public static RepositoriesModule_ProvidePasswordRepositoryFactory create(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider) {
    return new RepositoriesModule_ProvidePasswordRepositoryFactory(module, apiProvider, prefsProvider);
  }

  public static PasswordRepository providePasswordRepository(
      RepositoriesModule module, ApiProvider apiProvider, SibecoPrefs prefs) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePasswordRepository(apiProvider, prefs));
  }
}
