/*
 * Yields a new DetailedProductService on each get(), taking the ApiProvider from its provider each
 * time. create and newInstance are static shortcuts for the constructor and for building directly
 * from an ApiProvider.
 */
package ru.caltero.general.presentation.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.network.ApiProvider;

public final class DetailedProductService_Factory implements Factory<DetailedProductService> {
  private final Provider<ApiProvider> apiProvider;

  public DetailedProductService_Factory(Provider<ApiProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DetailedProductService get() {
    return newInstance(apiProvider.get());
  }

  public static DetailedProductService_Factory create(Provider<ApiProvider> apiProvider) {
    return new DetailedProductService_Factory(apiProvider);
  }

  public static DetailedProductService newInstance(ApiProvider apiProvider) {
    return new DetailedProductService(apiProvider);
  }
}
