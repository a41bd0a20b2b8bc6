/*
 * Lists the calls a presenter makes on the account renaming screen; only showAccount carries its
 * own strategy.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public interface AccountRenameView extends MvpView {

    void startRenaming();

    void hideRenamingError();

    void finishRenaming();

    void successRenaming();

    void failedRenaming(String message);

    @StateStrategyType(SingleExecuteStrategy.class)
    void showAccount(Account account);

    /**
     * This method is unannotated, so its command uses AddToEndStrategy, unlike closeScreen in
     * AccountDeleteView.
     */
    void closeScreen();
}
