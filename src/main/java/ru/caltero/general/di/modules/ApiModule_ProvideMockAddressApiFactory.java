package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockAddressApi;

public final class ApiModule_ProvideMockAddressApiFactory implements Factory<MockAddressApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockAddressApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockAddressApi get() {
    return provideMockAddressApi(module);
  }

  public static ApiModule_ProvideMockAddressApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockAddressApiFactory(module);
  }

  public static MockAddressApi provideMockAddressApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockAddressApi());
  }
}
