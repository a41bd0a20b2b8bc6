package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockMetersApi;

public final class ApiModule_ProvideMockMetersApiFactory implements Factory<MockMetersApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockMetersApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockMetersApi get() {
    return provideMockMetersApi(module);
  }

  public static ApiModule_ProvideMockMetersApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockMetersApiFactory(module);
  }

  public static MockMetersApi provideMockMetersApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockMetersApi());
  }
}
