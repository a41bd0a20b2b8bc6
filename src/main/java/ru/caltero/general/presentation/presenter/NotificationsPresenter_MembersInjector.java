/*
 * Dagger members injector for NotificationsPresenter. create wraps a UserRepository provider, and
 * injectMembers takes a value from it and writes the presenter's package-private field through the
 * static helper.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.UserRepository;

public final class NotificationsPresenter_MembersInjector implements MembersInjector<NotificationsPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public NotificationsPresenter_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<NotificationsPresenter> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new NotificationsPresenter_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationsPresenter instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Being static, it sets the field without a provider; the direct write needs same-package
   * access.
   */
  public static void injectUserRepository(NotificationsPresenter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
