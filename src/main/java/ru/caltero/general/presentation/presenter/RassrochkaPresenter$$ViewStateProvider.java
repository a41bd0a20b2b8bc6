/*
 * Supplies Moxy with the view state for RassrochkaPresenter: each getViewState call builds a new
 * RassrochkaView$$State.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.RassrochkaView$$State;

public class RassrochkaPresenter$$ViewStateProvider
        extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RassrochkaView$$State();
    }
}
