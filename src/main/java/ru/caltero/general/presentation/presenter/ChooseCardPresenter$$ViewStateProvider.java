/*
 * Supplies Moxy with a new ChooseCardView$$State each time it asks this provider for a card
 * chooser presenter's view state.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.ChooseCardView$$State;

public class ChooseCardPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChooseCardView$$State();
    }
}
