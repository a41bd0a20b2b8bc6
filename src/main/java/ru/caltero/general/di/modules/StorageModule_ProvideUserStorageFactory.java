/*
 * Supplies a UserStorage by resolving the RealmManager provider on every get() and forwarding it
 * to StorageModule.provideUserStorage through the static method.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.RealmManager;
import ru.caltero.general.presentation.storage.UserStorage;

public final class StorageModule_ProvideUserStorageFactory implements Factory<UserStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvideUserStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public UserStorage get() {
    return provideUserStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvideUserStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvideUserStorageFactory(module, realmManagerProvider);
  }

  /**
   * Usable without a factory when a RealmManager is at hand; a null from the module throws
   * NullPointerException, and no storage is retained.
   */
  public static UserStorage provideUserStorage(StorageModule module, RealmManager realmManager) {
    return Preconditions.checkNotNullFromProvides(module.provideUserStorage(realmManager));
  }
}
