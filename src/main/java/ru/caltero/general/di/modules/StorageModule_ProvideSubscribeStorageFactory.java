/*
 * Supplies a SubscribeStorage: each get() pulls a RealmManager from the held provider and passes
 * it through the static provideSubscribeStorage, which runs the module method.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.RealmManager;
import ru.caltero.general.presentation.storage.SubscribeStorage;

public final class StorageModule_ProvideSubscribeStorageFactory implements Factory<SubscribeStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvideSubscribeStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public SubscribeStorage get() {
    return provideSubscribeStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvideSubscribeStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvideSubscribeStorageFactory(module, realmManagerProvider);
  }

  /**
   * A null module result makes checkNotNullFromProvides throw NullPointerException; without any
   * caching here, each call produces its own storage instance.
   */
  public static SubscribeStorage provideSubscribeStorage(StorageModule module, RealmManager realmManager) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscribeStorage(realmManager));
  }
}
