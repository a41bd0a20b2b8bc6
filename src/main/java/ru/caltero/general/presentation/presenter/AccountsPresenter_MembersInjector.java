/*
 * Sets the five injected fields of AccountsPresenter from javax.inject Providers. The constructor,
 * or create, stores one Provider per field. injectMembers then calls get on each Provider and
 * assigns the results through the static inject methods. Those methods write the presenter's
 * package-private fields directly, so this class has to stay in the presenter's package, and
 * renaming or removing one of those fields means changing the matching method here.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.repository.BasketRepository;
import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.service.VersionService;

public final class AccountsPresenter_MembersInjector implements MembersInjector<AccountsPresenter> {
  private final Provider<AccountsRepository> mAccountsRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<VersionService> mVersionServiceProvider;

  private final Provider<SibecoPrefs> sibecoPrefsProvider;

  public AccountsPresenter_MembersInjector(Provider<AccountsRepository> mAccountsRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<VersionService> mVersionServiceProvider,
      Provider<SibecoPrefs> sibecoPrefsProvider) {
    this.mAccountsRepositoryProvider = mAccountsRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mVersionServiceProvider = mVersionServiceProvider;
    this.sibecoPrefsProvider = sibecoPrefsProvider;
  }

  public static MembersInjector<AccountsPresenter> create(
      Provider<AccountsRepository> mAccountsRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<VersionService> mVersionServiceProvider,
      Provider<SibecoPrefs> sibecoPrefsProvider) {
    return new AccountsPresenter_MembersInjector(mAccountsRepositoryProvider, basketRepositoryProvider, mUserRepositoryProvider, mVersionServiceProvider, sibecoPrefsProvider);
  }

  @Override
  public void injectMembers(AccountsPresenter instance) {
    // Every call asks each provider again, so whether presenters share instances depends on how
    // the providers were built.
    injectMAccountsRepository(instance, mAccountsRepositoryProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMVersionService(instance, mVersionServiceProvider.get());
    injectSibecoPrefs(instance, sibecoPrefsProvider.get());
  }

  /**
   * Static, so a single field can be set without creating an injector instance.
   */
  public static void injectMAccountsRepository(AccountsPresenter instance,
      AccountsRepository mAccountsRepository) {
    instance.mAccountsRepository = mAccountsRepository;
  }

  public static void injectBasketRepository(AccountsPresenter instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectMUserRepository(AccountsPresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMVersionService(AccountsPresenter instance,
      VersionService mVersionService) {
    instance.mVersionService = mVersionService;
  }

  public static void injectSibecoPrefs(AccountsPresenter instance,
      SibecoPrefs sibecoPrefs) {
    instance.sibecoPrefs = sibecoPrefs;
  }
}
