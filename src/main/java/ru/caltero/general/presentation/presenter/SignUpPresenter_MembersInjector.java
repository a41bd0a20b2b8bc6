package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.service.AuthService;

public final class SignUpPresenter_MembersInjector implements MembersInjector<SignUpPresenter> {
  private final Provider<AuthService> mAuthServiceProvider;

  public SignUpPresenter_MembersInjector(Provider<AuthService> mAuthServiceProvider) {
    this.mAuthServiceProvider = mAuthServiceProvider;
  }

  public static MembersInjector<SignUpPresenter> create(Provider<AuthService> mAuthServiceProvider) {
    return new SignUpPresenter_MembersInjector(mAuthServiceProvider);
  }

  @Override
  public void injectMembers(SignUpPresenter instance) {
    injectMAuthService(instance, mAuthServiceProvider.get());
  }

  public static void injectMAuthService(SignUpPresenter instance, AuthService mAuthService) {
    instance.mAuthService = mAuthService;
  }
}
