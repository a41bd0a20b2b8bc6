/*
 * Supplies Moxy with the view state for the launcher presenter, building a new LauncherView$$State
 * on every getViewState call; the presenter's view commands go through that object.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.LauncherView$$State;

public class LauncherPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LauncherView$$State();
    }
}
