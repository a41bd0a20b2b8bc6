/*
 * Supplies a NewsStorage: get() resolves the RealmManager provider and delegates to the static
 * provideNewsStorage, which calls the module and rejects a null result.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.RealmManager;
import ru.caltero.general.presentation.storage.NewsStorage;

public final class StorageModule_ProvideNewsStorageFactory implements Factory<NewsStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvideNewsStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public NewsStorage get() {
    return provideNewsStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvideNewsStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvideNewsStorageFactory(module, realmManagerProvider);
  }

  /**
   * Callable directly with a resolved RealmManager; a null from the module throws
   * NullPointerException, and no instance is kept between calls.
   */
  public static NewsStorage provideNewsStorage(StorageModule module, RealmManager realmManager) {
    return Preconditions.checkNotNullFromProvides(module.provideNewsStorage(realmManager));
  }
}
