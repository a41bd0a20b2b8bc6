/*
 * Dagger members injector for AccountRenameInteractor. injectMembers asks the provider for an
 * AccountsRepository on every call and assigns it to the package-visible mRepository field. The
 * static injectMRepository performs just that assignment, so a component holding a repository can
 * set it without a provider.
 */
package ru.caltero.general.presentation.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.AccountsRepository;

public final class AccountRenameInteractor_MembersInjector
    implements MembersInjector<AccountRenameInteractor> {
  private final Provider<AccountsRepository> mRepositoryProvider;

  public AccountRenameInteractor_MembersInjector(Provider<AccountsRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<AccountRenameInteractor> create(
      Provider<AccountsRepository> mRepositoryProvider) {
    return new AccountRenameInteractor_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountRenameInteractor instance) {
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMRepository(
      AccountRenameInteractor instance, AccountsRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
