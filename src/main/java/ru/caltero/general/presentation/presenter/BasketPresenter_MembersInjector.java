/*
 * Fills BasketPresenter's two injected fields from Dagger providers. injectMembers calls get on
 * each provider and hands the results to the static setters, which assign the package-private
 * fields directly, so those fields in BasketPresenter can't be private. The static setters can
 * also be called on their own to set a single field.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.BasketRepository;
import ru.caltero.general.presentation.repository.UserRepository;

public final class BasketPresenter_MembersInjector implements MembersInjector<BasketPresenter> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public BasketPresenter_MembersInjector(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<BasketPresenter> create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new BasketPresenter_MembersInjector(
        basketRepositoryProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(BasketPresenter instance) {
    // Both lookups happen on every call, so a provider that creates new objects gives each
    // presenter its own repository.
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
  }

  public static void injectBasketRepository(
      BasketPresenter instance, BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectMUserRepository(
      BasketPresenter instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }
}
