/*
 * Dagger factory for RealmManager. Each get() reads both providers again and calls the
 * constructor, so every call opens a new Realm instead of reusing an earlier one.
 */
package ru.caltero.general.app;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmManager_Factory implements Factory<RealmManager> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<Boolean> isDefaultProvider;

  public RealmManager_Factory(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Boolean> isDefaultProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.isDefaultProvider = isDefaultProvider;
  }

  @Override
  public RealmManager get() {
    // The Boolean from isDefaultProvider is unboxed here to fit the constructor's primitive
    // parameter.
    return newInstance(realmConfigurationProvider.get(), isDefaultProvider.get());
  }

  public static RealmManager_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Boolean> isDefaultProvider) {
    return new RealmManager_Factory(realmConfigurationProvider, isDefaultProvider);
  }

  /**
   * Builds directly from plain values, with the same constructor checks as get().
   */
  public static RealmManager newInstance(
      RealmConfiguration realmConfiguration, boolean isDefault) {
    return new RealmManager(realmConfiguration, isDefault);
  }
}
