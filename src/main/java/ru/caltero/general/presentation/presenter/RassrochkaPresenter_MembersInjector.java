/*
 * Fills the userRepository field of a RassrochkaPresenter. Each injectMembers call asks the
 * Provider given at construction for a repository and assigns it to the package-private field.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.UserRepository;

public final class RassrochkaPresenter_MembersInjector
    implements MembersInjector<RassrochkaPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RassrochkaPresenter_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<RassrochkaPresenter> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RassrochkaPresenter_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(RassrochkaPresenter instance) {
    // Calls get once per injection. Whether the repository is shared depends on how the Provider
    // is bound.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(RassrochkaPresenter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
