/*
 * Sets the PayRepository field of an AddCardPresenter. injectMembers takes one value from the
 * stored provider on each call and passes it to the static setter, which writes the
 * package-private field directly.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.PayRepository;

public final class AddCardPresenter_MembersInjector implements MembersInjector<AddCardPresenter> {
  private final Provider<PayRepository> payRepositoryProvider;

  public AddCardPresenter_MembersInjector(Provider<PayRepository> payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  public static MembersInjector<AddCardPresenter> create(Provider<PayRepository> payRepositoryProvider) {
    return new AddCardPresenter_MembersInjector(payRepositoryProvider);
  }

  @Override
  public void injectMembers(AddCardPresenter instance) {
    // Called once per injection, so whether the repository is shared depends on the provider.
    injectPayRepository(instance, payRepositoryProvider.get());
  }

  public static void injectPayRepository(AddCardPresenter instance,
      PayRepository payRepository) {
    instance.payRepository = payRepository;
  }
}
