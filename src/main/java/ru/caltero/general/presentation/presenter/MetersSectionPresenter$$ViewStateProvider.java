/*
 * Gives Moxy a new MetersSectionView$$State whenever MetersSectionPresenter asks for a view state
 * to buffer and replay commands.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.MetersSectionView$$State;

public class MetersSectionPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MetersSectionView$$State();
    }
}
