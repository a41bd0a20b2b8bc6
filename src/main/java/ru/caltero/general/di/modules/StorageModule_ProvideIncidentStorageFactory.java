/*
 * Supplies an IncidentStorage: each get() resolves the RealmManager provider and routes the value
 * through the static provideIncidentStorage, which invokes the module method and checks the
 * result.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.RealmManager;
import ru.caltero.general.presentation.storage.IncidentStorage;

public final class StorageModule_ProvideIncidentStorageFactory implements Factory<IncidentStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvideIncidentStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public IncidentStorage get() {
    return provideIncidentStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvideIncidentStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvideIncidentStorageFactory(module, realmManagerProvider);
  }

  /**
   * A null returned by the module raises a NullPointerException here; the factory holds no
   * instance, so repeated calls yield separate storages.
   */
  public static IncidentStorage provideIncidentStorage(StorageModule module, RealmManager realmManager) {
    return Preconditions.checkNotNullFromProvides(module.provideIncidentStorage(realmManager));
  }
}
