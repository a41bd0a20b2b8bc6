/*
 * Supplies Moxy with the view state for PasswordRecoveryPresenter, returning a new
 * PasswordRecoveryView$$State on each getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.PasswordRecoveryView$$State;

public class PasswordRecoveryPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PasswordRecoveryView$$State();
    }
}
