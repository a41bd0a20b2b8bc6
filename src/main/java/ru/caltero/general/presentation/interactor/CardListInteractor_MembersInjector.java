/*
 * Sets the package-visible payRepository field of a CardListInteractor from a Dagger provider;
 * injectMembers pulls one value per call and passes it to the static setter, which can also be
 * used on its own.
 */
package ru.caltero.general.presentation.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.PayRepository;

public final class CardListInteractor_MembersInjector implements MembersInjector<CardListInteractor> {
  private final Provider<PayRepository> payRepositoryProvider;

  public CardListInteractor_MembersInjector(Provider<PayRepository> payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  public static MembersInjector<CardListInteractor> create(
      Provider<PayRepository> payRepositoryProvider) {
    return new CardListInteractor_MembersInjector(payRepositoryProvider);
  }

  @Override
  public void injectMembers(CardListInteractor instance) {
    // get runs on every injection, so injecting twice may assign a different instance depending on
    // the binding's scope.
    injectPayRepository(instance, payRepositoryProvider.get());
  }

  public static void injectPayRepository(
      CardListInteractor instance, PayRepository payRepository) {
    instance.payRepository = payRepository;
  }
}
