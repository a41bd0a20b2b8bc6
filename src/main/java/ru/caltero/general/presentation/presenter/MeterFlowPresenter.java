/*
 * Drives the two-scale meter reading screen. Once the meter and account arrive from storage, it
 * requests the total for the meter's stored readings, then recomputes it after each debounced edit
 * and finally saves both readings. Edits enter through userChangeFlow as a pair of first and
 * second reading, pass a two-second debounce and reach getFlow, which keeps the latest readings in
 * mFlow and mFlow2. saveFlow sends exactly those two fields with mDate, so it reflects the last
 * edit that got through the debounce.
 */
package ru.caltero.general.presentation.presenter;

import android.util.Log;

import java.util.AbstractMap;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.model.network.exception.ServiceException;
import ru.caltero.general.presentation.repository.MeterRepository;
import ru.caltero.general.presentation.storage.AccountStorage;
import ru.caltero.general.presentation.storage.MeterStorage;
import ru.caltero.general.presentation.view.MeterFlowView;
import ru.caltero.general.util.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class MeterFlowPresenter extends MvpPresenter<MeterFlowView> {

    @Inject
    MeterRepository mMeterRepository;
    @Inject
    MeterStorage meterStorage;
    @Inject
    AccountStorage accountStorage;

    private Meter mMeter;
    private Account mAccount;
    /**
     * Current date formatted with the day-month formatter
     */
    private final String mDate = SibecoApp.getAppComponent().dayMonthFormatter().format(new Date());

    /**
     * Carries (first reading, second reading) pairs from userChangeFlow to the debounced getFlow
     * subscription.
     */
    Subject<AbstractMap.SimpleEntry<String, String>, AbstractMap.SimpleEntry<String, String>> mFlowObservable;
    /**
     * The last readings sent for a total, which saveFlow submits as they are; mFlow keeps its
     * previous value when an update brings a null first reading.
     */
    private String mFlow;
    private String mFlow2;

    public MeterFlowPresenter(String id, String accountId) {
        super();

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

        // combine latest two observables from storage. Once we get the data, we request the flow.
        Observable.combineLatest(meterStorage.getById(id), accountStorage.getById(accountId),
                (meter, account) -> {
                    mMeter = meter;
                    mAccount = account;
                    return true;
                })
                .subscribe(aBoolean -> {
                    // The stored readings are recorded and their total is requested at once.
                    getFlow(new AbstractMap.SimpleEntry<>(mMeter.getValue(), mMeter.getValue2() != null ? mMeter.getValue2().toString() : null));
                    getViewState().showMeter(mMeter);
                }, e -> getViewState().showTotalError(e));
    }

    /**
     * Updates the stored readings and asks the repository for both totals, always passing mDate,
     * which was fixed when the presenter was built.
     */
    private void getFlow(final AbstractMap.SimpleEntry<String, String> flow) {

        Log.d("Meter Flow Error", "flow1 = " + mFlow + " flow2 = "+ mFlow2);
        Log.d("Meter Flow Error", "flow.scale1 = " + flow.getKey() + " flow.scale2 = "+ flow.getValue());

        // A null key, for example from a null charSequence in userChangeFlow, leaves mFlow as it
        // was.
        if (flow.getKey() != null) {
            mFlow = flow.getKey();
        }

        // The second reading always follows the field, so a cleared field clears mFlow2.
        mFlow2 = flow.getValue();

        getViewState().showTotalProgress();
        mMeterRepository.getFlowTwoScale(mMeter, mAccount, mFlow, mFlow2, mDate)
                .compose(Utils.applySchedulers())
                .subscribe(flowResponse -> {
                    getViewState().hideTotalProgress();
                    getViewState().showTotal(flowResponse.getRValue(), flowResponse.getRValue2());
                }, e -> {
                    if (e instanceof ServiceException)
                        AnalyticHelper.trackException("Передача показаний", e.getLocalizedMessage());

                    getViewState().hideTotalProgress();
                    getViewState().showTotalError(e);
                });
    }

    /**
     * The first reading passes as text even when empty, while an empty second reading becomes
     * null; for example ("12", "") is queued as ("12", null).
     */
    public void userChangeFlow(CharSequence charSequence, CharSequence charSequence2) {
        getViewState().disableSave();
        mFlowObservable.onNext(new AbstractMap.SimpleEntry<>(charSequence != null ? charSequence.toString() : null
                , (charSequence2 != null && !charSequence2.toString().isEmpty()) ? charSequence2.toString() : null));
    }

    /**
     * No checks are made here: whatever getFlow last stored is sent, and on success the meters
     * reload in the background while the screen finishes without waiting.
     */
    public void saveFlow() {
        getViewState().showSaveProgress();
        mMeterRepository.saveFlowTwoScale(mMeter, mAccount, mFlow, mFlow2, mDate)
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
