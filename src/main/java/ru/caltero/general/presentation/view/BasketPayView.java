/*
 * Declares the payment screen's calls: loading, error and success states for a recurrent payment,
 * the basket fetch, and a dialog asking the user to accept an amount. Most calls keep only their
 * latest invocation, while the basket request's success and failure use SingleExecuteStrategy
 * instead.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface BasketPayView extends MvpView {

    void startLoadingRecurrentPayment();

    void finishLoadingRecurrentPayment();

    void showRecurrentError(Throwable error);

    void hideRecurrentError();

    void successRecurrentPayment(String message);

    void startGetBasket();

    void finishGetBasket();

    void showAcceptPaymentDialog(String amount);

    void hideAcceptPaymentDialog();

    @StateStrategyType(SingleExecuteStrategy.class)
    void basketRequestSucceed(String redirectUrl);

    @StateStrategyType(SingleExecuteStrategy.class)
    void basketRequestFailed(Throwable error);

}
