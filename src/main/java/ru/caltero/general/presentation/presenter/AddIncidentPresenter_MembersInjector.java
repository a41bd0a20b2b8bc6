/*
 * Fills AddIncidentPresenter's publicControlRepository field. injectMembers asks the provider for
 * a repository and hands it to the static setter, which writes the field directly, so the field
 * must stay non-private and in this package.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.PublicControlRepository;

public final class AddIncidentPresenter_MembersInjector implements MembersInjector<AddIncidentPresenter> {
  /**
   * Queried on each injectMembers call rather than once at construction.
   */
  private final Provider<PublicControlRepository> publicControlRepositoryProvider;

  public AddIncidentPresenter_MembersInjector(
      Provider<PublicControlRepository> publicControlRepositoryProvider) {
    this.publicControlRepositoryProvider = publicControlRepositoryProvider;
  }

  public static MembersInjector<AddIncidentPresenter> create(
      Provider<PublicControlRepository> publicControlRepositoryProvider) {
    return new AddIncidentPresenter_MembersInjector(publicControlRepositoryProvider);
  }

  @Override
  public void injectMembers(AddIncidentPresenter instance) {
    injectPublicControlRepository(instance, publicControlRepositoryProvider.get());
  }

  public static void injectPublicControlRepository(
      AddIncidentPresenter instance,
      PublicControlRepository publicControlRepository) {
    instance.publicControlRepository = publicControlRepository;
  }
}
