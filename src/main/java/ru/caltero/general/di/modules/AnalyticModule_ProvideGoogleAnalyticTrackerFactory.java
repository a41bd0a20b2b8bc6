/*
 * Turns AnalyticModule.provideGoogleAnalyticTracker into a Factory. get() reads the Context
 * provider each time, hands the result to the module and throws NullPointerException if a null
 * tracker comes back. Because the module builds a new GoogleTracker on every call, repeated get()
 * calls return distinct trackers unless the factory is memoized by its user.
 */
package ru.caltero.general.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.analytic.GoogleTracker;

public final class AnalyticModule_ProvideGoogleAnalyticTrackerFactory implements Factory<GoogleTracker> {
  private final AnalyticModule module;

  private final Provider<Context> contextProvider;

  public AnalyticModule_ProvideGoogleAnalyticTrackerFactory(AnalyticModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleTracker get() {
    return provideGoogleAnalyticTracker(module, contextProvider.get());
  }

  public static AnalyticModule_ProvideGoogleAnalyticTrackerFactory create(AnalyticModule module, Provider<Context> contextProvider) {
    return new AnalyticModule_ProvideGoogleAnalyticTrackerFactory(module, contextProvider);
  }

  /**
   * Shared by get() and any direct caller, so the non-null rule holds on both paths.
   */
  public static GoogleTracker provideGoogleAnalyticTracker(AnalyticModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAnalyticTracker(context));
  }
}
