package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.AuthApi;

public final class ApiModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvideAuthApiFactory(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideAuthApiFactory create(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvideAuthApiFactory(module, retrofitBuilderProvider);
  }

  public static AuthApi provideAuthApi(ApiModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(builder));
  }
}
