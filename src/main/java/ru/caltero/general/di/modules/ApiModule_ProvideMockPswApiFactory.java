package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockPswApi;

public final class ApiModule_ProvideMockPswApiFactory implements Factory<MockPswApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockPswApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockPswApi get() {
    return provideMockPswApi(module);
  }

  public static ApiModule_ProvideMockPswApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockPswApiFactory(module);
  }

  public static MockPswApi provideMockPswApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockPswApi());
  }
}
