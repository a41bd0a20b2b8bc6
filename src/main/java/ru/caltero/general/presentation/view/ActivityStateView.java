/*
 * Declares three activity-level events that a presenter sends to its view; each method uses
 * SingleExecuteStrategy, which ActivityStateView$$State passes to each of its commands.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public interface ActivityStateView extends MvpView{

    @StateStrategyType(SingleExecuteStrategy.class)
    void onForeground();

    @StateStrategyType(SingleExecuteStrategy.class)
    void onBackground();

    @StateStrategyType(SingleExecuteStrategy.class)
    void showPinActivity();
}
