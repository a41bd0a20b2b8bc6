/*
 * Supplies the RealmManager, which depends on a RealmConfiguration. The factory keeps the module
 * and a provider for that configuration. On get() it resolves the configuration and then passes it
 * to RealmModule.provideRealmManager. The configuration binding therefore has to resolve before a
 * manager can exist.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import ru.caltero.general.app.RealmManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealmModule_ProvideRealmManagerFactory implements Factory<RealmManager> {
  private final RealmModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmModule_ProvideRealmManagerFactory(RealmModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public RealmManager get() {
    // The configuration is requested on every call. Whether it is the same object each time
    // depends on that provider, not on this class.
    return provideRealmManager(module, realmConfigurationProvider.get());
  }

  public static RealmModule_ProvideRealmManagerFactory create(RealmModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RealmModule_ProvideRealmManagerFactory(module, realmConfigurationProvider);
  }

  public static RealmManager provideRealmManager(RealmModule instance,
      RealmConfiguration realmConfiguration) {
    // Throws if the module returns null for the given configuration.
    return Preconditions.checkNotNullFromProvides(instance.provideRealmManager(realmConfiguration));
  }
}
