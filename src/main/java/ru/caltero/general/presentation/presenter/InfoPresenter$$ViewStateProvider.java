/*
 * Gives Moxy the view state for InfoPresenter by building a new InfoView$$State on every
 * getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.InfoView$$State;

public class InfoPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new InfoView$$State();
  }
}
