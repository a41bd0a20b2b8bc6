/*
 * Supplies Moxy with the view state for NotificationsPresenter by returning a new
 * NotificationsView$$State on every getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.NotificationsView$$State;

public class NotificationsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NotificationsView$$State();
    }
}
