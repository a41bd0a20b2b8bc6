/*
 * Runs the meters screen for one account, optionally narrowed to the meter whose Vega
 * registration-point id matches TUId. loadMeters fetches the account through AccountInteractor,
 * stores it, then loads its meters, while a separate repository subscription pushes meter lists to
 * the view once the account is known. In narrowed mode the meter's legal-entity info is merged
 * with dates saved in preferences, and those dates back the dialogs and the save flow.
 * saveTUMetersFlow sends saved readings and clearTUMetersFlow discards them, each followed by a
 * meter reload.
 */
package ru.caltero.general.presentation.presenter;

import java.util.List;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.interactor.AccountInteractor;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.LegalEntityMeterInfo;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.model.network.data.IPUInputDataLegalInfo;
import ru.caltero.general.presentation.model.network.exception.ServiceException;
import ru.caltero.general.presentation.repository.MeterRepository;
import ru.caltero.general.presentation.view.MetersView;
import ru.caltero.general.util.Utils;

import rx.Subscription;

public class MetersPresenter extends MvpPresenter<MetersView> {

	@Inject
	MeterRepository mMeterRepository;

	private String accountCode;
	private Subscription mSubscribe;
	private AccountInteractor accountInteractor;
	private Account account;
	private final Subscription accountMetersSubscription;

	private LegalEntityMeterInfo mLegalEntityMeterInfo;

	private boolean TUMeters;

	private String TUId;

	/**
	 * tuid must be non-null; an empty string selects plain account mode, and any other value
	 * selects single-meter mode.
	 */
	public MetersPresenter(String accountCode, String tuid) {
		this.accountCode = accountCode;
		this.TUMeters = (tuid.length() > 0);
		this.TUId = tuid;

		SibecoApp.getAppComponent().inject(this);
		accountInteractor = new AccountInteractor(accountCode);
		// Emissions that arrive before loadMeters has stored the account are dropped, because
		// showMeters needs both.
		accountMetersSubscription = mMeterRepository.getAccountMetersSubject(accountCode)
				  .compose(Utils.applySchedulers())
				  .subscribe(meters -> {
					  if (this.account != null)
					  	getViewState().showMeters(account, meters);
				  });

		loadMeters();
	}

	/**
	 * Called only from loadMeters in single-meter mode; both of its handlers end the loading state
	 * that loadMeters left open.
	 */
	private void getLegalEntityMeterInfo(Meter meter) {
		mMeterRepository.getLegalEntityMeterInfo(meter, account)
				  .compose(Utils.applySchedulers())
				  .subscribe(meterInfo -> {
					  getViewState().finishLoadingMeters();
					  LegalEntityMeterInfo mInfo = SibecoApp.getAppComponent().getSibecoPrefs().savedTUDates(meter.getVegaRegPointId());
					  if (mInfo != null) {
						  // Dates are compared as text by their first ten characters. A locally
						  // saved start replaces the server's start only when the server's minimum
						  // start is not after it.
						  if (meterInfo.getMinStartDate().substring(0, 10).compareTo(mInfo.getStartDate().substring(0, 10)) <= 0)
							  meterInfo.setStartDate(mInfo.getStartDate());
						  // The earliest allowed end is the later of the current start and the
						  // server's minimum end.
						  String minDate = (meterInfo.getStartDate().substring(0, 10).compareTo(meterInfo.getMinEndDate().substring(0, 10)) > 0) ?
								  meterInfo.getStartDate() :
								  meterInfo.getMinEndDate();
						  // A saved end is kept only if it is on or after that minimum and
						  // strictly before the maximum end, so a saved end equal to the maximum
						  // is discarded.
						  if ((mInfo.getEndDate().substring(0, 10).compareTo(minDate.substring(0, 10)) >= 0) &&
								  (mInfo.getEndDate().substring(0, 10).compareTo(meterInfo.getMaxEndDate().substring(0, 10)) < 0))
							  meterInfo.setEndDate(mInfo.getEndDate());
					  }
					  // The user* methods and the setters rely on this field from here on.
					  mLegalEntityMeterInfo = meterInfo;
					  getViewState().showStartDate(SibecoApp.getAppComponent().dayMonthFormatter().format(SibecoApp.getAppComponent().stringPaginationFormatter().format(meterInfo.getStartDate())));
					  getViewState().showEndDate(SibecoApp.getAppComponent().dayMonthFormatter().format(SibecoApp.getAppComponent().stringPaginationFormatter().format(meterInfo.getEndDate())));
				  }, e -> {
					  if (e instanceof ServiceException)
					      AnalyticHelper.trackException("Передача показаний", e.getLocalizedMessage());
					  getViewState().finishLoadingMeters();
					  getViewState().showError(e);
					  getViewState().failedLoadingMeters();
				  });
	}

