/*
 * Dagger members injector for BadgeUpdateInteractor. injectMembers asks the provider for a
 * BadgeUpdateService on each call and stores it in the package-visible field. The constructor
 * reads that field right after injection. The static injectBadgeUpdateService makes the same
 * assignment for a component holding a service.
 */
package ru.caltero.general.presentation.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.service.BadgeUpdateService;

public final class BadgeUpdateInteractor_MembersInjector
    implements MembersInjector<BadgeUpdateInteractor> {
  private final Provider<BadgeUpdateService> badgeUpdateServiceProvider;

  public BadgeUpdateInteractor_MembersInjector(
      Provider<BadgeUpdateService> badgeUpdateServiceProvider) {
    this.badgeUpdateServiceProvider = badgeUpdateServiceProvider;
  }

  public static MembersInjector<BadgeUpdateInteractor> create(
      Provider<BadgeUpdateService> badgeUpdateServiceProvider) {
    return new BadgeUpdateInteractor_MembersInjector(badgeUpdateServiceProvider);
  }

  @Override
  public void injectMembers(BadgeUpdateInteractor instance) {
    injectBadgeUpdateService(instance, badgeUpdateServiceProvider.get());
  }

  public static void injectBadgeUpdateService(
      BadgeUpdateInteractor instance, BadgeUpdateService badgeUpdateService) {
    instance.badgeUpdateService = badgeUpdateService;
  }
}
