/*
 * Gives Moxy a new AccountDeleteView$$State on every call; it buffers AccountDeletePresenter's
 * view commands and replays them to views that attach later.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.AccountDeleteView$$State;

public class AccountDeletePresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
    public MvpViewState<? extends MvpView> getViewState() {
		return new AccountDeleteView$$State();
    }
}
