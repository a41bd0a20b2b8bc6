/*
 * Returns a new MeterFlowView$$State on every getViewState call, so no two callers share the view
 * commands Moxy buffers.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.MeterFlowView$$State;

public class MeterFlowPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MeterFlowView$$State();
    }
}
