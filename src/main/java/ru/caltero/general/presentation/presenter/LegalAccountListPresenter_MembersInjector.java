/*
 * Dagger members injector for LegalAccountListPresenter. It keeps Providers for the account list
 * and the repository. injectMembers asks each Provider for a value once per call and assigns the
 * list first, then the repository. The static inject methods set a single field each, and create
 * is a factory that does the same as the constructor.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.data.LegalAccount;
import ru.caltero.general.presentation.repository.AccountsRepository;

public final class LegalAccountListPresenter_MembersInjector implements MembersInjector<LegalAccountListPresenter> {
  private final Provider<List<LegalAccount>> legalAccountsProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public LegalAccountListPresenter_MembersInjector(
      Provider<List<LegalAccount>> legalAccountsProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.legalAccountsProvider = legalAccountsProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  public static MembersInjector<LegalAccountListPresenter> create(
      Provider<List<LegalAccount>> legalAccountsProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new LegalAccountListPresenter_MembersInjector(legalAccountsProvider, accountsRepositoryProvider);
  }

  @Override
  public void injectMembers(LegalAccountListPresenter instance) {
    // Only the field is assigned. The presenter's constructor reads it right after its component's
    // inject call returns.
    injectLegalAccounts(instance, legalAccountsProvider.get());
    injectAccountsRepository(instance, accountsRepositoryProvider.get());
  }

  public static void injectLegalAccounts(LegalAccountListPresenter instance,
      List<LegalAccount> legalAccounts) {
    instance.legalAccounts = legalAccounts;
  }

  public static void injectAccountsRepository(LegalAccountListPresenter instance,
      AccountsRepository accountsRepository) {
    instance.accountsRepository = accountsRepository;
  }
}
