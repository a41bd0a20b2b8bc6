/*
 * Dagger members injector for LogoutPresenter. It holds Providers for the user repository and the
 * badge update service. injectMembers asks each Provider for a value once per call and writes it
 * straight into the presenter's package-private fields, repository first. The static inject
 * methods set one field each, and create is a factory that does the same as the constructor.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.service.BadgeUpdateService;

public final class LogoutPresenter_MembersInjector implements MembersInjector<LogoutPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BadgeUpdateService> badgeUpdateServiceProvider;

  public LogoutPresenter_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<BadgeUpdateService> badgeUpdateServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.badgeUpdateServiceProvider = badgeUpdateServiceProvider;
  }

  public static MembersInjector<LogoutPresenter> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<BadgeUpdateService> badgeUpdateServiceProvider) {
    return new LogoutPresenter_MembersInjector(userRepositoryProvider, badgeUpdateServiceProvider);
  }

  @Override
  public void injectMembers(LogoutPresenter instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectBadgeUpdateService(instance, badgeUpdateServiceProvider.get());
  }

  public static void injectUserRepository(LogoutPresenter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectBadgeUpdateService(LogoutPresenter instance,
      BadgeUpdateService badgeUpdateService) {
    instance.badgeUpdateService = badgeUpdateService;
  }
}
