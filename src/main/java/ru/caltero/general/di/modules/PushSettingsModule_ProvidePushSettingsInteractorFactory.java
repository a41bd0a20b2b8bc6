/*
 * Supplies a PushSettingsInteractor by calling PushSettingsModule.providePushSettingsInteractor.
 * create() stores the module, and get() forwards to the static helper, so both entry points run
 * the same module method without caching.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.interactor.PushSettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushSettingsModule_ProvidePushSettingsInteractorFactory implements Factory<PushSettingsInteractor> {
  private final PushSettingsModule module;

  public PushSettingsModule_ProvidePushSettingsInteractorFactory(PushSettingsModule module) {
    this.module = module;
  }

  @Override
  public PushSettingsInteractor get() {
    return providePushSettingsInteractor(module);
  }

  public static PushSettingsModule_ProvidePushSettingsInteractorFactory create(
      PushSettingsModule module) {
    return new PushSettingsModule_ProvidePushSettingsInteractorFactory(module);
  }

  public static PushSettingsInteractor providePushSettingsInteractor(PushSettingsModule instance) {
    // Turns a null result from the module into an exception so it cannot be injected.
    return Preconditions.checkNotNullFromProvides(instance.providePushSettingsInteractor());
  }
}
