/*
 * Supplies Moxy with the view state for ReceiptsListPresenter: each getViewState call builds a new
 * ReceiptsView$$State.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.ReceiptsView$$State;

public class ReceiptsListPresenter$$ViewStateProvider
        extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ReceiptsView$$State();
    }
}
