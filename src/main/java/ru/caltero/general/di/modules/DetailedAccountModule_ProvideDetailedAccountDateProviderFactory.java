/*
 * Supplies a DetailedAccountDateProvider to Dagger by delegating to
 * DetailedAccountModule.provideDetailedAccountDateProvider. The module method creates a new
 * instance on each call, so sharing within DetailedAccountComponent.Scope comes from that scope,
 * not from this factory.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.DetailedAccountDateProvider;

public final class DetailedAccountModule_ProvideDetailedAccountDateProviderFactory
    implements Factory<DetailedAccountDateProvider> {
  private final DetailedAccountModule module;

  public DetailedAccountModule_ProvideDetailedAccountDateProviderFactory(
      DetailedAccountModule module) {
    this.module = module;
  }

  @Override
  public DetailedAccountDateProvider get() {
    // Needs no other dependencies, so only the module reference is passed along.
    return provideDetailedAccountDateProvider(module);
  }

  public static DetailedAccountModule_ProvideDetailedAccountDateProviderFactory create(
      DetailedAccountModule module) {
    return new DetailedAccountModule_ProvideDetailedAccountDateProviderFactory(module);
  }

  public static DetailedAccountDateProvider provideDetailedAccountDateProvider(
      DetailedAccountModule instance) {
    // Guards against a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailedAccountDateProvider());
  }
}
