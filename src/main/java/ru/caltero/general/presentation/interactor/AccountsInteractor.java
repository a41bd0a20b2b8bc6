/*
 * Relays the repository's account lists but drops a list that matches the last one passed on.
 * mAccounts keeps a copy of that last list, and shouldEmmit compares each new list with it entry
 * by entry on identity and total debit.
 */
package ru.caltero.general.presentation.interactor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.repository.AccountsRepository;

import rx.Observable;

public class AccountsInteractor {

  @Inject AccountsRepository mRepository;
  /**
   * Starts empty, so the first list always passes: a non-empty one differs in size, and an empty
   * one hits the isEmpty rule.
   */
  private List<Account> mAccounts;

  public AccountsInteractor() {
    SibecoApp.getAppComponent().inject(this);
    mAccounts = new ArrayList<>();
  }

  public Observable<List<Account>> getAccounts() {
    return mRepository.getAccounts()
        .filter(accounts -> shouldEmmit(mAccounts, accounts))
        .doOnNext(accounts -> {
          // Copying keeps mAccounts a distinct list from the one just emitted.
          mAccounts.clear();
          mAccounts.addAll(accounts);
        });
  }

  private static boolean shouldEmmit(List<Account> oldAccounts, List<Account> newAccounts) {
    if (oldAccounts == newAccounts) return false;
    if (oldAccounts == null || newAccounts == null) return true;
    // An empty list is always passed on, even right after another empty list.
    if (newAccounts.isEmpty()) return true;
    if (oldAccounts.size() != newAccounts.size()) return true;

    // For example, old [A debit 100] and new [A debit 120]: isSame holds but the debits differ, so
    // the list is emitted. With both debits at 100, the loop finishes and nothing is emitted.
    for (int i = 0; i < oldAccounts.size(); i++) {
      if (!oldAccounts.get(i).isSame(newAccounts.get(i))) {
        return true;
      } else if(oldAccounts.get(i).isSame(newAccounts.get(i))
          && oldAccounts.get(i).getTotalDebit() != newAccounts.get(i).getTotalDebit()) {
        return true;
      }
    }

    return false;
  }
}
