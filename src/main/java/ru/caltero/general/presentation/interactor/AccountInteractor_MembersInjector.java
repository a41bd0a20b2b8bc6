/*
 * Dagger members injector for AccountInteractor. injectMembers takes an AccountsRepository from
 * the provider on each call and stores it in the package-visible mRepository field. The static
 * injectMRepository makes that same assignment for a component already holding a repository.
 */
package ru.caltero.general.presentation.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.AccountsRepository;

public final class AccountInteractor_MembersInjector
    implements MembersInjector<AccountInteractor> {
  private final Provider<AccountsRepository> mRepositoryProvider;

  public AccountInteractor_MembersInjector(Provider<AccountsRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<AccountInteractor> create(
      Provider<AccountsRepository> mRepositoryProvider) {
    return new AccountInteractor_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountInteractor instance) {
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMRepository(
      AccountInteractor instance, AccountsRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
