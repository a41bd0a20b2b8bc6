/*
 * Runs the account deletion screen. The account and the repository come from the detailed-account
 * component, and onDelete deletes that account through the repository. The view state is told when
 * deletion starts and whether it succeeded or failed.
 */
package ru.caltero.general.presentation.presenter;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.view.AccountDeleteView;
import ru.caltero.general.util.Utils;

@InjectViewState
public class AccountDeletePresenter extends MvpPresenter<AccountDeleteView> {

    @Inject
    AccountsRepository mAccountsRepository;
    @Inject
    Account mAccount;

    public AccountDeletePresenter() {
        // Without a detailed-account component nothing is injected and the view is told to close.
        // onDelete relies on the injected fields, so it is only usable after the other branch.
        if(SibecoApp.getDetailedAccountComponent() == null) {
            getViewState().closeScreen();
        } else {
            SibecoApp.getDetailedAccountComponent().inject(this);
            getViewState().showAccount(mAccount);
        }
    }

    public void onDelete() {
        getViewState().startDeleting();
        mAccountsRepository.deleteAccount(mAccount)
                .compose(Utils.applySchedulers())
                .subscribe(
                        response -> {
                            // In both outcomes finishDeleting goes out before the result, so
                            // progress always ends first.
                            getViewState().finishDeleting();
                            getViewState().successDeleting();
                        },
                        e -> {
                            getViewState().finishDeleting();
                            getViewState().failedDeleting(e.getMessage());
                        }
                );
    }

}
