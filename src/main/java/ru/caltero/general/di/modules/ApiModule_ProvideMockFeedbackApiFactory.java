package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockFeedbackApi;

public final class ApiModule_ProvideMockFeedbackApiFactory implements Factory<MockFeedbackApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockFeedbackApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockFeedbackApi get() {
    return provideMockFeedbackApi(module);
  }

  public static ApiModule_ProvideMockFeedbackApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockFeedbackApiFactory(module);
  }

  public static MockFeedbackApi provideMockFeedbackApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockFeedbackApi());
  }
}
