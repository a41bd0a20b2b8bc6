/*
 * Supplies the Moxy view state that holds ProfileView commands, such as showUser and showMessage,
 * so an attached view receives them.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.ProfileView$$State;

/**
 * Gives each ProfilePresenter a new ProfileView state.
 */
public class ProfilePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileView$$State();
    }
}
