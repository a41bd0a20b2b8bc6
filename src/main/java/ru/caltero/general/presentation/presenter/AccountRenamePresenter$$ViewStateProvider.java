/*
 * Hands Moxy a new AccountRenameView$$State whenever it needs the view state that
 * AccountRenamePresenter sends its view commands through.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.AccountRenameView$$State;

public class AccountRenamePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AccountRenameView$$State();
    }
}
