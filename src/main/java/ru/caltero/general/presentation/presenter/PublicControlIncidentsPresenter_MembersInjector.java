/*
 * Writes the PublicControlRepository and the MockFeedbackApi into
 * PublicControlIncidentsPresenter's package-visible fields, each taken from its own Provider.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.network.MockFeedbackApi;
import ru.caltero.general.presentation.repository.PublicControlRepository;

public final class PublicControlIncidentsPresenter_MembersInjector implements MembersInjector<PublicControlIncidentsPresenter> {
  private final Provider<PublicControlRepository> repositoryProvider;

  private final Provider<MockFeedbackApi> apiProvider;

  public PublicControlIncidentsPresenter_MembersInjector(Provider<PublicControlRepository> repositoryProvider,
      Provider<MockFeedbackApi> apiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PublicControlIncidentsPresenter> create(Provider<PublicControlRepository> repositoryProvider,
      Provider<MockFeedbackApi> apiProvider) {
    return new PublicControlIncidentsPresenter_MembersInjector(repositoryProvider, apiProvider);
  }

  @Override
  public void injectMembers(PublicControlIncidentsPresenter instance) {
    // The fields are set in this order, repository then api; a provider that throws leaves the
    // fields after it unset.
    injectRepository(instance, repositoryProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * Public static setters store the given value as is, without checks, and can be called without
   * an injector instance.
   */
  public static void injectRepository(PublicControlIncidentsPresenter instance, PublicControlRepository repository) {
    instance.repository = repository;
  }

  public static void injectApi(PublicControlIncidentsPresenter instance, MockFeedbackApi api) {
    instance.api = api;
  }
}
