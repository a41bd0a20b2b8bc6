/*
 * Fills the three @Inject fields of MeterFlow4LegalEntityPresenter (repository, meter storage and
 * account storage) from Dagger providers. injectMembers asks each provider for a value once per
 * call and assigns it through a static per-field helper. The helpers write the fields directly,
 * which works because those fields are package-private and this class shares their package.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.MeterRepository;
import ru.caltero.general.presentation.storage.AccountStorage;
import ru.caltero.general.presentation.storage.MeterStorage;

public final class MeterFlow4LegalEntityPresenter_MembersInjector implements MembersInjector<MeterFlow4LegalEntityPresenter> {
  private final Provider<MeterRepository> mMeterRepositoryProvider;
  private final Provider<MeterStorage> meterStorageProvider;
  private final Provider<AccountStorage> accountStorageProvider;

  public MeterFlow4LegalEntityPresenter_MembersInjector(
      Provider<MeterRepository> mMeterRepositoryProvider,
      Provider<MeterStorage> meterStorageProvider,
      Provider<AccountStorage> accountStorageProvider) {
    this.mMeterRepositoryProvider = mMeterRepositoryProvider;
    this.meterStorageProvider = meterStorageProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  /**
   * Static factory equal to the constructor; it keeps the three providers for later injectMembers
   * calls.
   */
  public static MembersInjector<MeterFlow4LegalEntityPresenter> create(
      Provider<MeterRepository> mMeterRepositoryProvider,
      Provider<MeterStorage> meterStorageProvider,
      Provider<AccountStorage> accountStorageProvider) {
    return new MeterFlow4LegalEntityPresenter_MembersInjector(
        mMeterRepositoryProvider, meterStorageProvider, accountStorageProvider);
  }

  /**
   * Each call asks every provider again, so whether presenters share instances depends on the
   * providers' scopes.
   */
  @Override
  public void injectMembers(MeterFlow4LegalEntityPresenter instance) {
    MeterFlow4LegalEntityPresenter_MembersInjector.injectMMeterRepository(
        instance, mMeterRepositoryProvider.get());
    MeterFlow4LegalEntityPresenter_MembersInjector.injectMeterStorage(
        instance, meterStorageProvider.get());
    MeterFlow4LegalEntityPresenter_MembersInjector.injectAccountStorage(
        instance, accountStorageProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance.
   */
  public static void injectMMeterRepository(
      MeterFlow4LegalEntityPresenter instance, MeterRepository mMeterRepository) {
    instance.mMeterRepository = mMeterRepository;
  }

  public static void injectMeterStorage(
      MeterFlow4LegalEntityPresenter instance, MeterStorage meterStorage) {
    instance.meterStorage = meterStorage;
  }

  public static void injectAccountStorage(
      MeterFlow4LegalEntityPresenter instance, AccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }
}
