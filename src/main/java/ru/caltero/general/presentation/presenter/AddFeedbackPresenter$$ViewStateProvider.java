/*
 * Supplies Moxy with the state object for the feedback-form presenter; each call to getViewState
 * creates a fresh AddFeedbackView$$State.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.AddFeedbackView$$State;

public class AddFeedbackPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddFeedbackView$$State();
    }
}
