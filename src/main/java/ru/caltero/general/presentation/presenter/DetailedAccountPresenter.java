/*
 * Drives the detailed-account screen: it sets a default date range, then loads monthly account
 * entries for the enabled product filters and that range, and pushes them to the view. Two streams
 * trigger loading: the filter stream from ProductsFilterRepository and the date-range stream from
 * DetailedAccountDateProvider. Both lead into one private loadData, which cancels any request
 * still running before it starts the next. Nothing loads until the filter stream has emitted,
 * because the date handler checks enabledFilters first. Results are mirrored in
 * monthlyDetailedAccounts, so the empty-history check also covers appended pages, and onDestroy
 * releases all three subscriptions.
 */
package ru.caltero.general.presentation.presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.DetailedAccountDateProvider;
import ru.caltero.general.presentation.model.data.MonthlyDetailedAccount;
import ru.caltero.general.presentation.model.formatter.DetailPeriodFormatter;
import ru.caltero.general.presentation.repository.DetailedProductsRepository;
import ru.caltero.general.presentation.repository.ProductsFilterRepository;
import ru.caltero.general.presentation.repository.data.DetailProductsFilter;
import ru.caltero.general.presentation.view.DetailedAccountView;
import ru.caltero.general.util.Utils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DetailedAccountPresenter extends MvpPresenter<DetailedAccountView> {

    private static final SimpleDateFormat YEAR_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    @Inject
    DetailedProductsRepository detailedProductsRepository;
    @Inject
    ProductsFilterRepository productsFilterRepository;
    @Inject
    DetailPeriodFormatter detailPeriodFormatter;
    @Inject
    DetailedAccountDateProvider mDetailedAccountDateProvider;

    /**
     * Last filter set from the filter stream; it stays null until that stream first emits, and
     * while it is null, date changes trigger no load.
     */
    private Collection<DetailProductsFilter> enabledFilters;
    /**
     * Copy of everything shown: a clearing load replaces it and an appending load extends it. Its
     * emptiness decides whether toggleEmptyHistory is called.
     */
    private List<MonthlyDetailedAccount> monthlyDetailedAccounts = new ArrayList<>();

    /**
     * The single in-flight load, replaced by each loadData call.
     */
    private Subscription subscription;
    /**
     * Set to true in the constructor and passed as clearData by the date handler, so a date change
     * empties the view and reloads from scratch.
     */
    private boolean refreshData;
    private Subscription mAccountHistoryDatesSubscription;
    private Subscription enableProductSubscription;

    public DetailedAccountPresenter() {
        // Without the detailed-account component nothing can be injected, so the screen is closed
        // and no defaults or subscriptions are set up; the injected fields and subscriptions stay
        // null.
        if (SibecoApp.getDetailedAccountComponent() == null) {
            getViewState().closeScreen();
            return;
        }

        SibecoApp.getDetailedAccountComponent().inject(this);

        refreshData = true;
        // Default period: from the first day two months back to the last day of the current month
        Calendar cal = Calendar.getInstance();
        // The calendar starts at the current moment, so both bounds keep the current time of day;
        // only the day and month are changed.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDetailedAccountDateProvider.setEndDate(cal.getTime());
        // Day 15 exists in every month, so stepping back two months cannot land on a missing day
        // such as the 31st. For example, in May the end is May's last day; the day then becomes 15
        // May, then 15 March, then 1 March.
        cal.set(Calendar.DAY_OF_MONTH, 15);
        cal.add(Calendar.MONTH, -2);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        mDetailedAccountDateProvider.setStartDate(cal.getTime());

        // Shows the default range before any data arrives.
        getViewState().showStartDate(mDetailedAccountDateProvider.getStartDate());
        getViewState().showEndDate(mDetailedAccountDateProvider.getEndDate());

        // Each new range from the date provider reloads data; with refreshData true, the view is
        // put into loading state and emptied first.
        mAccountHistoryDatesSubscription = mDetailedAccountDateProvider.getDetailedAccountDates()
                .subscribe(dates -> {
                    if (enabledFilters != null) {
                        if (refreshData) {
                            getViewState().startLoadingData();
                            getViewState().setData(Collections.emptyList());
                        }
                        loadData(dates.getStartDate(), dates.getEndDate(), refreshData);
                    }
                });

        // Each filter emission is handled on the main thread: it stores the filters and reloads
        // the provider's current range from scratch, emptying the view first.
        enableProductSubscription = productsFilterRepository.getEnableFilters()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabledFilters -> {
            getViewState().startLoadingData();
            getViewState().setData(Collections.emptyList());
            this.enabledFilters = enabledFilters;
            loadData(mDetailedAccountDateProvider.getStartDate(), mDetailedAccountDateProvider.getEndDate(), true);
        });
    }

    /**
     * Reloads the stored range with clearing, but unlike the stream handlers it does not empty the
     * view before the result arrives.
     */
    public void onRefresh() {
        getViewState().startLoadingData();
        loadData(mDetailedAccountDateProvider.getStartDate(), mDetailedAccountDateProvider.getEndDate(), true);
    }

    public void onScrollToEnd() {
    }

    /**
     * Cancels the previous load so that a late result for an older range or filter set cannot
     * overwrite a newer one, then fetches and hands the outcome to the view. With clearData true
     * the list is replaced and pagination restarts; with false the page is appended.
     */
    private void loadData(Date startDate, Date endDate, boolean clearData) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = loadData(enabledFilters, startDate, endDate)
                .compose(Utils.applySchedulers())
                .subscribe(monthlyOperations -> {
                    getViewState().finishLoadingData();
                    // The dates are shown again from the provider on every result, so the view
                    // reflects the range the provider holds at that moment.
                    getViewState().showStartDate(mDetailedAccountDateProvider.getStartDate());
                    getViewState().showEndDate(mDetailedAccountDateProvider.getEndDate());

                    // A null or empty result stops pagination. When clearData is set it also empties
                    // the stored list and the view.
                    if (monthlyOperations == null || monthlyOperations.size() == 0) {
                        if (clearData) {
                            monthlyDetailedAccounts.clear();
                            getViewState().setData(Collections.emptyList());
                        }
                        getViewState().endPagination();
                    } else {
                        if (clearData) {
                            monthlyDetailedAccounts.clear();
                            monthlyDetailedAccounts.addAll(monthlyOperations);
                            getViewState().setData(monthlyOperations);
                            getViewState().startPagination();
                        } else {
                            monthlyDetailedAccounts.addAll(monthlyOperations);
                            getViewState().addData(monthlyOperations);
                        }
                    }

                    // Runs after either branch and looks only at the stored list, so an empty page
                    // appended to existing data does not mark the history empty.
                    if (monthlyDetailedAccounts.isEmpty()) {
                        getViewState().toggleEmptyHistory();
                    }
                }, error -> {
                    getViewState().finishLoadingData();
                    getViewState().endPagination();
                    getViewState().showError(error);
                });
    }

    /**
     * Passes the filters and range to the repository unchanged; a null filter collection, possible
     * if onRefresh runs before the filter stream emits, is passed through as is.
     */
    private Observable<List<MonthlyDetailedAccount>> loadData(Collection<DetailProductsFilter> enabledFilters, Date startDate, Date endDate) {
        return detailedProductsRepository.getData(enabledFilters, startDate, endDate);
    }

    /**
     * Only updates the provider; any reload comes from the date-stream subscription set up in the
     * constructor.
     */
    public void setStartDate(Date date) {
        mDetailedAccountDateProvider.setStartDate(date);
    }

    public void setEndDate(Date date) {
        mDetailedAccountDateProvider.setEndDate(date);
    }

    /**
     * Opens the start-date picker preset to the provider's current start date.
     */
    public void userClickStartDate() {
        getViewState().showStartDateDialog(mDetailedAccountDateProvider.getStartDate());
    }

    public void userClickEndDate() {
        getViewState().showEndDateDialog(mDetailedAccountDateProvider.getEndDate());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each subscription is released so that no callback reaches the view after the presenter
        // is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (enableProductSubscription != null) {
            enableProductSubscription.unsubscribe();
        }
        if (mAccountHistoryDatesSubscription != null && !mAccountHistoryDatesSubscription.isUnsubscribed()) {
            mAccountHistoryDatesSubscription.unsubscribe();
        }
    }
}
