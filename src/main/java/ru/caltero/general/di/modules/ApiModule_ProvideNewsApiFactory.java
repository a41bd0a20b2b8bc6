package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.NewsApi;

public final class ApiModule_ProvideNewsApiFactory implements Factory<NewsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvideNewsApiFactory(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public NewsApi get() {
    return provideNewsApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideNewsApiFactory create(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvideNewsApiFactory(module, retrofitBuilderProvider);
  }

  public static NewsApi provideNewsApi(ApiModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApi(builder));
  }
}
