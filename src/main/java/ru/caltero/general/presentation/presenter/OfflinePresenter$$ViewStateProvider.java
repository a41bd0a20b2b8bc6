/*
 * Supplies Moxy with the view state for OfflinePresenter: each getViewState call returns a new
 * OfflineView$$State.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.OfflineView$$State;

public class OfflinePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OfflineView$$State();
    }
}
