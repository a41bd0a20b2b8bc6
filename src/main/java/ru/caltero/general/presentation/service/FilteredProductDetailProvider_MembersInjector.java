/*
 * Fills the injected detailedProductService field of an existing FilteredProductDetailProvider for
 * Dagger. The instance method draws from the provider, and the static method sets a given value
 * directly; the factory uses it right after construction.
 */
package ru.caltero.general.presentation.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilteredProductDetailProvider_MembersInjector
    implements MembersInjector<FilteredProductDetailProvider> {
  private final Provider<DetailedProductService> detailedProductServiceProvider;

  public FilteredProductDetailProvider_MembersInjector(
      Provider<DetailedProductService> detailedProductServiceProvider) {
    this.detailedProductServiceProvider = detailedProductServiceProvider;
  }

  public static MembersInjector<FilteredProductDetailProvider> create(
      Provider<DetailedProductService> detailedProductServiceProvider) {
    return new FilteredProductDetailProvider_MembersInjector(detailedProductServiceProvider);
  }

  @Override
  public void injectMembers(FilteredProductDetailProvider instance) {
    // Every call pulls a fresh value from the provider and overwrites any service already set on
    // the instance.
    injectDetailedProductService(instance, detailedProductServiceProvider.get());
  }

  public static void injectDetailedProductService(
      FilteredProductDetailProvider instance, DetailedProductService detailedProductService) {
    // Writes the package-private field directly, which is why this class lives in the same package
    // as the provider.
    instance.detailedProductService = detailedProductService;
  }
}
