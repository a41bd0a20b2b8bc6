/*
 * Sets the three injected fields of an AddAccountPresenter, namely the address repository, the
 * accounts repository and the prefs, from providers given at construction. injectMembers calls get
 * on each provider once per call, in that order, and passes each value to a static setter that
 * writes the presenter's field directly. The static setters are public, so a single field can be
 * set without building the injector.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.repository.AddressRepository;

public final class AddAccountPresenter_MembersInjector implements MembersInjector<AddAccountPresenter> {
  /**
   * Providers are stored, not resolved, so each injectMembers call obtains its values afresh from
   * them.
   */
  private final Provider<AddressRepository> mAddressRepositoryProvider;

  private final Provider<AccountsRepository> mAccountsRepositoryProvider;

  private final Provider<SibecoPrefs> sibecoPrefsProvider;

  public AddAccountPresenter_MembersInjector(Provider<AddressRepository> mAddressRepositoryProvider, Provider<AccountsRepository> mAccountsRepositoryProvider, Provider<SibecoPrefs> sibecoPrefsProvider) {
    this.mAddressRepositoryProvider = mAddressRepositoryProvider;
    this.mAccountsRepositoryProvider = mAccountsRepositoryProvider;
    this.sibecoPrefsProvider = sibecoPrefsProvider;
  }

  public static MembersInjector<AddAccountPresenter> create(Provider<AddressRepository> mAddressRepositoryProvider, Provider<AccountsRepository> mAccountsRepositoryProvider, Provider<SibecoPrefs> sibecoPrefsProvider) {
    return new AddAccountPresenter_MembersInjector(mAddressRepositoryProvider, mAccountsRepositoryProvider, sibecoPrefsProvider);
  }

  /**
   * Values land in package-private fields of the presenter, so this injector must stay in the same
   * package as AddAccountPresenter.
   */
  @Override
  public void injectMembers(AddAccountPresenter instance) {
    injectMAddressRepository(instance, mAddressRepositoryProvider.get());
    injectMAccountsRepository(instance, mAccountsRepositoryProvider.get());
    injectSibecoPrefs(instance, sibecoPrefsProvider.get());
  }

  public static void injectMAddressRepository(AddAccountPresenter instance,
      AddressRepository mAddressRepository) {
    instance.mAddressRepository = mAddressRepository;
  }

  public static void injectMAccountsRepository(AddAccountPresenter instance,
      AccountsRepository mAccountsRepository) {
    instance.mAccountsRepository = mAccountsRepository;
  }

  public static void injectSibecoPrefs(AddAccountPresenter instance, SibecoPrefs sibecoPrefs) {
    instance.sibecoPrefs = sibecoPrefs;
  }
}
