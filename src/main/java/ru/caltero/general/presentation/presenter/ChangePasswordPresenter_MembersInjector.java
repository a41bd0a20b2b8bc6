/*
 * Sets the PasswordRepository on a ChangePasswordPresenter from a Dagger provider: injectMembers
 * takes the provider's get result on each call and assigns the package-private field through the
 * static setter, which can also be called alone.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.PasswordRepository;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<PasswordRepository> passwordRepositoryProvider;

  public ChangePasswordPresenter_MembersInjector(
      Provider<PasswordRepository> passwordRepositoryProvider) {
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(
      Provider<PasswordRepository> passwordRepositoryProvider) {
    return new ChangePasswordPresenter_MembersInjector(passwordRepositoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    injectPasswordRepository(instance, passwordRepositoryProvider.get());
  }

  public static void injectPasswordRepository(
      ChangePasswordPresenter instance, PasswordRepository passwordRepository) {
    instance.passwordRepository = passwordRepository;
  }
}
