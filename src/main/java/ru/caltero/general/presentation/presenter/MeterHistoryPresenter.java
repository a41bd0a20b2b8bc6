/*
 * Drives the meter history screen. After injection it takes the meter and account from
 * MeterAccountProvider, shows the meter, and subscribes to MeterHistoryDateProvider's date-range
 * stream, so each emitted range reloads history through MeterRepository. The view's date pickers
 * go back through setStartDate and setEndDate into that same provider, so range changes reach
 * loadHistory through the subscription. Only one history request is kept live, and onDestroy
 * cancels both subscriptions and clears the screen's component.
 */
package ru.caltero.general.presentation.presenter;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.MeterAccountProvider;
import ru.caltero.general.presentation.model.MeterHistoryDateProvider;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.repository.MeterRepository;
import ru.caltero.general.presentation.view.MeterHistoryView;
import ru.caltero.general.util.Utils;

import rx.Subscription;

public class MeterHistoryPresenter extends MvpPresenter<MeterHistoryView> {

	@Inject
	MeterRepository mMeterRepository;
	@Inject
	MeterHistoryDateProvider mMeterHistoryDateProvider;

	@Inject
	MeterAccountProvider meterAccountProvider;

	private Meter mMeter;
	private Account mAccount;
	private Subscription mSubscribe;
	private Subscription mMeterHistoryDatesSubscription;

	/**
	 * Without the screen component nothing is injected, so the view is told to close and every
	 * field stays null; accountType and onDestroy both tolerate that state.
	 */
	public MeterHistoryPresenter() {
		if (SibecoApp.getMeterHistoryComponent() == null) {
			getViewState().closeScreen();
			return;
		}
		SibecoApp.getMeterHistoryComponent().inject(this);

		mMeter = meterAccountProvider.getMeter();
		mAccount = meterAccountProvider.getAccount();

		getViewState().showMeterInfo(mMeter);

		// Subscribing before the start date is set below means any range the provider emits in
		// response already reaches loadHistory.
		mMeterHistoryDatesSubscription = mMeterHistoryDateProvider.getMeterHistoryDates()
				  .subscribe(meterHistoryDates ->
							   loadHistory(meterHistoryDates.getStartDate(), meterHistoryDates.getEndDate()));
		// The default range starts one month before now; the end date is left to the provider.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -1);
		mMeterHistoryDateProvider.setStartDate(calendar.getTime());
	}

	public void loadHistory(Date start, Date end) {
		getViewState().startLoadingHistory();
		getViewState().showStartDate(start);
		getViewState().showEndDate(end);
		// Cancels any earlier request so an older, slower response cannot overwrite the history
		// for the newly chosen range.
		unsubscribe();
		mSubscribe = mMeterRepository.loadHistory(mMeter, mAccount, start, end)
	  		  	.compose(Utils.applySchedulers())
	  		  	.subscribe(meterHistories -> {
	  		  		getViewState().finishLoadingHistory();
	  		  		getViewState().showHistory(meterHistories);
				}, throwable -> {
					getViewState().finishLoadingHistory();
					getViewState().onErrorLoadingHistory(throwable);
				});
	}

	public void setStartDate(Date startDate) {
		mMeterHistoryDateProvider.setStartDate(startDate);
	}

	public void setEndDate(Date endDate) {
		mMeterHistoryDateProvider.setEndDate(endDate);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SibecoApp.clearMeterHistoryComponent();
		unsubscribe();
		if (mMeterHistoryDatesSubscription != null && !mMeterHistoryDatesSubscription.isUnsubscribed()) {
			mMeterHistoryDatesSubscription.unsubscribe();
		}
	}

	private void unsubscribe() {
		if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
			mSubscribe.unsubscribe();
		}
	}

	public void userClickStartDate() {
		getViewState().showStartDateDialog(mMeterHistoryDateProvider.getStartDate());
	}

	public void userClickEndDate() {
		getViewState().showEndDateDialog(mMeterHistoryDateProvider.getEndDate());
	}

	/**
	 * Falls back to PHYSICAL when no account was loaded, as after the constructor's early return.
	 */
	public ClientType accountType() { return (mAccount == null) ? ClientType.PHYSICAL : mAccount.getType(); }
}
