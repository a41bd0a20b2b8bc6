/*
 * Declares the push-settings list screen. It has no interface-level strategy, and only
 * showSubscribesError carries one, SingleExecuteStrategy, while the state class gives the rest
 * AddToEndStrategy.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public interface PushSettingsView extends MvpView {
    void showSubscribes(List<Subscribe> subscribes);
    void hideSubscribesLoader();
    void showSubscribesLoader();

    @StateStrategyType(SingleExecuteStrategy.class)
    void showSubscribesError(Throwable error);
}
