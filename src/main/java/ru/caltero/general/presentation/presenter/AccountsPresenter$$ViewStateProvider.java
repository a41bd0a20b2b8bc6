/*
 * Supplies the Moxy view state for AccountsPresenter by returning a new AccountsView$$State object
 * each time getViewState is called.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.AccountsView$$State;

public class AccountsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AccountsView$$State();
    }
}
