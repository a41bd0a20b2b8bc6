package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockUserApi;

public final class ApiModule_ProvideMockUserApiFactory implements Factory<MockUserApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockUserApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockUserApi get() {
    return provideMockUserApi(module);
  }

  public static ApiModule_ProvideMockUserApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockUserApiFactory(module);
  }

  public static MockUserApi provideMockUserApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockUserApi());
  }
}
