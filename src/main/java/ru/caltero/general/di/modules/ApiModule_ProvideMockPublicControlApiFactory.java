package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockPublicControlApi;

public final class ApiModule_ProvideMockPublicControlApiFactory implements Factory<MockPublicControlApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockPublicControlApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockPublicControlApi get() {
    return provideMockPublicControlApi(module);
  }

  public static ApiModule_ProvideMockPublicControlApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockPublicControlApiFactory(module);
  }

  public static MockPublicControlApi provideMockPublicControlApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockPublicControlApi());
  }
}
