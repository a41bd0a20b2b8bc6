/*
 * Supplies the Moxy view state for AddAccountPresenter; each call to getViewState builds a fresh
 * AddAccountView$$State.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.AddAccountView$$State;

public class AddAccountPresenter$$ViewStateProvider extends ViewStateProvider {
  public MvpViewState<? extends MvpView> getViewState() {
    return  new AddAccountView$$State();
  }
}
