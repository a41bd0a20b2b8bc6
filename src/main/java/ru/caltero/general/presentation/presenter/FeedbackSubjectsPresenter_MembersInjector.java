/*
 * Assigns the FeedbackRepository field of FeedbackSubjectsPresenter from the held provider, one
 * instance per injectMembers call. The static setter assigns a given repository to a given
 * presenter directly.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.FeedbackRepository;

public final class FeedbackSubjectsPresenter_MembersInjector
    implements MembersInjector<FeedbackSubjectsPresenter> {
  private final Provider<FeedbackRepository> repositoryProvider;

  public FeedbackSubjectsPresenter_MembersInjector(Provider<FeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FeedbackSubjectsPresenter> create(
      Provider<FeedbackRepository> repositoryProvider) {
    return new FeedbackSubjectsPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FeedbackSubjectsPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(
      FeedbackSubjectsPresenter instance, FeedbackRepository repository) {
    instance.repository = repository;
  }
}
