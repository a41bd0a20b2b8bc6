/*
 * Dagger members injector for AddIncidentInteractor, holding one provider per injected field.
 * injectMembers takes a UserRepository and then a PublicControlRepository from their providers on
 * every call. It assigns them to the package-visible fields. The two static inject methods expose
 * each assignment separately, so a component already holding a dependency can set it directly.
 */
package ru.caltero.general.presentation.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.repository.UserRepository;

public final class AddIncidentInteractor_MembersInjector
    implements MembersInjector<AddIncidentInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PublicControlRepository> publicControlRepositoryProvider;

  public AddIncidentInteractor_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PublicControlRepository> publicControlRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.publicControlRepositoryProvider = publicControlRepositoryProvider;
  }

  public static MembersInjector<AddIncidentInteractor> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PublicControlRepository> publicControlRepositoryProvider) {
    return new AddIncidentInteractor_MembersInjector(
        userRepositoryProvider, publicControlRepositoryProvider);
  }

  @Override
  public void injectMembers(AddIncidentInteractor instance) {
    // The fields are independent, so this order only decides which provider is asked first.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPublicControlRepository(instance, publicControlRepositoryProvider.get());
  }

  public static void injectUserRepository(
      AddIncidentInteractor instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPublicControlRepository(
      AddIncidentInteractor instance, PublicControlRepository publicControlRepository) {
    instance.publicControlRepository = publicControlRepository;
  }
}
