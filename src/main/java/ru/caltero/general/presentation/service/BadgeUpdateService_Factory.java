/*
 * Dependency-injection factory for BadgeUpdateService. It keeps one provider per repository, and
 * on each get() it pulls a current instance from every provider and constructs a new service. No
 * instance is held here. Because the service constructor starts polling and registers itself in
 * prefs, each get() call starts another poll loop and replaces the registered service.
 */
package ru.caltero.general.presentation.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.NewsRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;

public final class BadgeUpdateService_Factory implements Factory<BadgeUpdateService> {
  /**
   * One provider per constructor argument, kept so that each get() asks them again instead of
   * reusing earlier instances.
   */
  private final Provider<PublicControlRepository> publicControlRepositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public BadgeUpdateService_Factory(
      Provider<PublicControlRepository> publicControlRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.publicControlRepositoryProvider = publicControlRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public BadgeUpdateService get() {
    // Providers are queried in constructor-argument order: public control, feedback, then news.
    return newInstance(publicControlRepositoryProvider.get(), feedbackRepositoryProvider.get(), newsRepositoryProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static BadgeUpdateService_Factory create(
      Provider<PublicControlRepository> publicControlRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new BadgeUpdateService_Factory(publicControlRepositoryProvider, feedbackRepositoryProvider, newsRepositoryProvider);
  }

  /**
   * Builds a service directly from ready repository instances, bypassing the providers.
   */
  public static BadgeUpdateService newInstance(PublicControlRepository publicControlRepository,
      FeedbackRepository feedbackRepository, NewsRepository newsRepository) {
    return new BadgeUpdateService(publicControlRepository, feedbackRepository, newsRepository);
  }
}
