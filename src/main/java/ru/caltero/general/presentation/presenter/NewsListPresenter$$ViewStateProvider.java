/*
 * Supplies Moxy with the view state for NewsListPresenter: each getViewState call returns a new
 * NewsView$$State instance.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.NewsView$$State;

public class NewsListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsView$$State();
    }
}
