/*
 * Injects MetersPresenter's package-private MeterRepository field for Dagger, taking one instance
 * from the provider per injectMembers call.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.MeterRepository;

public final class MetersPresenter_MembersInjector implements MembersInjector<MetersPresenter> {
  private final Provider<MeterRepository> mMeterRepositoryProvider;

  public MetersPresenter_MembersInjector(Provider<MeterRepository> mMeterRepositoryProvider) {
    this.mMeterRepositoryProvider = mMeterRepositoryProvider;
  }

  public static MembersInjector<MetersPresenter> create(Provider<MeterRepository> mMeterRepositoryProvider) {
    return new MetersPresenter_MembersInjector(mMeterRepositoryProvider);
  }

  @Override
  public void injectMembers(MetersPresenter instance) {
    injectMMeterRepository(instance, mMeterRepositoryProvider.get());
  }

  /**
   * Static, so the repository can be assigned without a provider; this direct write needs the
   * field to stay non-private.
   */
  public static void injectMMeterRepository(MetersPresenter instance, MeterRepository mMeterRepository) {
    instance.mMeterRepository = mMeterRepository;
  }
}
