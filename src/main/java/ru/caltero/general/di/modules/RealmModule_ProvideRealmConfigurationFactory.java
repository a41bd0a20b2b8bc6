/*
 * Supplies the RealmConfiguration from RealmModule.provideRealmConfiguration. create() wraps the
 * module, and each get() calls the static helper, which calls the module.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealmModule_ProvideRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final RealmModule module;

  public RealmModule_ProvideRealmConfigurationFactory(RealmModule module) {
    this.module = module;
  }

  @Override
  public RealmConfiguration get() {
    return provideRealmConfiguration(module);
  }

  public static RealmModule_ProvideRealmConfigurationFactory create(RealmModule module) {
    return new RealmModule_ProvideRealmConfigurationFactory(module);
  }

  public static RealmConfiguration provideRealmConfiguration(RealmModule instance) {
    // A null configuration causes an exception here instead of being handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideRealmConfiguration());
  }
}
