package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockVersionApi;

public final class ApiModule_ProvideMockVersionApiFactory implements Factory<MockVersionApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockVersionApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockVersionApi get() {
    return provideMockVersionApi(module);
  }

  public static ApiModule_ProvideMockVersionApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockVersionApiFactory(module);
  }

  public static MockVersionApi provideMockVersionApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockVersionApi());
  }
}
