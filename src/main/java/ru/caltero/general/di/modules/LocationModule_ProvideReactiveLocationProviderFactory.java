/*
 * Supplies a ReactiveLocationProvider from LocationModule. It stores the module and a Context
 * provider. Each get() resolves a Context and passes it to provideReactiveLocationProvider, which
 * constructs a new location provider around it. The static helper allows a direct call with a
 * known Context.
 */
package ru.caltero.general.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_ProvideReactiveLocationProviderFactory implements Factory<ReactiveLocationProvider> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideReactiveLocationProviderFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReactiveLocationProvider get() {
    // The Context is resolved at call time, so a fresh value from the context binding is used each
    // time get() runs.
    return provideReactiveLocationProvider(module, contextProvider.get());
  }

  public static LocationModule_ProvideReactiveLocationProviderFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideReactiveLocationProviderFactory(module, contextProvider);
  }

  public static ReactiveLocationProvider provideReactiveLocationProvider(LocationModule instance,
      Context context) {
    // A null from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideReactiveLocationProvider(context));
  }
}
