package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.SettingsPinView$$State;

/**
 * Gives each SettingsPinPresenter a new SettingsPinView state.
 */
public class SettingsPinPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsPinView$$State();
    }
}
