/*
 * Supplies the Moxy view state holding SaveUserView commands, such as field errors and the save
 * dialog, for the attached view.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.SaveUserView$$State;

/**
 * Gives each SaveUserPresenter a new SaveUserView state.
 */
public class SaveUserPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SaveUserView$$State();
    }
}
