/*
 * Fills NewsListPresenter's two @Inject fields from Dagger providers. create wraps the two
 * providers, and injectMembers asks each one for a value and hands it to the matching static
 * helper, which writes the field directly.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.NewsRepository;
import ru.caltero.general.presentation.service.BadgeUpdateService;

public final class NewsListPresenter_MembersInjector implements MembersInjector<NewsListPresenter> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<BadgeUpdateService> badgeUpdateServiceProvider;

  public NewsListPresenter_MembersInjector(Provider<NewsRepository> newsRepositoryProvider,
      Provider<BadgeUpdateService> badgeUpdateServiceProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.badgeUpdateServiceProvider = badgeUpdateServiceProvider;
  }

  public static MembersInjector<NewsListPresenter> create(
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<BadgeUpdateService> badgeUpdateServiceProvider) {
    return new NewsListPresenter_MembersInjector(newsRepositoryProvider, badgeUpdateServiceProvider);
  }

  @Override
  public void injectMembers(NewsListPresenter instance) {
    // The repository is set before the badge service. The providers are asked on each call, so the
    // bindings' scope decides whether instances are shared.
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectBadgeUpdateService(instance, badgeUpdateServiceProvider.get());
  }

  /**
   * Assigns the package-private field directly, which requires this class to sit in the
   * presenter's package.
   */
  public static void injectNewsRepository(NewsListPresenter instance,
      NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectBadgeUpdateService(NewsListPresenter instance,
      BadgeUpdateService badgeUpdateService) {
    instance.badgeUpdateService = badgeUpdateService;
  }
}
