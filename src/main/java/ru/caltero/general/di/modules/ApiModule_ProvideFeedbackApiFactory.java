package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.FeedbackApi;

public final class ApiModule_ProvideFeedbackApiFactory implements Factory<FeedbackApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvideFeedbackApiFactory(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FeedbackApi get() {
    return provideFeedbackApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideFeedbackApiFactory create(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvideFeedbackApiFactory(module, retrofitBuilderProvider);
  }

  public static FeedbackApi provideFeedbackApi(ApiModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackApi(builder));
  }
}
