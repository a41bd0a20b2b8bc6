/*
 * Supplies Moxy with the view state for PinPresenter: each getViewState call returns a new
 * PinView$$State.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.PinView$$State;

public class PinPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PinView$$State();
    }
}
