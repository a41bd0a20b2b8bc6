package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockJWTAuthApi;

public final class ApiModule_ProvideMockJWTAuthApiFactory implements Factory<MockJWTAuthApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockJWTAuthApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockJWTAuthApi get() {
    return provideMockJWTAuthApi(module);
  }

  public static ApiModule_ProvideMockJWTAuthApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockJWTAuthApiFactory(module);
  }

  public static MockJWTAuthApi provideMockJWTAuthApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockJWTAuthApi());
  }
}
