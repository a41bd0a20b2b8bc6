/*
 * Gives Moxy the view state for DownloadPresenter by building a new DownloadView$$State on every
 * getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.DownloadView$$State;

public class DownloadPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new DownloadView$$State();
  }
}
