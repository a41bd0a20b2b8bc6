/*
 * Dagger members injector for MessageUpdatePresenter. It holds one Provider each for the public
 * control repository, the feedback repository and the version service. injectMembers asks each
 * Provider for a value once per call and assigns them in that order, writing straight into the
 * presenter's package-private fields. The static inject methods set a single field each and can be
 * called alone. create is a factory that does the same as the constructor.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.service.VersionService;

public final class MessageUpdatePresenter_MembersInjector implements MembersInjector<MessageUpdatePresenter> {
  /**
   * The providers are stored at construction and only asked for values when injectMembers runs.
   */
  private final Provider<PublicControlRepository> publicControlRepositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<VersionService> mVersionServiceProvider;

  public MessageUpdatePresenter_MembersInjector(
      Provider<PublicControlRepository> publicControlRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<VersionService> mVersionServiceProvider) {
    this.publicControlRepositoryProvider = publicControlRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.mVersionServiceProvider = mVersionServiceProvider;
  }

  public static MembersInjector<MessageUpdatePresenter> create(
      Provider<PublicControlRepository> publicControlRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<VersionService> mVersionServiceProvider) {
    return new MessageUpdatePresenter_MembersInjector(publicControlRepositoryProvider, feedbackRepositoryProvider, mVersionServiceProvider);
  }

  @Override
  public void injectMembers(MessageUpdatePresenter instance) {
    // The presenter's own methods read these fields only after its constructor's inject call has
    // returned.
    injectPublicControlRepository(instance, publicControlRepositoryProvider.get());
    injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
    injectMVersionService(instance, mVersionServiceProvider.get());
  }

  public static void injectPublicControlRepository(MessageUpdatePresenter instance,
      PublicControlRepository publicControlRepository) {
    instance.publicControlRepository = publicControlRepository;
  }

  public static void injectFeedbackRepository(MessageUpdatePresenter instance,
      FeedbackRepository feedbackRepository) {
    instance.feedbackRepository = feedbackRepository;
  }

  public static void injectMVersionService(MessageUpdatePresenter instance,
      VersionService mVersionService) {
    instance.mVersionService = mVersionService;
  }
}
