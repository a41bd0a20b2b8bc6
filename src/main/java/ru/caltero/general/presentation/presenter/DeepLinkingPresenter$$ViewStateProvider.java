/*
 * Supplies Moxy with a new DeepLinkingView$$State each time it asks this provider for a
 * deep-linking presenter's view state.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.DeepLinkingView$$State;

public class DeepLinkingPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DeepLinkingView$$State();
    }
}
