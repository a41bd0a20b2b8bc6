/*
 * Follows one account through AccountsRepository, matching it by either code or id. getAccount
 * turns every repository accounts list, plus later single changed-account events, into a stream of
 * matching Account objects. updateAccount triggers loadAccounts(true) on the schedulers from
 * Utils.applySchedulers. It discards that call's results and errors, so callers receive data only
 * through getAccount.
 */
package ru.caltero.general.presentation.interactor;

import java.util.List;

import javax.inject.Inject;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.network.data.RassrochkaInfoResponse;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.util.Utils;

import rx.Observable;

public class AccountInteractor {

  @Inject AccountsRepository mRepository;
  private String mAccountId;

  /**
   * accountId may hold either an account's code or its id.
   */
  public AccountInteractor(String accountId) {
    SibecoApp.getAppComponent().inject(this);
    mAccountId = accountId;
  }

  /**
   * For each accounts list, emits the matching accounts, then every later changed account that
   * matches. switchMap keeps only the stream of the latest list.
   */
  public Observable<Account> getAccount() {
    return mRepository.getAccounts()
        .switchMap(accounts ->
            Observable.from(accounts)
                      .filter(account -> shouldEmmit(mAccountId, account))
                      .switchIfEmpty(Observable.empty())
                      .mergeWith(mRepository.getLastChangedAccount())
                      .filter(account -> shouldEmmit(mAccountId, account)));
  }

  public void updateAccount() {
    mRepository.loadAccounts(true)
        .compose(Utils.applySchedulers())
        .subscribe(accounts -> {}, error -> {});
  }

  private static boolean shouldEmmit(String accountId, Account account) {
    // For example, accountId "123" matches an account whose code is "123" even if its id differs.
    return account.getCode().equals(accountId) || account.getId().equals(accountId);
  }

  public Observable<List<RassrochkaInfoResponse.RassrochkaInfo>> loadRassrochkaInfo() {
    return mRepository.loadRassrochkaInfo();
  }
}
