/*
 * Gives Moxy the view state for DetailedAccountPresenter by building a new
 * DetailedAccountView$$State on every getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.DetailedAccountView$$State;

public class DetailedAccountPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new DetailedAccountView$$State();
  }
}
