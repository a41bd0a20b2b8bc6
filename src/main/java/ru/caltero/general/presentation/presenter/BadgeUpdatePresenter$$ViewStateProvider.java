/*
 * Gives Moxy the view state for BadgeUpdatePresenter, creating a new BadgeUpdateView$$State on
 * every getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.BadgeUpdateView$$State;

@SuppressWarnings("ALL")
public class BadgeUpdatePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BadgeUpdateView$$State();
    }
}
