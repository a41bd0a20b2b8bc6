/*
 * Gives Moxy the view state for AddIncidentPresenter, creating a new AddIncidentView$$State on
 * every getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.AddIncidentView$$State;

@SuppressWarnings("ALL")
public class AddIncidentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddIncidentView$$State();
    }
}
