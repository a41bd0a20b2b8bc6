/*
 * Declares the presenter-to-screen calls for the meter-flow screen, where totals arrive as two
 * flow strings. The interface annotation gives every method AddToEndSingleStrategy by default, and
 * showMeter alone overrides it with SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface MeterFlowView extends MvpView {
    void showTotal(String flow1, String flow2);

    void showTotalProgress();

    void hideTotalProgress();

    void showTotalError(Throwable throwable);

    void disableSave();

    void showSaveProgress();

    void hideSaveProgress();

    void showSaveError(Throwable throwable);

    @StateStrategyType(SingleExecuteStrategy.class)
    void showMeter(Meter meter);

    void finish();
}
