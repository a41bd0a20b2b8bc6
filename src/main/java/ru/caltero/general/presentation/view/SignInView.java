/*
 * Lists the calls made on the sign-in view. Starting and finishing sign-in take the interface
 * default, AddToEndSingleStrategy. The eight other callbacks, covering missing input, results,
 * errors and site selection, are annotated with SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.network.data.SignInResponse;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface SignInView extends MvpView {

    @StateStrategyType(SingleExecuteStrategy.class)
    void siteRequired();

    @StateStrategyType(SingleExecuteStrategy.class)
    void loginRequired();

    @StateStrategyType(SingleExecuteStrategy.class)
    void passwordRequired();

    /**
     * This method has no annotation, so the interface default applies and only the latest
     * startSignIn is kept for replay.
     */
    void startSignIn();

    void finishSignIn();

    @StateStrategyType(SingleExecuteStrategy.class)
    void signInSuccess(SignInResponse signInResponse);

    @StateStrategyType(SingleExecuteStrategy.class)
    void confirmRequired(SignInResponse signInResponse);

    @StateStrategyType(SingleExecuteStrategy.class)
    void signInError(Throwable throwable);

    @StateStrategyType(SingleExecuteStrategy.class)
    void signInErrorMultiline();

    @StateStrategyType(SingleExecuteStrategy.class)
    void selectSite(String siteName);
}
