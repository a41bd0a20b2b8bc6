/*
 * Dagger members injector for PasswordRecoveryPresenter. create wraps an AuthService provider, and
 * injectMembers takes a value from it and assigns the presenter's field through the static helper.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.service.AuthService;

public final class PasswordRecoveryPresenter_MembersInjector
    implements MembersInjector<PasswordRecoveryPresenter> {
  private final Provider<AuthService> mAuthServiceProvider;

  public PasswordRecoveryPresenter_MembersInjector(Provider<AuthService> mAuthServiceProvider) {
    this.mAuthServiceProvider = mAuthServiceProvider;
  }

  public static MembersInjector<PasswordRecoveryPresenter> create(
      Provider<AuthService> mAuthServiceProvider) {
    return new PasswordRecoveryPresenter_MembersInjector(mAuthServiceProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryPresenter instance) {
    injectMAuthService(instance, mAuthServiceProvider.get());
  }

  /**
   * Assigns the package-private field directly, which needs this class in the presenter's package.
   */
  public static void injectMAuthService(PasswordRecoveryPresenter instance,
      AuthService mAuthService) {
    instance.mAuthService = mAuthService;
  }
}
