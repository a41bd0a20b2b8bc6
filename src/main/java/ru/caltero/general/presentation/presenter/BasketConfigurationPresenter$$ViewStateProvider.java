/*
 * Supplies Moxy with a new BasketConfigurationView$$State on each getViewState call, which records
 * view commands for BasketConfigurationPresenter and replays them to attached views.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.BasketConfigurationView$$State;

public class BasketConfigurationPresenter$$ViewStateProvider extends ViewStateProvider {
    public BasketConfigurationPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BasketConfigurationView$$State();
    }
}
