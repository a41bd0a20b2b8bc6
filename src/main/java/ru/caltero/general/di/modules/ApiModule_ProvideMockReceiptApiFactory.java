package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.network.MockReceiptApi;

public final class ApiModule_ProvideMockReceiptApiFactory implements Factory<MockReceiptApi> {
  private final ApiModule module;

  public ApiModule_ProvideMockReceiptApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MockReceiptApi get() {
    return provideMockReceiptApi(module);
  }

  public static ApiModule_ProvideMockReceiptApiFactory create(ApiModule module) {
    return new ApiModule_ProvideMockReceiptApiFactory(module);
  }

  public static MockReceiptApi provideMockReceiptApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockReceiptApi());
  }
}
