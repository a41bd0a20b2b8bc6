/*
 * Fills the four @Inject fields of DetailedAccountPresenter from providers held since
 * construction. injectMembers asks each provider for one instance per call, in a fixed order, and
 * writes it straight into the presenter's package-visible fields. Each static inject method does
 * the same for a single field and needs no injector instance.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.DetailedAccountDateProvider;
import ru.caltero.general.presentation.model.formatter.DetailPeriodFormatter;
import ru.caltero.general.presentation.repository.DetailedProductsRepository;
import ru.caltero.general.presentation.repository.ProductsFilterRepository;

public final class DetailedAccountPresenter_MembersInjector
    implements MembersInjector<DetailedAccountPresenter> {
  /**
   * Providers are kept rather than instances, so each injectMembers call receives whatever the
   * provider hands out at that moment.
   */
  private final Provider<DetailedProductsRepository> detailedProductsRepositoryProvider;

  private final Provider<ProductsFilterRepository> productsFilterRepositoryProvider;

  private final Provider<DetailPeriodFormatter> detailPeriodFormatterProvider;

  private final Provider<DetailedAccountDateProvider> mDetailedAccountDateProvider;

  public DetailedAccountPresenter_MembersInjector(
      Provider<DetailedProductsRepository> detailedProductsRepositoryProvider,
      Provider<ProductsFilterRepository> productsFilterRepositoryProvider,
      Provider<DetailPeriodFormatter> detailPeriodFormatterProvider,
      Provider<DetailedAccountDateProvider> mDetailedAccountDateProvider) {
    this.detailedProductsRepositoryProvider = detailedProductsRepositoryProvider;
    this.productsFilterRepositoryProvider = productsFilterRepositoryProvider;
    this.detailPeriodFormatterProvider = detailPeriodFormatterProvider;
    this.mDetailedAccountDateProvider = mDetailedAccountDateProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<DetailedAccountPresenter> create(
      Provider<DetailedProductsRepository> detailedProductsRepositoryProvider,
      Provider<ProductsFilterRepository> productsFilterRepositoryProvider,
      Provider<DetailPeriodFormatter> detailPeriodFormatterProvider,
      Provider<DetailedAccountDateProvider> mDetailedAccountDateProvider) {
    return new DetailedAccountPresenter_MembersInjector(
        detailedProductsRepositoryProvider,
        productsFilterRepositoryProvider,
        detailPeriodFormatterProvider,
        mDetailedAccountDateProvider);
  }

  /**
   * Fields are assigned in provider order, so if a provider throws, the fields after it stay
   * unset.
   */
  @Override
  public void injectMembers(DetailedAccountPresenter instance) {
    injectDetailedProductsRepository(instance, detailedProductsRepositoryProvider.get());
    injectProductsFilterRepository(instance, productsFilterRepositoryProvider.get());
    injectDetailPeriodFormatter(instance, detailPeriodFormatterProvider.get());
    injectMDetailedAccountDateProvider(instance, mDetailedAccountDateProvider.get());
  }

  /**
   * Each static setter assigns its field with no null check, so a null argument is stored as is.
   */
  public static void injectDetailedProductsRepository(
      DetailedAccountPresenter instance, DetailedProductsRepository detailedProductsRepository) {
    instance.detailedProductsRepository = detailedProductsRepository;
  }

  public static void injectProductsFilterRepository(
      DetailedAccountPresenter instance, ProductsFilterRepository productsFilterRepository) {
    instance.productsFilterRepository = productsFilterRepository;
  }

  public static void injectDetailPeriodFormatter(
      DetailedAccountPresenter instance, DetailPeriodFormatter detailPeriodFormatter) {
    instance.detailPeriodFormatter = detailPeriodFormatter;
  }

  public static void injectMDetailedAccountDateProvider(
      DetailedAccountPresenter instance,
      DetailedAccountDateProvider mDetailedAccountDateProvider) {
    instance.mDetailedAccountDateProvider = mDetailedAccountDateProvider;
  }
}
