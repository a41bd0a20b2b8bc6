/*
 * Dagger members injector for AccountsInteractor. injectMembers asks the provider for an
 * AccountsRepository on each call and writes it into the package-visible mRepository field. The
 * static injectMRepository offers the same write for a component that already has a repository.
 */
package ru.caltero.general.presentation.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.AccountsRepository;

public final class AccountsInteractor_MembersInjector
    implements MembersInjector<AccountsInteractor> {
  private final Provider<AccountsRepository> mRepositoryProvider;

  public AccountsInteractor_MembersInjector(Provider<AccountsRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<AccountsInteractor> create(
      Provider<AccountsRepository> mRepositoryProvider) {
    return new AccountsInteractor_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountsInteractor instance) {
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMRepository(
      AccountsInteractor instance, AccountsRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
