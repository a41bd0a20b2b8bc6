package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.MetersApi;

public final class ApiModule_ProvideMetersApiFactory implements Factory<MetersApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvideMetersApiFactory(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public MetersApi get() {
    return provideMetersApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideMetersApiFactory create(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvideMetersApiFactory(module, retrofitBuilderProvider);
  }

  public static MetersApi provideMetersApi(ApiModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetersApi(builder));
  }
}
