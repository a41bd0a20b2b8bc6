/*
 * Pairs PlacePresenter with the Moxy view state type that holds PlaceView commands for the view
 * that is attached.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.PlaceView$$State;

/**
 * Supplies a new PlaceView$$State on each call.
 */
public class PlacePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PlaceView$$State();
  }
}
