/*
 * Supplies DetailedProductsPhysicalRepository instances through Dagger's Factory interface. The
 * three providers are stored by the constructor or by create, and each get() pulls a service, a
 * formatter and an account from them and hands them to newInstance, which calls the repository
 * constructor.
 */
package ru.caltero.general.presentation.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.formatter.DetailPeriodFormatter;
import ru.caltero.general.presentation.service.DetailedProductService;

public final class DetailedProductsPhysicalRepository_Factory implements Factory<DetailedProductsPhysicalRepository> {
  private final Provider<DetailedProductService> detailedProductServiceProvider;
  private final Provider<DetailPeriodFormatter> detailPeriodFormatterProvider;
  private final Provider<Account> accountProvider;
  public DetailedProductsPhysicalRepository_Factory(Provider<DetailedProductService> detailedProductServiceProvider, Provider<DetailPeriodFormatter> detailPeriodFormatterProvider, Provider<Account> accountProvider){
    this.detailedProductServiceProvider = detailedProductServiceProvider;
    this.detailPeriodFormatterProvider = detailPeriodFormatterProvider;
    this.accountProvider = accountProvider;
  }
  @Override
  public DetailedProductsPhysicalRepository get() {
    // Every call asks each provider again, so whether repositories share a service, formatter or
    // account depends on how those providers are scoped.
    return newInstance(detailedProductServiceProvider.get(), detailPeriodFormatterProvider.get(), accountProvider.get());
  }
  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static DetailedProductsPhysicalRepository_Factory create(Provider<DetailedProductService> detailedProductServiceProvider, Provider<DetailPeriodFormatter> detailPeriodFormatterProvider, Provider<Account> accountProvider){
    return new DetailedProductsPhysicalRepository_Factory(detailedProductServiceProvider, detailPeriodFormatterProvider, accountProvider);
  }
  /**
   * Lets callers build the repository from ready values without going through providers.
   */
  public static DetailedProductsPhysicalRepository newInstance(DetailedProductService detailedProductService, DetailPeriodFormatter detailPeriodFormatter, Account account){
    return new DetailedProductsPhysicalRepository(detailedProductService, detailPeriodFormatter, account);
  }
}
