/*
 * Fills AddLegalAccountLoginPresenter's accountsRepository field. injectMembers asks the provider
 * for a repository and passes it to the static setter, which writes the field directly, so the
 * field must stay non-private and in this package.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.AccountsRepository;

public final class AddLegalAccountLoginPresenter_MembersInjector
    implements MembersInjector<AddLegalAccountLoginPresenter> {
  /**
   * Queried on each injectMembers call rather than once at construction.
   */
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public AddLegalAccountLoginPresenter_MembersInjector(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  public static MembersInjector<AddLegalAccountLoginPresenter> create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new AddLegalAccountLoginPresenter_MembersInjector(accountsRepositoryProvider);
  }

  @Override
  public void injectMembers(AddLegalAccountLoginPresenter instance) {
    injectAccountsRepository(instance, accountsRepositoryProvider.get());
  }

  public static void injectAccountsRepository(
      AddLegalAccountLoginPresenter instance,
      AccountsRepository accountsRepository) {
    instance.accountsRepository = accountsRepository;
  }
}
