/*
 * Supplies the Moxy view state for AddCardPresenter, building a new AddCardView$$State each time
 * getViewState is called.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.AddCardView$$State;

public class AddCardPresenter$$ViewStateProvider extends ViewStateProvider {
  public MvpViewState<? extends MvpView> getViewState() {
    return  new AddCardView$$State();
  }
}
