/*
 * Declares the calls a presenter makes on the meter history screen: the history list and its
 * loading and error states, the chosen start and end dates, the date picker dialogs, meter info
 * and closing. The annotations choose how the matching command in MeterHistoryView$$State is
 * queued.
 */
package ru.caltero.general.presentation.view;

import java.util.Date;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.model.data.MeterHistory;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * The type-level strategy applies to every method without its own annotation, here the history,
 * loading, error and date methods.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface MeterHistoryView extends MvpView {

    /**
     * Methods that override the default with SingleExecuteStrategy get commands built with that
     * strategy in MeterHistoryView$$State.
     */
    @StateStrategyType(SingleExecuteStrategy.class)
    void showMeterInfo(Meter meter);

    void showHistory(List<MeterHistory> meterHistories);

    void startLoadingHistory();

    void finishLoadingHistory();

    void onErrorLoadingHistory(Throwable throwable);

    void showStartDate(Date startDate);

    void showEndDate(Date endDate);

    @StateStrategyType(SingleExecuteStrategy.class)
    void showStartDateDialog(Date startDate);

    @StateStrategyType(SingleExecuteStrategy.class)
    void showEndDateDialog(Date startDate);

    @StateStrategyType(SingleExecuteStrategy.class)
    void closeScreen();

}
