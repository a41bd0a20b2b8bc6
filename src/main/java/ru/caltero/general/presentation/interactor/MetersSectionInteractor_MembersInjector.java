/*
 * Fills the account repository, meter repository and resource provider fields of a
 * MetersSectionInteractor from Dagger providers. The constructor or create stores the three
 * providers. Each injectMembers call asks every provider for a value and passes it to the matching
 * static setter. The setters write package-visible fields and can be called directly to set one
 * dependency without going through a provider.
 */
package ru.caltero.general.presentation.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.provider.ResourceProvider;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.repository.MeterRepository;

public final class MetersSectionInteractor_MembersInjector implements MembersInjector<MetersSectionInteractor> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<MeterRepository> mMeterRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public MetersSectionInteractor_MembersInjector(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<MeterRepository> mMeterRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.mMeterRepositoryProvider = mMeterRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<MetersSectionInteractor> create(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<MeterRepository> mMeterRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new MetersSectionInteractor_MembersInjector(
        accountsRepositoryProvider, mMeterRepositoryProvider, resourceProvider);
  }

  /**
   * Order is accounts, meters, resources; each get runs once per call, and whether it returns a
   * shared instance depends on the component's binding for that type.
   */
  @Override
  public void injectMembers(MetersSectionInteractor instance) {
    injectAccountsRepository(instance, accountsRepositoryProvider.get());
    injectMMeterRepository(instance, mMeterRepositoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectAccountsRepository(
      MetersSectionInteractor instance, AccountsRepository accountsRepository) {
    instance.accountsRepository = accountsRepository;
  }

  public static void injectMMeterRepository(
      MetersSectionInteractor instance, MeterRepository mMeterRepository) {
    instance.mMeterRepository = mMeterRepository;
  }

  public static void injectResourceProvider(
      MetersSectionInteractor instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
