/*
 * Drives the legal-entity meter reading screen. It loads a meter and its account from storage,
 * then fills in a LegalEntityMeterInfo either from values kept in preferences or from the
 * repository, and asks the repository for the computed total whenever readings or dates change.
 * Every edit goes through a setter that mutates the shared mLegalEntityMeterInfo and pushes it
 * into mFlowObservable, whose two-second debounce lets only the last edit of a burst reach
 * getFlow. getFlow and saveFlow apply the same checks (blank values, date order, negative values
 * and a falling reading), but getFlow drops bad input silently while saveFlow reports it. The
 * setters and date-click handlers read mLegalEntityMeterInfo, which stays null until loading
 * finishes.
 */
package ru.caltero.general.presentation.presenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.LegalEntityMeterInfo;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.model.network.exception.ServiceException;
import ru.caltero.general.presentation.repository.MeterRepository;
import ru.caltero.general.presentation.storage.AccountStorage;
import ru.caltero.general.presentation.storage.MeterStorage;
import ru.caltero.general.presentation.view.MeterFlow4LegalEntityView;
import ru.caltero.general.util.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class MeterFlow4LegalEntityPresenter extends MvpPresenter<MeterFlow4LegalEntityView> {

    /**
     * The three injected fields stay null until the app component's inject call in the
     * constructor, so nothing may use them earlier.
     */
    @Inject
    MeterRepository mMeterRepository;
    @Inject
    MeterStorage meterStorage;
    @Inject
    AccountStorage accountStorage;

    /**
     * Set together by the combineLatest callback; every repository call and the preference lookup
     * read the meter and account from here.
     */
    private Meter mMeter;
    private Account mAccount;

    /**
     * Receives each edited info object from userChangeFlow; only the debounced subscription built
     * in the constructor consumes it.
     */
    Subject<LegalEntityMeterInfo, LegalEntityMeterInfo> mFlowObservable;
    /**
     * The one info object the screen edits: the setters change it in place, and getFlow and the
     * load callbacks replace it.
     */
    private LegalEntityMeterInfo mLegalEntityMeterInfo;

    public MeterFlow4LegalEntityPresenter(String id, String accountId) {
        super();

        // Injection has to come first, because meterStorage and accountStorage are read a few
        // lines below.
        SibecoApp.getAppComponent().inject(this);

        mFlowObservable = PublishSubject.create();
        // debounce is needed to not send every intermediate user input.
        // observe on UI thread, since it will call #getFlow,
        // that will call #getViewState##showTotalProgress
        mFlowObservable
                .debounce(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getFlow);

        // combine latest two observables from storage. Once we get the data, we load the meter info.
        Observable.combineLatest(meterStorage.getById(id), accountStorage.getById(accountId),
                (meter, account) -> {
                    mMeter = meter;
                    mAccount = account;
                    return true;
                })
                .subscribe(aBoolean -> {
                    // saved flows
                    LegalEntityMeterInfo savedFlows = SibecoApp.getAppComponent().getSibecoPrefs().savedTUMeterValues(mMeter.getVegaRegPointId(), mMeter.getRegPointId());
                    // Values found in preferences under the meter's two registration point ids
                    // take precedence over a server load; any later emission from either storage
                    // observable runs this callback and the choice again.
                    if (savedFlows != null) {
                        mLegalEntityMeterInfo = savedFlows;
                        getViewState().showMeter(mMeter, mLegalEntityMeterInfo);
                        // Saved values skip the debounce, so their total is requested at once.
                        getFlow(mLegalEntityMeterInfo);
                    } else {
                        getLegalEntityMeterInfo();
                    }

                }, e -> getViewState().showTotalError(e));
    }

    /**
     * Loads the info from the repository behind the total progress indicator; on success it shows
     * the meter and requests the total straight away, and on failure it sends ServiceExceptions to
     * analytics before showing the error.
     */
    private void getLegalEntityMeterInfo() {
        getViewState().showTotalProgress();
        mMeterRepository.getLegalEntityMeterInfo(mMeter, mAccount)
                .compose(Utils.applySchedulers())
                .subscribe(mLegalEntityMeterInfo -> {
                    getViewState().hideTotalProgress();
                    // The lambda parameter shadows the field, so "this." is required to store the
                    // result.
                    this.mLegalEntityMeterInfo = mLegalEntityMeterInfo;
                    getViewState().showMeter(mMeter, mLegalEntityMeterInfo);
                    getFlow(mLegalEntityMeterInfo);
                }, e -> {
                    if (e instanceof ServiceException)
                        AnalyticHelper.trackException("Передача показаний", e.getLocalizedMessage());

                    getViewState().hideTotalProgress();
                    getViewState().showTotalError(e);
                });
    }

    /**
     * Requests the total only when it can be computed; any failed check returns without touching
     * the view, so the user sees no message here.
     */
    private void getFlow(final LegalEntityMeterInfo mLegalEntityMeterInfo) {
        // Stored before the checks, so saveFlow later checks this same object even when the
        // request below is skipped.
        this.mLegalEntityMeterInfo = mLegalEntityMeterInfo;

        // Blank means null or whitespace only, for example "  "; either reading blank stops here.
        if (mLegalEntityMeterInfo.getStartValue() == null || mLegalEntityMeterInfo.getEndValue() == null
                || mLegalEntityMeterInfo.getStartValue().trim().length() == 0 || mLegalEntityMeterInfo.getEndValue().trim().length() == 0) {
            return;
        }

        // Only the first ten characters of each date are compared, as plain strings, so anything
        // after them is ignored and equal prefixes pass.
        String minDate = mLegalEntityMeterInfo.getStartDate().substring(0, 10);
        String maxDate = mLegalEntityMeterInfo.getEndDate().substring(0, 10);
        if (minDate.compareTo(maxDate) > 0)
            return;

        double start;
        double end;
        try {
            // Text such as "12a" throws NumberFormatException, which ends the check quietly.
            start = Double.parseDouble(mLegalEntityMeterInfo.getStartValue());
            end = Double.parseDouble(mLegalEntityMeterInfo.getEndValue());
        } catch (NumberFormatException e) {
            return;
        }

        // Negative readings, or an end reading below the start, for example start 120 and end 100,
        // give no total, so no request is made.
        if (start < 0 || end < 0)
            return;

        if (end < start)
            return;

        getViewState().showTotalProgress();
        // The repository gets the whole info object, and its response goes to showTotal unchanged.
        mMeterRepository.getLegalEntityMeterFlow(mMeter, mAccount, mLegalEntityMeterInfo)
                .compose(Utils.applySchedulers())
                .subscribe(flowResponse -> {
                    getViewState().hideTotalProgress();
                    getViewState().showTotal(flowResponse);
                }, e -> {
                    if (e instanceof ServiceException)
                        AnalyticHelper.trackException("Передача показаний", e.getLocalizedMessage());

                    getViewState().hideTotalProgress();
                    getViewState().showTotalError(e);
                });
    }

    /**
     * Disables saving at once and queues the info; getFlow runs only after two seconds with no
     * further call, so typing 1, 12, 120 quickly sends one request for 120.
     */
    public void userChangeFlow(LegalEntityMeterInfo mLegalEntityMeterInfo) {
        getViewState().disableSave();
        mFlowObservable.onNext(mLegalEntityMeterInfo);
    }

    /**
     * isLocal chooses between keeping the readings on the device and sending them; the checks
     * below mirror getFlow but show a Russian message for each failure.
     */
    public void saveFlow(boolean isLocal) {
        if (mLegalEntityMeterInfo.getStartValue() == null || mLegalEntityMeterInfo.getEndValue() == null
                || mLegalEntityMeterInfo.getStartValue().trim().length() == 0 || mLegalEntityMeterInfo.getEndValue().trim().length() == 0) {
            getViewState().showSaveError("Показания не приняты. Заполните пустые поля.");
            return;
        }

        String minDate = mLegalEntityMeterInfo.getStartDate().substring(0, 10);
        String maxDate = mLegalEntityMeterInfo.getEndDate().substring(0, 10);
        if (minDate.compareTo(maxDate) > 0) {
            getViewState().showSaveError("Дата начального показания не может быть больше даты текущего показания.");
            return;
        }

        double start = Double.parseDouble(mLegalEntityMeterInfo.getStartValue());
        double end = Double.parseDouble(mLegalEntityMeterInfo.getEndValue());

        if (start < 0 || end < 0) {
            getViewState().showSaveError("Значения показаний не могут быть отрицательными.");
            return;
        }

        if (end < start) {
            getViewState().showSaveError("Значение текущего показания не может быть меньше значения начального показания.");
            return;
        }

        // The local branch writes to preferences, reports the meter's registration point id to the
        // view and closes the screen with no network call.
        if (isLocal) {
            SibecoApp.getAppComponent().getSibecoPrefs().saveTUMetersValuesData(mMeter.getVegaRegPointId(), mMeter.getRegPointId(), mLegalEntityMeterInfo);
            getViewState().onMeterSave(mMeter.getRegPointId());
            getViewState().finish();
        } else {
            getViewState().showSaveProgress();
            // After a successful send the account's meters are reloaded in the background and the
            // screen finishes without waiting; the reload's only visible effect is showTotalError
            // on failure.
            mMeterRepository.saveLegalEntityMeterFlow(mMeter, mAccount, mLegalEntityMeterInfo)
                    .compose(Utils.applySchedulers())
                    .subscribe(meterFlowResponse -> {
                        mMeterRepository.loadMeters(mAccount)
                                .compose(Utils.applySchedulers())
                                .subscribe(meters -> {
                                }, e -> {
                                    getViewState().showTotalError(e);
                                });

                        getViewState().hideSaveProgress();
                        getViewState().finish();
                    }, e -> {
                        if (e instanceof ServiceException)
                            AnalyticHelper.trackException("Передача показаний", e.getLocalizedMessage());

                        getViewState().hideSaveProgress();
                        getViewState().showSaveError(e);
                    });
        }

    }

    /**
     * Opens the start date picker at the current start date, bounded by the earliest allowed start
     * and by the current end date, so the start cannot pass the end.
     */
    public void userClickStartDate() {
        getViewState().showStartDateDialog(mLegalEntityMeterInfo.getStartDate(), mLegalEntityMeterInfo.getMinStartDate(), mLegalEntityMeterInfo.getEndDate());
    }

    /**
     * The end picker's lower bound is the later of the minimum end date and the start date,
     * compared by their first ten characters; a minimum end date before the start date is replaced
     * by the start date.
     */
    public void userClickEndDate() {
        String minDate = mLegalEntityMeterInfo.getMinEndDate();
        String dateStartTmp = mLegalEntityMeterInfo.getStartDate().substring(0, 10);
        String minDateTmp = mLegalEntityMeterInfo.getMinEndDate().substring(0, 10);
        if (minDateTmp.compareTo(dateStartTmp) < 0) {
            minDate = mLegalEntityMeterInfo.getStartDate();
        }
        getViewState().showEndDateDialog(mLegalEntityMeterInfo.getEndDate(), minDate, mLegalEntityMeterInfo.getMaxEndDate());
    }

    public void setStartDate(String date) {
        mLegalEntityMeterInfo.setStartDate(date);
        // The stored string passes through stringPaginationFormatter and then dayMonthFormatter
        // for display; the raw value stays in the info.
        String startDate = SibecoApp.getAppComponent().dayMonthFormatter().format(SibecoApp.getAppComponent().stringPaginationFormatter().format(mLegalEntityMeterInfo.getStartDate()));
        getViewState().showStartDate(startDate);
        userChangeFlow(mLegalEntityMeterInfo);
    }

    public void setEndDate(String date) {
        mLegalEntityMeterInfo.setEndDate(date);
        String endtDate = SibecoApp.getAppComponent().dayMonthFormatter().format(SibecoApp.getAppComponent().stringPaginationFormatter().format(mLegalEntityMeterInfo.getEndDate()));
        getViewState().showEndDate(endtDate);
        userChangeFlow(mLegalEntityMeterInfo);
    }

    /**
     * Raw text goes into the info unchecked; getFlow and saveFlow do the validation.
     */
    public void setStartValue(String s) {
        mLegalEntityMeterInfo.setStartValue(s);
        userChangeFlow(mLegalEntityMeterInfo);
    }

    public void setEndValue(String s) {
        mLegalEntityMeterInfo.setEndValue(s);
        userChangeFlow(mLegalEntityMeterInfo);
    }

}
