package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockNewsApi;

public final class ApiModule_ProvideMockNewsApiFactory implements Factory<MockNewsApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockNewsApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockNewsApi get() {
    return provideMockNewsApi(module);
  }

  public static ApiModule_ProvideMockNewsApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockNewsApiFactory(module);
  }

  public static MockNewsApi provideMockNewsApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockNewsApi());
  }
}
