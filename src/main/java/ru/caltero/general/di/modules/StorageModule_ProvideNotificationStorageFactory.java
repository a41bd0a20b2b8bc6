/*
 * Supplies a NotificationStorage by resolving a RealmManager from its provider each time get()
 * runs and forwarding it to StorageModule.provideNotificationStorage via the static helper.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.RealmManager;
import ru.caltero.general.presentation.storage.NotificationStorage;

public final class StorageModule_ProvideNotificationStorageFactory implements Factory<NotificationStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvideNotificationStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public NotificationStorage get() {
    return provideNotificationStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvideNotificationStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvideNotificationStorageFactory(module, realmManagerProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null; the factory
   * caches no storage, so every invocation reaches the module method again.
   */
  public static NotificationStorage provideNotificationStorage(StorageModule module, RealmManager realmManager) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationStorage(realmManager));
  }
}
