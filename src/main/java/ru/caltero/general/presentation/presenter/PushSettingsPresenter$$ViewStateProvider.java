/*
 * Supplies Moxy with the view state for PushSettingsPresenter: each getViewState call builds a new
 * PushSettingsView$$State.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.PushSettingsView$$State;

public class PushSettingsPresenter$$ViewStateProvider
        extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PushSettingsView$$State();
    }
}
