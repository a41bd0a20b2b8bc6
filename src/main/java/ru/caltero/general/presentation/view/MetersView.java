/*
 * Declares the calls a presenter makes on the meters screen. The class-level annotation makes
 * AddToEndSingleStrategy the queueing rule for every method that is not annotated otherwise.
 */
package ru.caltero.general.presentation.view;

import java.util.Collection;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface MetersView extends MvpView {
	void startLoadingMeters();
	void finishLoadingMeters();
	void showMeters(Account account, Collection<Meter> meters);
	void failedLoadingMeters();

	/**
	 * showError and showMeterFlow override the default with SingleExecuteStrategy, and
	 * MetersView$$State passes that same strategy class to their command constructors.
	 */
	@StateStrategyType(SingleExecuteStrategy.class)
	void showError(Throwable throwable);

	@StateStrategyType(SingleExecuteStrategy.class)
	void showMeterFlow(Meter meter, Account account);
	void onTUClick(String TUId);
	void showStartDate(String startDate);
	void showEndDate(String endDate);
	void showStartDateDialog(String startDate, String minDate, String maxDate);
	void showEndDateDialog(String endDate, String minDate, String maxDate);
	void showSaveProgress();
	void hideSaveProgress();
	void showSaveError(Throwable throwable);
	void finishTUActivity();
}
