/*
 * Supplies a MeterStorage by taking a RealmManager from its provider on every get() and passing it
 * to StorageModule.provideMeterStorage through the static method below.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.RealmManager;
import ru.caltero.general.presentation.storage.MeterStorage;

public final class StorageModule_ProvideMeterStorageFactory implements Factory<MeterStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvideMeterStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public MeterStorage get() {
    return provideMeterStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvideMeterStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvideMeterStorageFactory(module, realmManagerProvider);
  }

  /**
   * The module result is null-checked, and a null raises NullPointerException; because the factory
   * stores nothing, each call returns a newly built storage.
   */
  public static MeterStorage provideMeterStorage(StorageModule module, RealmManager realmManager) {
    return Preconditions.checkNotNullFromProvides(module.provideMeterStorage(realmManager));
  }
}
