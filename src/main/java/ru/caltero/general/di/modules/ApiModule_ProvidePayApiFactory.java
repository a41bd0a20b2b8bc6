package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.PayApi;

public final class ApiModule_ProvidePayApiFactory implements Factory<PayApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvidePayApiFactory(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public PayApi get() {
    return providePayApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvidePayApiFactory create(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvidePayApiFactory(module, retrofitBuilderProvider);
  }

  public static PayApi providePayApi(ApiModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.providePayApi(builder));
  }
}
