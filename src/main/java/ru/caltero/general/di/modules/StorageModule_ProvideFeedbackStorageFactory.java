/*
 * Supplies a FeedbackStorage by resolving a RealmManager provider and forwarding it to
 * StorageModule.provideFeedbackStorage through the static helper, which both get() and callers
 * holding a RealmManager can use.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.RealmManager;
import ru.caltero.general.presentation.storage.FeedbackStorage;

public final class StorageModule_ProvideFeedbackStorageFactory implements Factory<FeedbackStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvideFeedbackStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public FeedbackStorage get() {
    return provideFeedbackStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvideFeedbackStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvideFeedbackStorageFactory(module, realmManagerProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException; since nothing
   * is cached, every call constructs a fresh storage.
   */
  public static FeedbackStorage provideFeedbackStorage(StorageModule module, RealmManager realmManager) {
    return Preconditions.checkNotNullFromProvides(module.provideFeedbackStorage(realmManager));
  }
}
