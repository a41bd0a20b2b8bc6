/*
 * Declares the save lifecycle of RassrochkaView. The interface annotation gives startSaving and
 * finishSaving AddToEndSingleStrategy, and savingSuccess and savingError override it with
 * SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface RassrochkaView extends MvpView {
    void startSaving();
    void finishSaving();

    @StateStrategyType(SingleExecuteStrategy.class)
    void savingSuccess();

    @StateStrategyType(SingleExecuteStrategy.class)
    void savingError(Throwable err);
}
