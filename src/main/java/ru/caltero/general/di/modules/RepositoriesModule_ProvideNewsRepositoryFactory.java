/*
 * Exposes RepositoriesModule.provideNewsRepository through the Factory interface. The constructor
 * or create stores the module and three Providers; get() resolves the API provider, preferences
 * and news storage at call time and hands them to the static provideNewsRepository, which calls
 * the module method and refuses a null result. Because no instance is held here, each get() leads
 * to a new module call.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.NewsRepository;
import ru.caltero.general.presentation.storage.NewsStorage;

public final class RepositoriesModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> sibecoPrefsProvider;

  private final Provider<NewsStorage> newsStorageProvider;

  public RepositoriesModule_ProvideNewsRepositoryFactory(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> sibecoPrefsProvider,
      Provider<NewsStorage> newsStorageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sibecoPrefsProvider = sibecoPrefsProvider;
    this.newsStorageProvider = newsStorageProvider;
  }

  @Override
  public NewsRepository get() {
    // All three Providers are queried on every call, in the order the module method declares.
    return provideNewsRepository(module, apiProvider.get(), sibecoPrefsProvider.get(), newsStorageProvider.get());
  }

  public static RepositoriesModule_ProvideNewsRepositoryFactory create(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> sibecoPrefsProvider,
      Provider<NewsStorage> newsStorageProvider) {
    return new RepositoriesModule_ProvideNewsRepositoryFactory(module, apiProvider, sibecoPrefsProvider, newsStorageProvider);
  }

  public static NewsRepository provideNewsRepository(
      RepositoriesModule module,
      ApiProvider apiProvider,
      SibecoPrefs sibecoPrefs,
      NewsStorage newsStorage) {
    // A null from the module method becomes a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(module.provideNewsRepository(apiProvider, sibecoPrefs, newsStorage));
  }
}
