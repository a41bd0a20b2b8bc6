/*
 * Supplies a BadgeUpdateService to the dependency graph by forwarding three repository providers
 * into ServicesModule.provideBadgeUpdateService. The instance form holds the module and the
 * providers and resolves them on each get(). The static provideBadgeUpdateService makes the call
 * with repositories that are already resolved and rejects a null result. The factory caches
 * nothing, so every get() asks each provider again and invokes the module method anew.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.NewsRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.service.BadgeUpdateService;

public final class ServicesModule_ProvideBadgeUpdateServiceFactory implements Factory<BadgeUpdateService> {
  /**
   * Module whose provideBadgeUpdateService actually builds the service; it is held so get() can
   * call it later.
   */
  private final ServicesModule module;

  private final Provider<PublicControlRepository> publicControlRepositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public ServicesModule_ProvideBadgeUpdateServiceFactory(ServicesModule module,
      Provider<PublicControlRepository> publicControlRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.module = module;
    this.publicControlRepositoryProvider = publicControlRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the public control, feedback and news repositories
   * are obtained in that order before the module method runs.
   */
  @Override
  public BadgeUpdateService get() {
    return provideBadgeUpdateService(module,
        publicControlRepositoryProvider.get(),
        feedbackRepositoryProvider.get(),
        newsRepositoryProvider.get());
  }

  public static ServicesModule_ProvideBadgeUpdateServiceFactory create(ServicesModule module,
      Provider<PublicControlRepository> publicControlRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new ServicesModule_ProvideBadgeUpdateServiceFactory(module, publicControlRepositoryProvider, feedbackRepositoryProvider, newsRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null service never reaches the graph.
   */
  public static BadgeUpdateService provideBadgeUpdateService(ServicesModule module,
      PublicControlRepository publicControlRepository,
      FeedbackRepository feedbackRepository,
      NewsRepository newsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideBadgeUpdateService(
        publicControlRepository,
        feedbackRepository,
        newsRepository));
  }
}
