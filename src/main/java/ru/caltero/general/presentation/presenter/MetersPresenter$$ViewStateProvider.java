/*
 * Hands Moxy a new MetersView$$State each time MetersPresenter needs a view state that queues and
 * replays view commands.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.MetersView$$State;

public class MetersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MetersView$$State();
    }
}
