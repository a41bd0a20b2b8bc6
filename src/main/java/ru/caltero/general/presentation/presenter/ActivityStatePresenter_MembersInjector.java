/*
 * Fills the two injected fields of an ActivityStatePresenter, activitiesLifecycle and sibecoPrefs,
 * from the providers passed to the constructor or to create. injectMembers asks each provider for
 * one value per call, the lifecycle first, and hands it to the matching static setter, which
 * writes the field directly. The setters can also be called alone to set a single field.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.app.ActivitiesLifecycle;
import ru.caltero.general.app.SibecoPrefs;

public final class ActivityStatePresenter_MembersInjector implements MembersInjector<ActivityStatePresenter> {
  /**
   * Kept for the injector's lifetime; get is called on every injection, so whether instances are
   * shared is up to the provider.
   */
  private final Provider<ActivitiesLifecycle> activitiesLifecycleProvider;

  private final Provider<SibecoPrefs> sibecoPrefsProvider;

  public ActivityStatePresenter_MembersInjector(Provider<ActivitiesLifecycle> activitiesLifecycleProvider, Provider<SibecoPrefs> sibecoPrefsProvider) {
    this.activitiesLifecycleProvider = activitiesLifecycleProvider;
    this.sibecoPrefsProvider = sibecoPrefsProvider;
  }

  public static MembersInjector<ActivityStatePresenter> create(Provider<ActivitiesLifecycle> activitiesLifecycleProvider, Provider<SibecoPrefs> sibecoPrefsProvider) {
    return new ActivityStatePresenter_MembersInjector(activitiesLifecycleProvider, sibecoPrefsProvider);
  }

  @Override
  public void injectMembers(ActivityStatePresenter instance) {
    injectActivitiesLifecycle(instance, activitiesLifecycleProvider.get());
    injectSibecoPrefs(instance, sibecoPrefsProvider.get());
  }

  public static void injectActivitiesLifecycle(ActivityStatePresenter instance,
      ActivitiesLifecycle activitiesLifecycle) {
    instance.activitiesLifecycle = activitiesLifecycle;
  }

  public static void injectSibecoPrefs(ActivityStatePresenter instance, SibecoPrefs sibecoPrefs) {
    instance.sibecoPrefs = sibecoPrefs;
  }
}
