/*
 * Supplies Moxy with the view state for PushSettingsItemPresenter: each getViewState call builds a
 * new PushSettingsItemView$$State.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.PushSettingsItemView$$State;

public class PushSettingsItemPresenter$$ViewStateProvider
        extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PushSettingsItemView$$State();
    }
}
