/*
 * Supplies Moxy with the view state for the message update presenter, returning a new
 * MessageUpdateView$$State on every getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.MessageUpdateView$$State;

public class MessageUpdatePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MessageUpdateView$$State();
    }
}
