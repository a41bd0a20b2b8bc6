/*
 * Builds a DetailedProductsRepository for Dagger. get resolves a DetailedProductService, a
 * FilteredProductDetailProvider and a DetailPeriodFormatter, then hands all three to
 * DetailedAccountModule, which keeps only the ones its account type needs. All three providers are
 * resolved before the module decides, so each of those bindings must be available even when its
 * result goes unused.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.formatter.DetailPeriodFormatter;
import ru.caltero.general.presentation.repository.DetailedProductsRepository;
import ru.caltero.general.presentation.service.DetailedProductService;
import ru.caltero.general.presentation.service.FilteredProductDetailProvider;

public final class DetailedAccountModule_ProvideDetailedProductsRepositoryFactory
    implements Factory<DetailedProductsRepository> {
  private final DetailedAccountModule module;

  private final Provider<DetailedProductService> detailedProductServiceProvider;

  /**
   * Read only when the account type is ClientType.LEGAL, yet it is resolved on every get call.
   */
  private final Provider<FilteredProductDetailProvider> detailProvider;

  private final Provider<DetailPeriodFormatter> detailPeriodFormatterProvider;

  public DetailedAccountModule_ProvideDetailedProductsRepositoryFactory(
      DetailedAccountModule module,
      Provider<DetailedProductService> detailedProductServiceProvider,
      Provider<FilteredProductDetailProvider> detailProvider,
      Provider<DetailPeriodFormatter> detailPeriodFormatterProvider) {
    this.module = module;
    this.detailedProductServiceProvider = detailedProductServiceProvider;
    this.detailProvider = detailProvider;
    this.detailPeriodFormatterProvider = detailPeriodFormatterProvider;
  }

  @Override
  public DetailedProductsRepository get() {
    // Arguments are fetched in order: service, then detail provider, then formatter. For a
    // physical account, the module uses the service and the formatter, and drops the detail
    // provider.
    return provideDetailedProductsRepository(
        module,
        detailedProductServiceProvider.get(),
        detailProvider.get(),
        detailPeriodFormatterProvider.get());
  }

  public static DetailedAccountModule_ProvideDetailedProductsRepositoryFactory create(
      DetailedAccountModule module,
      Provider<DetailedProductService> detailedProductServiceProvider,
      Provider<FilteredProductDetailProvider> detailProvider,
      Provider<DetailPeriodFormatter> detailPeriodFormatterProvider) {
    return new DetailedAccountModule_ProvideDetailedProductsRepositoryFactory(
        module, detailedProductServiceProvider, detailProvider, detailPeriodFormatterProvider);
  }

  /**
   * Static entry point that takes already-resolved dependencies, so callers holding instances can
   * skip the providers.
   */
  public static DetailedProductsRepository provideDetailedProductsRepository(
      DetailedAccountModule instance,
      DetailedProductService detailedProductService,
      FilteredProductDetailProvider detailProvider,
      DetailPeriodFormatter detailPeriodFormatter) {
    // The module always returns one of two repository instances it creates, and this call turns
    // any null into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDetailedProductsRepository(detailedProductService, detailProvider, detailPeriodFormatter));
  }
}
