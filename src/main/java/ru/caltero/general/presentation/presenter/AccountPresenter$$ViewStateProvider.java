/*
 * Supplies Moxy with a new AccountView$$State on each request for the view state of an
 * AccountPresenter.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.AccountView$$State;

public class AccountPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AccountView$$State();
    }
}
