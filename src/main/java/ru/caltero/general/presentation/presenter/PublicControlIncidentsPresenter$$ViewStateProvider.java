/*
 * Supplies the Moxy view state that holds PublicControlIncidentsView commands, such as setData,
 * addData and the pagination toggles, for the attached view.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.PublicControlIncidentsView$$State;

/**
 * Supplies a new PublicControlIncidentsView$$State on each call.
 */
public class PublicControlIncidentsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PublicControlIncidentsView$$State();
  }
}
