/*
 * Shows the legal accounts that can be added and submits the user's selection. The constructor
 * takes its dependencies from the add-legal-account component and shows either the list or an
 * empty view. userClickAddButton sends the chosen accounts to the repository. On success it calls
 * SibecoApp.clearAddLegalAccountComponent before telling the view.
 */
package ru.caltero.general.presentation.presenter;

import java.util.List;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.di.component.AddLegalAccountComponent;
import ru.caltero.general.presentation.model.data.LegalAccount;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.view.LegalAccountListView;
import ru.caltero.general.util.Utils;

public class LegalAccountListPresenter extends MvpPresenter<LegalAccountListView>{
    @Inject
    AccountsRepository accountsRepository;
    @Inject
    List<LegalAccount> legalAccounts;

    public LegalAccountListPresenter() {
        AddLegalAccountComponent component = SibecoApp.getAddLegalAccountComponent();
        // If there is no component, nothing is injected, both fields stay null, and componentError
        // is the only command sent.
        if(component == null){
            getViewState().componentError();
            return;
        }
        component.inject(this);

        if(legalAccounts.isEmpty()){
            getViewState().toggleToEmptyView();
        }else {
            getViewState().showLegalAccountList(legalAccounts);
        }
    }

    /**
     * Uses the list passed in, not the injected field. An empty selection only sends
     * legalAccountsEmpty and makes no request.
     */
    public void userClickAddButton(List<LegalAccount> legalAccounts){
        if(legalAccounts.isEmpty()){
            getViewState().legalAccountsEmpty();
        }else {
            getViewState().startAddingAccount();
            accountsRepository.addLegalAccount(legalAccounts)
                    .compose(Utils.applySchedulers())
                    .subscribe(
                            response->{
                                SibecoApp.clearAddLegalAccountComponent();
                                // finishAddingAccount comes before the outcome in both branches,
                                // pairing with startAddingAccount above.
                                getViewState().finishAddingAccount();
                                getViewState().successAddingAccount();
                            },
                            e -> {
                                getViewState().finishAddingAccount();
                                getViewState().failedAddingAccount(e);
                            }
                    );
        }
    }
}
