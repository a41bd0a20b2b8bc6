/*
 * Lists what a paged account-history screen can be told to do: set or extend data, show dates and
 * date dialogs, and signal loading, errors, empty history and closing. The type itself carries no
 * strategy annotation; the two date-dialog methods are annotated with SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import java.util.Date;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.MonthlyDetailedAccount;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public interface DetailedAccountView extends MvpView {

    void setData(List<MonthlyDetailedAccount> data);

    void addData(List<MonthlyDetailedAccount> data);

    void startPagination();

    void endPagination();

    void showError(Throwable error);

    void showStartDate(Date date);

    void showEndDate(Date date);

    /**
     * The annotation is read per method, so only these two dialogs differ from the strategies the
     * state class assigns to the others.
     */
    @StateStrategyType(SingleExecuteStrategy.class)
    void showStartDateDialog(Date date);

    @StateStrategyType(SingleExecuteStrategy.class)
    void showEndDateDialog(Date date);

    void startLoadingData();

    void finishLoadingData();

    void toggleEmptyHistory();

    void closeScreen();
}
