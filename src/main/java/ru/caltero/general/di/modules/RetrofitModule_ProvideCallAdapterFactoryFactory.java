/*
 * Supplies Retrofit's CallAdapter.Factory to Dagger. Both get() and the static
 * provideCallAdapterFactory ask RetrofitModule for it, and neither needs another provider.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class RetrofitModule_ProvideCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideCallAdapterFactoryFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideCallAdapterFactory(module);
  }

  public static RetrofitModule_ProvideCallAdapterFactoryFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideCallAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory provideCallAdapterFactory(RetrofitModule instance) {
    // checkNotNullFromProvides turns a null adapter factory into a NullPointerException before
    // Retrofit is assembled with it.
    return Preconditions.checkNotNullFromProvides(instance.provideCallAdapterFactory());
  }
}
