/*
 * Fills the three @Inject fields of AccountConfirmationPresenter from Dagger Providers.
 * injectMembers takes one value from each provider and assigns it through the matching static
 * method, and each static method can also be called on its own. These assignments write the
 * package-private fields directly, so this class has to stay in the presenter's package.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.service.AuthService;

public final class AccountConfirmationPresenter_MembersInjector implements MembersInjector<AccountConfirmationPresenter> {
  private final Provider<SibecoPrefs> mPrefsProvider;

  private final Provider<ApiProvider> mApiProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  public AccountConfirmationPresenter_MembersInjector(Provider<SibecoPrefs> mPrefsProvider,
      Provider<ApiProvider> mApiProvider, Provider<AuthService> mAuthServiceProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mApiProvider = mApiProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
  }

  public static MembersInjector<AccountConfirmationPresenter> create(
      Provider<SibecoPrefs> mPrefsProvider, Provider<ApiProvider> mApiProvider,
      Provider<AuthService> mAuthServiceProvider) {
    return new AccountConfirmationPresenter_MembersInjector(mPrefsProvider, mApiProvider, mAuthServiceProvider);
  }

  @Override
  public void injectMembers(AccountConfirmationPresenter instance) {
    injectMPrefs(instance, mPrefsProvider.get());
    injectMApiProvider(instance, mApiProvider.get());
    injectMAuthService(instance, mAuthServiceProvider.get());
  }

  public static void injectMPrefs(AccountConfirmationPresenter instance, SibecoPrefs mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectMApiProvider(AccountConfirmationPresenter instance, ApiProvider mApiProvider) {
    instance.mApiProvider = mApiProvider;
  }

  public static void injectMAuthService(AccountConfirmationPresenter instance, AuthService mAuthService) {
    instance.mAuthService = mAuthService;
  }
}
