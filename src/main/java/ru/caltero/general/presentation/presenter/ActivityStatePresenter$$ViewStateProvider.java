/*
 * Supplies the Moxy view state for ActivityStatePresenter by returning a new
 * ActivityStateView$$State object on each call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.ActivityStateView$$State;

public class ActivityStatePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ActivityStateView$$State();
    }
}
