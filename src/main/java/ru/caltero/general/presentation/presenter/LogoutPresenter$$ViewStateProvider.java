/*
 * Supplies Moxy with the view state for the logout presenter, building a new LogoutView$$State on
 * every getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.LogoutView$$State;

public class LogoutPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LogoutView$$State();
    }
}
