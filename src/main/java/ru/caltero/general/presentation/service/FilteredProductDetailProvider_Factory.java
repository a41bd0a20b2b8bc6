/*
 * Creates FilteredProductDetailProvider instances for Dagger, using the no-argument constructor
 * and then setting the service field through the members injector. The static create and
 * newInstance methods let callers build the factory or a bare instance without a provider.
 */
package ru.caltero.general.presentation.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredProductDetailProvider_Factory implements Factory<FilteredProductDetailProvider> {
  private final Provider<DetailedProductService> detailedProductServiceProvider;

  public FilteredProductDetailProvider_Factory(
      Provider<DetailedProductService> detailedProductServiceProvider) {
    this.detailedProductServiceProvider = detailedProductServiceProvider;
  }

  @Override
  public FilteredProductDetailProvider get() {
    // The instance is built first and its field filled afterwards, so the service is not yet set
    // while the constructor runs.
    FilteredProductDetailProvider instance = newInstance();
    // Each get() asks the provider again, so whether instances share one service depends on how
    // that provider is scoped.
    FilteredProductDetailProvider_MembersInjector.injectDetailedProductService(
        instance, detailedProductServiceProvider.get());
    return instance;
  }

  public static FilteredProductDetailProvider_Factory create(
      Provider<DetailedProductService> detailedProductServiceProvider) {
    return new FilteredProductDetailProvider_Factory(detailedProductServiceProvider);
  }

  public static FilteredProductDetailProvider newInstance() {
    return new FilteredProductDetailProvider();
  }
}
