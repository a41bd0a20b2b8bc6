/*
 * Returns a new NewsDetailsView$$State each time Moxy needs a view state for NewsDetailsPresenter,
 * buffering commands for the attached view.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.NewsDetailsView$$State;

public class NewsDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsDetailsView$$State();
    }
}
