/*
 * Declares the launcher screen calls and their queueing rules: the interface annotation makes
 * AddToEndSingleStrategy the default. Per-method annotations override it for userNotAuthorized,
 * userHasPin and userAuthorized, and for updateRequired and versionVerifyError.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface LauncherView extends MvpView {

    @StateStrategyType(SingleStateStrategy.class)
    void userNotAuthorized();

    @StateStrategyType(SingleStateStrategy.class)
    void userHasPin();

    @StateStrategyType(SingleStateStrategy.class)
    void userAuthorized();

    void showTimer(Long seconds);

    void showIsMock(boolean mock);

    void showDebugView();

    void showSplash();

    /**
     * SingleExecuteStrategy comes from this app's statestrategy package; its queue handling is
     * defined there.
     */
    @StateStrategyType(SingleExecuteStrategy.class)
    void updateRequired();

    @StateStrategyType(SingleExecuteStrategy.class)
    void versionVerifyError(Throwable t);

    void cancelUpdate();

    void doUpdate();

    void startVersionVerification();

    void startGettingJWTTokens();
}
