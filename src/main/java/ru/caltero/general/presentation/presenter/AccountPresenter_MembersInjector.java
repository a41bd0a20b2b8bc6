/*
 * Fills the basketRepository field of an AccountPresenter from a Dagger Provider. create wraps the
 * provider. On each call, injectMembers takes one repository from the provider and assigns it
 * through injectBasketRepository, which can also be called directly with a ready repository.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.BasketRepository;

public final class AccountPresenter_MembersInjector implements MembersInjector<AccountPresenter> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  public AccountPresenter_MembersInjector(Provider<BasketRepository> basketRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  public static MembersInjector<AccountPresenter> create(
      Provider<BasketRepository> basketRepositoryProvider) {
    return new AccountPresenter_MembersInjector(basketRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountPresenter instance) {
    injectBasketRepository(instance, basketRepositoryProvider.get());
  }

  public static void injectBasketRepository(
      AccountPresenter instance, BasketRepository basketRepository) {
    // The field is package-private, so this class must stay in the presenter's package.
    instance.basketRepository = basketRepository;
  }
}
