package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.service.AuthService;

public final class SignInPresenter_MembersInjector implements MembersInjector<SignInPresenter> {
  private final Provider<AuthService> mAuthServiceProvider;

  public SignInPresenter_MembersInjector(Provider<AuthService> mAuthServiceProvider) {
    this.mAuthServiceProvider = mAuthServiceProvider;
  }

  public static MembersInjector<SignInPresenter> create(Provider<AuthService> mAuthServiceProvider) {
    return new SignInPresenter_MembersInjector(mAuthServiceProvider);
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    injectMAuthService(instance, mAuthServiceProvider.get());
  }

  public static void injectMAuthService(SignInPresenter instance, AuthService mAuthService) {
    instance.mAuthService = mAuthService;
  }
}
