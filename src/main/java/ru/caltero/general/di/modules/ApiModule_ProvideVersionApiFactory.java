/*
 * Supplies a VersionApi to Dagger by taking a Retrofit from the held provider and passing it to
 * ApiModule.provideVersionApi. No value is kept between calls, so each get call goes back to both
 * the provider and the module.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.VersionApi;

public final class ApiModule_ProvideVersionApiFactory implements Factory<VersionApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvideVersionApiFactory(
      ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public VersionApi get() {
    // Retrofit is fetched before the module runs, so a failure in the Retrofit binding surfaces
    // here first.
    return provideVersionApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideVersionApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvideVersionApiFactory(module, retrofitBuilderProvider);
  }

  public static VersionApi provideVersionApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here, so injected VersionApi values
    // are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionApi(retrofit));
  }
}
