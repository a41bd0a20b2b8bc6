/*
 * Gives Moxy the view state for AddNewAccountPresenter, creating a new AddNewAccountView$$State on
 * every getViewState call.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.AddNewAccountView$$State;

@SuppressWarnings("ALL")
public class AddNewAccountPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddNewAccountView$$State();
    }
}
