/*
 * Supplies a UserRepository by resolving five dependencies (ApiProvider, SibecoPrefs,
 * NotificationStorage, UserStorage, SubscribeStorage) and passing them to
 * RepositoriesModule.provideUserRepository. create only stores the module and providers; no
 * dependency is touched until get runs. Each get call asks every provider again, so caching, if
 * any, comes from the providers supplied by the caller. The static helper can be used without a
 * factory instance and throws on a null module result.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.storage.NotificationStorage;
import ru.caltero.general.presentation.storage.SubscribeStorage;
import ru.caltero.general.presentation.storage.UserStorage;

public final class RepositoriesModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  /**
   * The module whose provideUserRepository method performs construction; it is fixed for the
   * lifetime of this factory.
   */
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> sibecoPrefsProvider;

  private final Provider<NotificationStorage> notificationStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<SubscribeStorage> subscribeStorageProvider;

  public RepositoriesModule_ProvideUserRepositoryFactory(RepositoriesModule module,
      Provider<ApiProvider> apiProvider, Provider<SibecoPrefs> sibecoPrefsProvider,
      Provider<NotificationStorage> notificationStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<SubscribeStorage> subscribeStorageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sibecoPrefsProvider = sibecoPrefsProvider;
    this.notificationStorageProvider = notificationStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.subscribeStorageProvider = subscribeStorageProvider;
  }

  @Override
  public UserRepository get() {
    // The five providers are resolved left to right in the same order as the module method's
    // parameters; swapping two providers of different types would not compile, but the order must
    // still match.
    return provideUserRepository(module, apiProvider.get(), sibecoPrefsProvider.get(), notificationStorageProvider.get(), userStorageProvider.get(), subscribeStorageProvider.get());
  }

  public static RepositoriesModule_ProvideUserRepositoryFactory create(RepositoriesModule module,
      Provider<ApiProvider> apiProvider, Provider<SibecoPrefs> sibecoPrefsProvider,
      Provider<NotificationStorage> notificationStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<SubscribeStorage> subscribeStorageProvider) {
    return new RepositoriesModule_ProvideUserRepositoryFactory(module, apiProvider, sibecoPrefsProvider, notificationStorageProvider, userStorageProvider, subscribeStorageProvider);
  }

  public static UserRepository provideUserRepository(RepositoriesModule instance,
      ApiProvider apiProvider, SibecoPrefs sibecoPrefs,
      NotificationStorage notificationStorage, UserStorage userStorage,
      SubscribeStorage subscribeStorage) {
    // The null check means a module method that returns null fails here, at injection time, with
    // an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(apiProvider, sibecoPrefs, notificationStorage, userStorage, subscribeStorage));
  }
}
