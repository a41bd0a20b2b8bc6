/*
 * Declares the sign-up view's calls on top of ValidationView's field markers. Progress start and
 * finish use the interface default, AddToEndSingleStrategy; the success, error and site callbacks
 * use SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface SignUpView extends ValidationView {

    void startSignUp();

    void finishSignUp();

    @StateStrategyType(SingleExecuteStrategy.class)
    void signUpSuccess(boolean needToRequestCode);

    @StateStrategyType(SingleExecuteStrategy.class)
    void signUpError(Throwable throwable);

    @StateStrategyType(SingleExecuteStrategy.class)
    void selectSite(String siteName);
}
