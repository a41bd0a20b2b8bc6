/*
 * Presenter for the receipts list. It injects ReceiptsRepository and a ReceiptsListDateProvider,
 * listens for the provider's date pairs, and reloads receipts for each pair. The provider holds
 * the chosen dates: setStartDate and setEndDate only write to it, and its emissions update
 * startDate and endDate here and trigger a reload. Loaded receipts are mirrored into receiptList
 * and the view, and hasData drives the empty view. A separate request fetches receipts by a kktd
 * string, and onDestroy cancels the running subscriptions.
 */
package ru.caltero.general.presentation.presenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.ReceiptsListDateProvider;
import ru.caltero.general.presentation.model.data.Receipt;
import ru.caltero.general.presentation.repository.ReceiptsRepository;
import ru.caltero.general.presentation.view.ReceiptsView;
import ru.caltero.general.util.Utils;

import rx.Subscription;

@InjectViewState
public class ReceiptsListPresenter extends MvpPresenter<ReceiptsView> {

    @Inject
    ReceiptsRepository receiptsRepository;
    @Inject
    ReceiptsListDateProvider mReceiptsListDateProvider;

    /**
     * Becomes true after any non-empty result and false only after an empty refresh. A kktd load
     * passes it to toggleEmptyView without changing it.
     */
    private boolean hasData = false;

    /**
     * A local copy of what the view shows, kept in step by setData and addData.
     */
    private List<Receipt> receiptList = new ArrayList<>();

    private Subscription subscription;
    private Subscription subscriptionReceiptsWithKKTList;
    /**
     * Set only by setDates. Whatever they hold at load time, including null before any pair
     * arrives, is shown and sent to loadReceiptsList.
     */
    private Date startDate = null;
    private Date endDate = null;
    private Subscription mReceiptsListDatesSubscription;


    public ReceiptsListPresenter() {
        SibecoApp.getAppComponent().inject(this);

        // Subscribed before the start date is set below, so this listener is already attached when
        // that change is made. Each pair sets the range and reloads with refresh.
        mReceiptsListDatesSubscription = mReceiptsListDateProvider.getMeterHistoryDates().subscribe(
                pair -> {
                    setDates(pair.getStartDate(), pair.getEndDate());
                    loadReceipts(true);
                }
        );

        // The default start is one month back. From the 31st of a month, Calendar.add clamps to
        // the last day of a shorter previous month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);

        mReceiptsListDateProvider.setStartDate(calendar.getTime());

        // onRefresh also loads, so construction can start more than one request. loadReceipts
        // cancels the earlier one.
        onRefresh();
    }

    public void setDates(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }


    /**
     * Only this path calls startLoadingData. Reloads driven by dates call loadReceipts directly
     * but still end with finishLoadingData.
     */
    public void onRefresh() {
        getViewState().startLoadingData();
        loadReceipts(true);
    }

    public void onScrollToEnd() {

    }


    /**
     * Cancels a running load first, so only the latest range's result reaches the view. Every call
     * here passes refresh as true, so results replace the list.
     */
    private void loadReceipts(boolean refresh) {
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();

        getViewState().showStartDate(startDate);
        getViewState().showEndDate(endDate);

        subscription = receiptsRepository.loadReceiptsList(startDate, endDate)
                .compose(Utils.applySchedulers())
                .subscribe(
                        receiptsList -> {
                            getViewState().finishLoadingData();
                            updateData(refresh, receiptsList);
                            // Called after updateData, so it sees the hasData set from this
                            // result.
                            getViewState().toggleEmptyView(hasData);
                        },
                        e -> {
                            getViewState().finishLoadingData();
                            getViewState().showError(e);
                        }
                );
    }

    private void updateData(boolean refresh, List<Receipt> receiptsList) {

        // A null list and an empty list are handled the same way.
        if (receiptsList == null || receiptsList.size() == 0) {
            showEmptyData(refresh);
        } else {
            showNewData(refresh, receiptsList);
        }
    }

    private void showEmptyData(boolean refresh) {
        // Without refresh, an empty result leaves the current list and hasData untouched.
        if (refresh) {
            hasData = false;
            receiptList.clear();
            getViewState().setData(Collections.emptyList());
        }
    }

    private void showNewData(boolean refresh, List<Receipt> receiptsList) {

        hasData = true;
        if (refresh) {
            setData(receiptsList);
        } else {
            addData(receiptsList);
        }
    }

    private void addData(List<Receipt> receiptsList) {

        receiptList.addAll(receiptsList);
        getViewState().addData(receiptsList);
    }

    private void setData(List<Receipt> receiptsList) {
        // The local list is cleared and refilled, not replaced, so it holds its own copy of the
        // elements.
        getViewState().setData(receiptsList);

        receiptList.clear();
        receiptList.addAll(receiptsList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Not null-checked like the other two, because the constructor always assigns it.
        mReceiptsListDatesSubscription.unsubscribe();

        if (subscriptionReceiptsWithKKTList != null && !subscriptionReceiptsWithKKTList.isUnsubscribed()) {
            subscriptionReceiptsWithKKTList.unsubscribe();
        }
    }

    /**
     * Only updates the provider. The list reloads through the constructor's listener when the
     * provider emits a pair.
     */
    public void setStartDate(Date calendarTime) {
        mReceiptsListDateProvider.setStartDate(calendarTime);
    }

    public void setEndDate(Date calendarTime) {
        mReceiptsListDateProvider.setEndDate(calendarTime);
    }


    /**
     * The dialog opens at the provider's date, not at the local startDate.
     */
    public void userClickStartDate() {
        getViewState().showStartDateDialog(mReceiptsListDateProvider.getStartDate());
    }

    public void userClickEndDate() {
        getViewState().showEndDateDialog(mReceiptsListDateProvider.getEndDate());
    }

    /**
     * Cancels a previous kktd request but not a range load. The result goes to
     * showReceiptsWithKKTList and changes neither receiptList nor hasData.
     */
    public void loadReceiptsWithKKT(String kktd) {
        if (subscriptionReceiptsWithKKTList != null && !subscriptionReceiptsWithKKTList.isUnsubscribed()) {
            subscriptionReceiptsWithKKTList.unsubscribe();
        }

        subscriptionReceiptsWithKKTList = receiptsRepository.loadReceiptsWithKKTList(kktd)
                .compose(Utils.applySchedulers())
                .subscribe(
                        receiptsList -> {
                            getViewState().finishLoadingData();
                            getViewState().showReceiptsWithKKTList(receiptsList, kktd);
                            getViewState().toggleEmptyView(hasData);
                        },
                        e -> {
                            getViewState().finishLoadingData();
                            getViewState().showError(e);
                        }
                );
    }
}
