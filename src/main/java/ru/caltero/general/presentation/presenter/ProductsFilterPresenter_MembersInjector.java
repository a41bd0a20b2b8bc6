/*
 * Writes a ProductsFilterRepository and an Account into ProductsFilterPresenter's package-visible
 * fields, each taken from its own Provider.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.repository.ProductsFilterRepository;

public final class ProductsFilterPresenter_MembersInjector implements MembersInjector<ProductsFilterPresenter> {
  private final Provider<ProductsFilterRepository> mPhysicalProductsFilterRepositoryProvider;

  private final Provider<Account> accountProvider;

  public ProductsFilterPresenter_MembersInjector(Provider<ProductsFilterRepository> mPhysicalProductsFilterRepositoryProvider,
      Provider<Account> accountProvider) {
    this.mPhysicalProductsFilterRepositoryProvider = mPhysicalProductsFilterRepositoryProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<ProductsFilterPresenter> create(Provider<ProductsFilterRepository> mPhysicalProductsFilterRepositoryProvider,
      Provider<Account> accountProvider) {
    return new ProductsFilterPresenter_MembersInjector(mPhysicalProductsFilterRepositoryProvider, accountProvider);
  }

  @Override
  public void injectMembers(ProductsFilterPresenter instance) {
    // The repository is set before the account, and each provider is queried once per call; if the
    // first provider throws, neither field is set.
    injectMPhysicalProductsFilterRepository(instance, mPhysicalProductsFilterRepositoryProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * Public static setters let a single field be set without an injector instance; the value is
   * stored as given, with no null check.
   */
  public static void injectMPhysicalProductsFilterRepository(ProductsFilterPresenter instance, ProductsFilterRepository mPhysicalProductsFilterRepository) {
    instance.mPhysicalProductsFilterRepository = mPhysicalProductsFilterRepository;
  }

  public static void injectAccount(ProductsFilterPresenter instance, Account account) {
    instance.account = account;
  }
}
