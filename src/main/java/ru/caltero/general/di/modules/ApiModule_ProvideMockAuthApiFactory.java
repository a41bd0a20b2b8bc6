package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockAuthApi;

public final class ApiModule_ProvideMockAuthApiFactory implements Factory<MockAuthApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockAuthApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockAuthApi get() {
    return provideMockAuthApi(module);
  }

  public static ApiModule_ProvideMockAuthApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockAuthApiFactory(module);
  }

  public static MockAuthApi provideMockAuthApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockAuthApi());
  }
}
