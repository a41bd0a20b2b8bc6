/*
 * Declares the calls the receipts screen accepts: loading and pagination markers, full or appended
 * receipt lists, the empty state, date display and date pickers, errors, and a list of receipts
 * with KKT.
 */
package ru.caltero.general.presentation.view;

import java.util.Date;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Receipt;
import ru.caltero.general.presentation.model.data.ReceiptWithKKT;

/**
 * Every method without its own annotation is queued with AddToEndSingleStrategy.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ReceiptsView extends MvpView {

    void startLoadingData();

    void finishLoadingData();

    void endPagination();

    void setData(List<Receipt> data);

    void startPagination();

    void addData(List<Receipt> data);

    /**
     * Overrides the default so that an error is shown once and then dropped from the queue.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(Throwable ex);

    void toggleEmptyView(boolean hasData);

    void showStartDate(Date time);

    void showEndDate(Date time);

    void showStartDateDialog(Date startDate);

    void showEndDateDialog(Date endDate);

    void showReceiptsWithKKTList(List<ReceiptWithKKT> receipts, String basketGuid);

}
