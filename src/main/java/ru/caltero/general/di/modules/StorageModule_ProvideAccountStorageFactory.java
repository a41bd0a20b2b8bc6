/*
 * Supplies an AccountStorage by taking a RealmManager from its provider and passing it to
 * StorageModule.provideAccountStorage. get() resolves the provider on each call and delegates to
 * the static method, which makes the module call.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.RealmManager;
import ru.caltero.general.presentation.storage.AccountStorage;

public final class StorageModule_ProvideAccountStorageFactory implements Factory<AccountStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvideAccountStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public AccountStorage get() {
    return provideAccountStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvideAccountStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvideAccountStorageFactory(module, realmManagerProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw NullPointerException; the
   * factory keeps no instance, so each call builds a new storage.
   */
  public static AccountStorage provideAccountStorage(StorageModule module, RealmManager realmManager) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountStorage(realmManager));
  }
}
