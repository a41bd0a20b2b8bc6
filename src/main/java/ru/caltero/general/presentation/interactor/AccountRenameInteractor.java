/*
 * Renames the account fixed at construction. renameAccount passes that account and the new name to
 * AccountsRepository. It returns the observable without subscribing, so the caller chooses
 * threading and subscription.
 */
package ru.caltero.general.presentation.interactor;

import javax.inject.Inject;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.network.data.RenameAccountResponse;
import ru.caltero.general.presentation.repository.AccountsRepository;

import rx.Observable;

public class AccountRenameInteractor {

  @Inject AccountsRepository mRepository;
  private Account mAccount;

  public AccountRenameInteractor(Account account) {
    SibecoApp.getAppComponent().inject(this);
    mAccount = account;
  }

  public Observable<RenameAccountResponse> renameAccount(String newName) {
    return mRepository.renameAccount(mAccount, newName);
  }
}
