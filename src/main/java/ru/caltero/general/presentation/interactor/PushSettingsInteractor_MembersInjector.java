/*
 * Supplies a PushSettingsInteractor's userRepository field from a Dagger Provider. injectMembers
 * fetches one repository and hands it to the static injectUserRepository, which writes the field
 * directly.
 */
package ru.caltero.general.presentation.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.UserRepository;

public final class PushSettingsInteractor_MembersInjector implements MembersInjector<PushSettingsInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PushSettingsInteractor_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PushSettingsInteractor> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new PushSettingsInteractor_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(PushSettingsInteractor instance) {
    // Calls get() on the provider at each injection, so whether instances share a repository
    // depends on how that provider is scoped.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(PushSettingsInteractor instance,
      UserRepository userRepository) {
    // This is a direct field write, so userRepository cannot be private.
    instance.userRepository = userRepository;
  }
}
