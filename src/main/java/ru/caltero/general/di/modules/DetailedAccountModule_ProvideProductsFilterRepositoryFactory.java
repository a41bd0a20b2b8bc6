/*
 * Builds a ProductsFilterRepository for Dagger by resolving a FilteredProductDetailProvider and
 * passing it to DetailedAccountModule, which picks the legal or physical filter repository from
 * the account type. The detail provider is resolved on every get call, even when the physical
 * repository ignores it.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.ProductsFilterRepository;
import ru.caltero.general.presentation.service.FilteredProductDetailProvider;

public final class DetailedAccountModule_ProvideProductsFilterRepositoryFactory
    implements Factory<ProductsFilterRepository> {
  private final DetailedAccountModule module;

  private final Provider<FilteredProductDetailProvider> detailProvider;

  public DetailedAccountModule_ProvideProductsFilterRepositoryFactory(
      DetailedAccountModule module, Provider<FilteredProductDetailProvider> detailProvider) {
    this.module = module;
    this.detailProvider = detailProvider;
  }

  @Override
  public ProductsFilterRepository get() {
    // For a non-legal account, the fetched detailProvider is discarded by the module.
    return provideProductsFilterRepository(module, detailProvider.get());
  }

  public static DetailedAccountModule_ProvideProductsFilterRepositoryFactory create(
      DetailedAccountModule module, Provider<FilteredProductDetailProvider> detailProvider) {
    return new DetailedAccountModule_ProvideProductsFilterRepositoryFactory(module, detailProvider);
  }

  public static ProductsFilterRepository provideProductsFilterRepository(
      DetailedAccountModule instance, FilteredProductDetailProvider detailProvider) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProductsFilterRepository(detailProvider));
  }
}
