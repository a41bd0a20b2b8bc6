/*
 * Supplies Moxy with the view state for the legal account list presenter, returning a new
 * LegalAccountListView$$State on every getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.LegalAccountListView$$State;

public class LegalAccountListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LegalAccountListView$$State();
    }
}
