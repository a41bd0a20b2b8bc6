/*
 * Assigns AccountDeletePresenter's two @Inject fields from Dagger Providers, the repository first
 * and then the account. injectMembers takes one value from each provider per call and passes it to
 * the matching static method. Those methods write the package-private fields directly, which ties
 * this class to the presenter's package.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.repository.AccountsRepository;

public final class AccountDeletePresenter_MembersInjector implements MembersInjector<AccountDeletePresenter> {
  private final Provider<AccountsRepository> mAccountsRepositoryProvider;

  private final Provider<Account> mAccountProvider;

  public AccountDeletePresenter_MembersInjector(
      Provider<AccountsRepository> mAccountsRepositoryProvider, Provider<Account> mAccountProvider) {
    this.mAccountsRepositoryProvider = mAccountsRepositoryProvider;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<AccountDeletePresenter> create(
      Provider<AccountsRepository> mAccountsRepositoryProvider, Provider<Account> mAccountProvider) {
    return new AccountDeletePresenter_MembersInjector(mAccountsRepositoryProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(AccountDeletePresenter instance) {
    injectMAccountsRepository(instance, mAccountsRepositoryProvider.get());
    // The Account given here is the one the presenter later shows and deletes.
    injectMAccount(instance, mAccountProvider.get());
  }

  public static void injectMAccountsRepository(AccountDeletePresenter instance,
      AccountsRepository mAccountsRepository) {
    instance.mAccountsRepository = mAccountsRepository;
  }

  public static void injectMAccount(AccountDeletePresenter instance, Account mAccount) {
    instance.mAccount = mAccount;
  }
}
