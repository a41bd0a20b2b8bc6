/*
 * Injects NewsDetailsPresenter's members for Dagger. injectMembers pulls a NewsRepository and a
 * BadgeUpdateService from their providers and assigns them to the presenter's package-private
 * fields through the static inject methods.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.NewsRepository;
import ru.caltero.general.presentation.service.BadgeUpdateService;

public final class NewsDetailsPresenter_MembersInjector implements MembersInjector<NewsDetailsPresenter> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<BadgeUpdateService> badgeUpdateServiceProvider;

  public NewsDetailsPresenter_MembersInjector(Provider<NewsRepository> newsRepositoryProvider, Provider<BadgeUpdateService> badgeUpdateServiceProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.badgeUpdateServiceProvider = badgeUpdateServiceProvider;
  }

  public static MembersInjector<NewsDetailsPresenter> create(Provider<NewsRepository> newsRepositoryProvider, Provider<BadgeUpdateService> badgeUpdateServiceProvider) {
    return new NewsDetailsPresenter_MembersInjector(newsRepositoryProvider, badgeUpdateServiceProvider);
  }

  @Override
  public void injectMembers(NewsDetailsPresenter instance) {
    // Sets the repository first, then the badge service; whether each get returns a shared
    // instance depends on that provider's scope.
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectBadgeUpdateService(instance, badgeUpdateServiceProvider.get());
  }

  /**
   * These static helpers let the fields be set without providers, and they compile only while the
   * presenter's fields are non-private and in this package.
   */
  public static void injectNewsRepository(NewsDetailsPresenter instance, NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectBadgeUpdateService(NewsDetailsPresenter instance, BadgeUpdateService badgeUpdateService) {
    instance.badgeUpdateService = badgeUpdateService;
  }
}
