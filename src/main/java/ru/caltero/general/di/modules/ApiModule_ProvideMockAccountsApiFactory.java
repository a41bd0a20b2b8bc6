package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockAccountsApi;

public final class ApiModule_ProvideMockAccountsApiFactory implements Factory<MockAccountsApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockAccountsApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockAccountsApi get() {
    return provideMockAccountsApi(module);
  }

  public static ApiModule_ProvideMockAccountsApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockAccountsApiFactory(module);
  }

  public static MockAccountsApi provideMockAccountsApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockAccountsApi());
  }
}
