/*
 * Supplies the Retrofit instance to Dagger. get() takes a Retrofit.Builder from its provider and
 * lets RetrofitModule.provideRetrofit finish it. The API factories then ask this binding for the
 * Retrofit from which each service interface is created.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // A builder is requested on every get(), so a scoped Retrofit binding is what keeps one
    // instance.
    return provideRetrofit(module, builderProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideRetrofit(RetrofitModule instance, Retrofit.Builder builder) {
    // A null Retrofit throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(builder));
  }
}
