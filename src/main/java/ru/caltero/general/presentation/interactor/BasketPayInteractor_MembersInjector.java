/*
 * Fills the three package-visible fields of a BasketPayInteractor (basket repository, decimal
 * formatter and resource provider) from Dagger providers. The constructor or create stores the
 * providers once. Each injectMembers call then pulls a value from every provider and hands it to
 * the matching static setter. The static setters can also be called on their own to set one field
 * without a provider.
 */
package ru.caltero.general.presentation.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.formatter.DecimalFormatter;
import ru.caltero.general.presentation.model.provider.ResourceProvider;
import ru.caltero.general.presentation.repository.BasketRepository;

public final class BasketPayInteractor_MembersInjector implements MembersInjector<BasketPayInteractor> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<DecimalFormatter> decimalFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public BasketPayInteractor_MembersInjector(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<DecimalFormatter> decimalFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.decimalFormatterProvider = decimalFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<BasketPayInteractor> create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<DecimalFormatter> decimalFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new BasketPayInteractor_MembersInjector(
        basketRepositoryProvider, decimalFormatterProvider, resourceProvider);
  }

  /**
   * Calls each provider's get once per injection, in the order repository, formatter, resources.
   * Whether get returns a shared or a new instance depends on how the component binds that type.
   */
  @Override
  public void injectMembers(BasketPayInteractor instance) {
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectDecimalFormatter(instance, decimalFormatterProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectBasketRepository(
      BasketPayInteractor instance, BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectDecimalFormatter(
      BasketPayInteractor instance, DecimalFormatter decimalFormatter) {
    instance.decimalFormatter = decimalFormatter;
  }

  public static void injectResourceProvider(
      BasketPayInteractor instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