	public void loadMeters() {
		getViewState().startLoadingMeters();
		unsubscribe();
		mSubscribe = accountInteractor.getAccount()
		    .flatMap(account1 -> {
		    	account = account1;
				return mMeterRepository.loadMeters(account1);
			})
				  .compose(Utils.applySchedulers())
				  .subscribe(meters -> {
					  // In single-meter mode the first meter whose id matches TUId, ignoring case,
					  // is handed to getLegalEntityMeterInfo, which ends loading itself. An empty
					  // list or no match ends loading here.
					  if (TUMeters && (meters.size() > 0)) {
						  boolean meterNotFound = true;
						  for (Meter meter : meters)
						    if (meter.getVegaRegPointId().equalsIgnoreCase(TUId)) {
							    meterNotFound = false;
							    getLegalEntityMeterInfo(meter);
						    	break;
							}
						if (meterNotFound)
						  getViewState().finishLoadingMeters();
					  } else {
						  getViewState().finishLoadingMeters();
					  }
				  }, throwable -> {
					  getViewState().finishLoadingMeters();
					  getViewState().showError(throwable);
					  getViewState().failedLoadingMeters();
				  });
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Never null, because the constructor always assigns it.
		accountMetersSubscription.unsubscribe();
		unsubscribe();
	}

	private void unsubscribe() {
		if (mSubscribe != null && !mSubscribe.isUnsubscribed())
			mSubscribe.unsubscribe();
	}

	public void showMeterFlow(Meter meter) {
		getViewState().showMeterFlow(meter, account);
	}

	public void onTUClick(String tuid) { getViewState().onTUClick(tuid); }

	/**
	 * Requires mLegalEntityMeterInfo, which is set only after getLegalEntityMeterInfo succeeds.
	 */
	public void userClickStartDate() {
		getViewState().showStartDateDialog(mLegalEntityMeterInfo.getStartDate(), mLegalEntityMeterInfo.getMinStartDate(), mLegalEntityMeterInfo.getEndDate());
	}

	public void userClickEndDate() {
		// Uses the same lower bound as getLegalEntityMeterInfo: the later of the minimum end and
		// the start, compared by their first ten characters.
		String minDate = (mLegalEntityMeterInfo.getMinEndDate().substring(0, 10).compareTo(mLegalEntityMeterInfo.getStartDate().substring(0, 10)) < 0) ?
				mLegalEntityMeterInfo.getStartDate() :
				mLegalEntityMeterInfo.getMinEndDate();
		getViewState().showEndDateDialog(mLegalEntityMeterInfo.getEndDate(), minDate, mLegalEntityMeterInfo.getMaxEndDate());
	}

	public void setStartDate(String date) {
		mLegalEntityMeterInfo.setStartDate(date);
		getViewState().showStartDate(SibecoApp.getAppComponent().dayMonthFormatter().format(SibecoApp.getAppComponent().stringPaginationFormatter().format(mLegalEntityMeterInfo.getStartDate())));
	}

	public void setEndDate(String date) {
		mLegalEntityMeterInfo.setEndDate(date);
		getViewState().showEndDate(SibecoApp.getAppComponent().dayMonthFormatter().format(SibecoApp.getAppComponent().stringPaginationFormatter().format(mLegalEntityMeterInfo.getEndDate())));
	}

	public String getStartDate() {
		// Returns an empty string until legal-entity info has loaded.
		return (mLegalEntityMeterInfo != null) ? mLegalEntityMeterInfo.getStartDate() : "";
	}

	public String getEndDate() {
		return (mLegalEntityMeterInfo != null) ? mLegalEntityMeterInfo.getEndDate() : "";
	}

	public void clearTUMetersFlow() {
		// Drops the readings saved for this point, then reloads meters; the reload's result is
		// discarded and only its error is shown.
		SibecoApp.getAppComponent().getSibecoPrefs().clearTUMetersValues(TUId);
		mMeterRepository.loadMeters(account)
				  .compose(Utils.applySchedulers())
				  .subscribe(meters -> {
				  }, throwable -> {
					  getViewState().showError(throwable);
				  });
	}

	public void saveTUMetersFlow() {
		getViewState().showSaveProgress();
		// The payload is built from the readings saved in preferences for this point, together
		// with the current legal-entity info.
		List<IPUInputDataLegalInfo> pb = SibecoApp.getAppComponent().getSibecoPrefs().savedTUMetersValues(TUId, mLegalEntityMeterInfo);
		mMeterRepository.saveLegalTUMetersValues(account, pb)
				  .compose(Utils.applySchedulers())
				  .subscribe(result -> {
					  // Saved values are cleared only after the server accepts them, and the
					  // screen finishes without waiting for the follow-up reload.
					  SibecoApp.getAppComponent().getSibecoPrefs().clearTUMetersValues(TUId);
					  mMeterRepository.loadMeters(account)
								.compose(Utils.applySchedulers())
							  .subscribe(meters -> {
							  }, throwable -> {
								  getViewState().showError(throwable);
							  });
					  getViewState().finishTUActivity();
				  }, handleError -> {
					  if (handleError instanceof ServiceException)
					    AnalyticHelper.trackException("Передача показаний", handleError.getLocalizedMessage());
					  getViewState().hideSaveProgress();
					  getViewState().showSaveError(handleError);
				  });
	}

}
