/*
 * Supplies a MeterHistoryDateProvider by forwarding to MeterHistoryModule. The instance from
 * create() calls the static helper on each get(), and that helper calls the module method, which
 * constructs a new provider every time.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.MeterHistoryDateProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeterHistoryModule_ProvideMeterHistoryDateProviderFactory implements Factory<MeterHistoryDateProvider> {
  private final MeterHistoryModule module;

  public MeterHistoryModule_ProvideMeterHistoryDateProviderFactory(MeterHistoryModule module) {
    this.module = module;
  }

  @Override
  public MeterHistoryDateProvider get() {
    return provideMeterHistoryDateProvider(module);
  }

  public static MeterHistoryModule_ProvideMeterHistoryDateProviderFactory create(
      MeterHistoryModule module) {
    return new MeterHistoryModule_ProvideMeterHistoryDateProviderFactory(module);
  }

  public static MeterHistoryDateProvider provideMeterHistoryDateProvider(
      MeterHistoryModule instance) {
    // A null module result raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMeterHistoryDateProvider());
  }
}
