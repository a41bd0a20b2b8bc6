/*
 * Supplies the Moxy view state that records HomeView commands for a HomePresenter, so they can be
 * replayed to whichever view is attached.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.HomeView$$State;

/**
 * Gives each HomePresenter a new HomeView state.
 */
public class HomePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new HomeView$$State();
    }
}
