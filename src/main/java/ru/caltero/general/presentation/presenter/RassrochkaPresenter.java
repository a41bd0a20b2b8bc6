/*
 * Sends a debt request through UserRepository and keeps the pay date chosen on the form.
 * saveRassrochka wraps the request in startSaving and finishSaving calls on the view, then reports
 * success or error. The request runs on the io scheduler, and results are delivered on the Android
 * main thread.
 */
package ru.caltero.general.presentation.presenter;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.view.RassrochkaView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class RassrochkaPresenter extends MvpPresenter<RassrochkaView> {

    @Inject
    UserRepository userRepository;

    /**
     * Null until setPayDate is called; while it is null, getPayDate falls back to the current
     * time.
     */
    private Date mPayDate = null;


    public RassrochkaPresenter() {
        SibecoApp.getAppComponent().inject(this);
    }


    public enum Field {
        FIO, PHONE, PAY_SUM, PAY_DATE
    }

    /**
     * finishSaving runs on both paths before savingSuccess or savingError, so the view leaves its
     * saving state either way.
     */
    public void saveRassrochka(long currentContractId, String fio, String phone, double paySum, Date payDate) {
        getViewState().startSaving();
        userRepository.putDebtRequest(currentContractId, fio, phone, paySum, payDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        saveRassrochkaResponse -> {
                            getViewState().finishSaving();
                            getViewState().savingSuccess();
                        },
                        e -> {
                            getViewState().finishSaving();
                            getViewState().savingError(e);
                        }
                );
    }

    public Date getPayDate() {
        if (mPayDate == null) {
            // While unset, each call returns a fresh "now" that is not stored, so two calls can
            // return different times.
            return Calendar.getInstance().getTime();
        } else {
            return mPayDate;
        }
    }

    public void setPayDate(Date payDate) {
        mPayDate = payDate;
    }

}
