/*
 * Injects MeterHistoryPresenter's members for Dagger. It holds one provider per injected field,
 * and on injectMembers it pulls an instance from each and writes it straight into the presenter's
 * package-private fields. The static inject methods do the assignment and can also be used on
 * their own.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.MeterAccountProvider;
import ru.caltero.general.presentation.model.MeterHistoryDateProvider;
import ru.caltero.general.presentation.repository.MeterRepository;

public final class MeterHistoryPresenter_MembersInjector implements MembersInjector<MeterHistoryPresenter> {
  private final Provider<MeterAccountProvider> meterAccountProvider;

  private final Provider<MeterRepository> mMeterRepositoryProvider;

  private final Provider<MeterHistoryDateProvider> mMeterHistoryDateProvider;

  public MeterHistoryPresenter_MembersInjector(Provider<MeterAccountProvider> meterAccountProvider, Provider<MeterRepository> mMeterRepositoryProvider, Provider<MeterHistoryDateProvider> mMeterHistoryDateProvider) {
    this.meterAccountProvider = meterAccountProvider;
    this.mMeterRepositoryProvider = mMeterRepositoryProvider;
    this.mMeterHistoryDateProvider = mMeterHistoryDateProvider;
  }

  public static MembersInjector<MeterHistoryPresenter> create(Provider<MeterAccountProvider> meterAccountProvider, Provider<MeterRepository> mMeterRepositoryProvider, Provider<MeterHistoryDateProvider> mMeterHistoryDateProvider) {
    return new MeterHistoryPresenter_MembersInjector(meterAccountProvider, mMeterRepositoryProvider, mMeterHistoryDateProvider);
  }

  @Override
  public void injectMembers(MeterHistoryPresenter instance) {
    // Each call asks the providers afresh, so whether instances are shared depends on the
    // providers' scopes, not on this class.
    injectMeterAccountProvider(instance, meterAccountProvider.get());
    injectMMeterRepository(instance, mMeterRepositoryProvider.get());
    injectMMeterHistoryDateProvider(instance, mMeterHistoryDateProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the presenter's field is package-private
   * in this same package.
   */
  public static void injectMeterAccountProvider(MeterHistoryPresenter instance, MeterAccountProvider meterAccountProvider) {
    instance.meterAccountProvider = meterAccountProvider;
  }

  public static void injectMMeterRepository(MeterHistoryPresenter instance, MeterRepository mMeterRepository) {
    instance.mMeterRepository = mMeterRepository;
  }

  public static void injectMMeterHistoryDateProvider(MeterHistoryPresenter instance, MeterHistoryDateProvider mMeterHistoryDateProvider) {
    instance.mMeterHistoryDateProvider = mMeterHistoryDateProvider;
  }
}
