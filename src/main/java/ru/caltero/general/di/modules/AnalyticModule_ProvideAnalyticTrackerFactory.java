/*
 * Turns AnalyticModule.provideAnalyticTracker into a Factory. get() pulls a Context from the
 * supplied provider, passes it to the module, and throws NullPointerException on a null result.
 * Nothing is cached, so each get() builds a new FirebaseTracker; a single instance depends on the
 * caller wrapping this factory, as DoubleCheck does in the components.
 */
package ru.caltero.general.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.analytic.AnalyticTracker;

public final class AnalyticModule_ProvideAnalyticTrackerFactory implements Factory<AnalyticTracker> {
  private final AnalyticModule module;

  private final Provider<Context> contextProvider;

  public AnalyticModule_ProvideAnalyticTrackerFactory(AnalyticModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticTracker get() {
    return provideAnalyticTracker(module, contextProvider.get());
  }

  public static AnalyticModule_ProvideAnalyticTrackerFactory create(AnalyticModule module, Provider<Context> contextProvider) {
    return new AnalyticModule_ProvideAnalyticTrackerFactory(module, contextProvider);
  }

  /**
   * Static form used by get(); a caller already holding the module and a Context can skip the
   * provider and still gets the null check.
   */
  public static AnalyticTracker provideAnalyticTracker(AnalyticModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticTracker(context));
  }
}
