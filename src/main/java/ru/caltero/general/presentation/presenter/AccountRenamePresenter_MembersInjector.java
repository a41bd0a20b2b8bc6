/*
 * Sets an AccountRenamePresenter's account and resource provider from two Dagger Providers. For
 * each presenter, injectMembers calls get once on each provider, account first. It writes the
 * results into the package-private fields through the static inject methods, which can also be
 * called on their own.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.provider.ResourceProvider;

public final class AccountRenamePresenter_MembersInjector
    implements MembersInjector<AccountRenamePresenter> {
  /**
   * Supplies the value written to the presenter's mAccount field.
   */
  private final Provider<Account> mAccountProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public AccountRenamePresenter_MembersInjector(
      Provider<Account> mAccountProvider, Provider<ResourceProvider> resourceProvider) {
    this.mAccountProvider = mAccountProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<AccountRenamePresenter> create(
      Provider<Account> mAccountProvider, Provider<ResourceProvider> resourceProvider) {
    return new AccountRenamePresenter_MembersInjector(mAccountProvider, resourceProvider);
  }

  @Override
  public void injectMembers(AccountRenamePresenter instance) {
    // Whether repeated injections share one Account depends on how the provider is bound, since
    // get is called again for every presenter.
    injectMAccount(instance, mAccountProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectMAccount(AccountRenamePresenter instance, Account mAccount) {
    instance.mAccount = mAccount;
  }

  public static void injectResourceProvider(
      AccountRenamePresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
