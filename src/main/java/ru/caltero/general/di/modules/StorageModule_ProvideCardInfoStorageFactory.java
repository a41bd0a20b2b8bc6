/*
 * Supplies a CardInfoStorage: get() pulls a RealmManager from the held provider and hands it, with
 * the module, to the static provideCardInfoStorage, which calls the module method.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.RealmManager;
import ru.caltero.general.presentation.storage.CardInfoStorage;

public final class StorageModule_ProvideCardInfoStorageFactory implements Factory<CardInfoStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvideCardInfoStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public CardInfoStorage get() {
    return provideCardInfoStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvideCardInfoStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvideCardInfoStorageFactory(module, realmManagerProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module yields null; no
   * result is cached here, so each invocation creates another storage.
   */
  public static CardInfoStorage provideCardInfoStorage(StorageModule module, RealmManager realmManager) {
    return Preconditions.checkNotNullFromProvides(module.provideCardInfoStorage(realmManager));
  }
}
