/*
 * Declares the login screen's calls: each state call keeps its latest instance for replay by
 * default, while success and failure use the separate SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface AddLegalAccountLoginView extends MvpView {
    void incorrectLogin();

    void incorrectPassword();

    void clearLoginErrors();

    void startLogin();

    void finishLogin();

    @StateStrategyType(SingleExecuteStrategy.class)
    void successLogin();

    @StateStrategyType(SingleExecuteStrategy.class)
    void failedLogin(Throwable e);
}
