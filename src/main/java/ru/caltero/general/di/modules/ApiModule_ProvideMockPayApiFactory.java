package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockPayApi;

public final class ApiModule_ProvideMockPayApiFactory implements Factory<MockPayApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockPayApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockPayApi get() {
    return provideMockPayApi(module);
  }

  public static ApiModule_ProvideMockPayApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockPayApiFactory(module);
  }

  public static MockPayApi provideMockPayApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockPayApi());
  }
}
