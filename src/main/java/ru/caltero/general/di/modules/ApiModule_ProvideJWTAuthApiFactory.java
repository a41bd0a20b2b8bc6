package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.JWTAuthApi;

public final class ApiModule_ProvideJWTAuthApiFactory implements Factory<JWTAuthApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvideJWTAuthApiFactory(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public JWTAuthApi get() {
    return provideJWTAuthApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideJWTAuthApiFactory create(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvideJWTAuthApiFactory(module, retrofitBuilderProvider);
  }

  public static JWTAuthApi provideJWTAuthApi(ApiModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideJWTAuthApi(builder));
  }
}
