package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.PswApi;

public final class ApiModule_ProvidePswApiFactory implements Factory<PswApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvidePswApiFactory(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public PswApi get() {
    return providePswApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvidePswApiFactory create(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvidePswApiFactory(module, retrofitBuilderProvider);
  }

  public static PswApi providePswApi(ApiModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.providePswApi(builder));
  }
}
