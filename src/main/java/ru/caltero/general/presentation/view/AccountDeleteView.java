/*
 * Lists the calls a presenter makes on the account deletion screen. With no type-level strategy,
 * methods other than the two annotated ones are handled with AddToEndStrategy in the state class.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public interface AccountDeleteView extends MvpView {

    void startDeleting();

    void finishDeleting();

    void successDeleting();

    void failedDeleting(String message);

    @StateStrategyType(SingleExecuteStrategy.class)
    void showAccount(Account account);

    @StateStrategyType(SingleExecuteStrategy.class)
    void closeScreen();
}
