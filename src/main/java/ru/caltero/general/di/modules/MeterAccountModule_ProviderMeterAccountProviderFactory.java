/*
 * Supplies the MeterAccountProvider by calling MeterAccountModule.providerMeterAccountProvider.
 * create() wraps the module that already holds the account and meter. get() and the static helper
 * both call into it, and this class caches nothing.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.MeterAccountProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeterAccountModule_ProviderMeterAccountProviderFactory implements Factory<MeterAccountProvider> {
  private final MeterAccountModule module;

  public MeterAccountModule_ProviderMeterAccountProviderFactory(MeterAccountModule module) {
    this.module = module;
  }

  @Override
  public MeterAccountProvider get() {
    return providerMeterAccountProvider(module);
  }

  public static MeterAccountModule_ProviderMeterAccountProviderFactory create(
      MeterAccountModule module) {
    return new MeterAccountModule_ProviderMeterAccountProviderFactory(module);
  }

  public static MeterAccountProvider providerMeterAccountProvider(MeterAccountModule instance) {
    // Throws if the module returns null, so a missing provider fails here rather than at first
    // use.
    return Preconditions.checkNotNullFromProvides(instance.providerMeterAccountProvider());
  }
}
