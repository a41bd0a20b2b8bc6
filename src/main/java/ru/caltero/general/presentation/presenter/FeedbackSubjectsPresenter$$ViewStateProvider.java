/*
 * Gives Moxy the view state for FeedbackSubjectsPresenter by building a new
 * FeedbackSubjectsView$$State on every getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.FeedbackSubjectsView$$State;

public class FeedbackSubjectsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new FeedbackSubjectsView$$State();
  }
}
