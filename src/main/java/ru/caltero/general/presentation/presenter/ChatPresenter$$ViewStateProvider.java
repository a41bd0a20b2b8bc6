/*
 * Supplies Moxy with a new ChatView$$State each time it asks this provider for a chat presenter's
 * view state.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.ChatView$$State;

public class ChatPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatView$$State();
    }
}
