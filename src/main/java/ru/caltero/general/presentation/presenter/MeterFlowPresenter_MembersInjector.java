/*
 * Assigns MeterFlowPresenter's three @Inject fields (the meter repository, meter storage and
 * account storage) from Dagger providers. The static helpers write each field directly, which
 * relies on the fields being package-private in this same package. injectMembers fetches a fresh
 * value from each provider on every call, in the order repository, meter storage, account storage.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.MeterRepository;
import ru.caltero.general.presentation.storage.AccountStorage;
import ru.caltero.general.presentation.storage.MeterStorage;

public final class MeterFlowPresenter_MembersInjector implements MembersInjector<MeterFlowPresenter> {
  private final Provider<MeterRepository> mMeterRepositoryProvider;
  private final Provider<MeterStorage> meterStorageProvider;
  private final Provider<AccountStorage> accountStorageProvider;

  public MeterFlowPresenter_MembersInjector(
      Provider<MeterRepository> mMeterRepositoryProvider,
      Provider<MeterStorage> meterStorageProvider,
      Provider<AccountStorage> accountStorageProvider) {
    this.mMeterRepositoryProvider = mMeterRepositoryProvider;
    this.meterStorageProvider = meterStorageProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  /**
   * Same as calling the constructor; the providers are kept for every later injectMembers call.
   */
  public static MembersInjector<MeterFlowPresenter> create(
      Provider<MeterRepository> mMeterRepositoryProvider,
      Provider<MeterStorage> meterStorageProvider,
      Provider<AccountStorage> accountStorageProvider) {
    return new MeterFlowPresenter_MembersInjector(
        mMeterRepositoryProvider, meterStorageProvider, accountStorageProvider);
  }

  /**
   * Runs the three static helpers, with one provider value each.
   */
  @Override
  public void injectMembers(MeterFlowPresenter instance) {
    MeterFlowPresenter_MembersInjector.injectMMeterRepository(
        instance, mMeterRepositoryProvider.get());
    MeterFlowPresenter_MembersInjector.injectMeterStorage(
        instance, meterStorageProvider.get());
    MeterFlowPresenter_MembersInjector.injectAccountStorage(
        instance, accountStorageProvider.get());
  }

  /**
   * Public and static, so a single field can be set without building an injector.
   */
  public static void injectMMeterRepository(
      MeterFlowPresenter instance, MeterRepository mMeterRepository) {
    instance.mMeterRepository = mMeterRepository;
  }

  public static void injectMeterStorage(
      MeterFlowPresenter instance, MeterStorage meterStorage) {
    instance.meterStorage = meterStorage;
  }

  public static void injectAccountStorage(
      MeterFlowPresenter instance, AccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }
}
