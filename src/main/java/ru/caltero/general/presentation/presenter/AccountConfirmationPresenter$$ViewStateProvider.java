/*
 * Gives Moxy a new AccountConfirmationView$$State on every call. That object records
 * AccountConfirmationPresenter's view commands and replays them to views that attach.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.AccountConfirmationView$$State;

public class AccountConfirmationPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
    public MvpViewState<? extends MvpView> getViewState() {
		return new AccountConfirmationView$$State();
    }
}
