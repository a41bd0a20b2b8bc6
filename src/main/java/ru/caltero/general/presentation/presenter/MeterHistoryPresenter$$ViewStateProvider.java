/*
 * Gives Moxy a new MeterHistoryView$$State whenever MeterHistoryPresenter needs a view state, so
 * view commands can be buffered and replayed.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.MeterHistoryView$$State;

public class MeterHistoryPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MeterHistoryView$$State();
    }
}
