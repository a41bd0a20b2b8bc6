package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;

import javax.inject.Inject;

import moxy.InjectViewState;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.network.data.SignUpResponse;
import ru.caltero.general.presentation.model.network.exception.ServiceException;
import ru.caltero.general.presentation.service.AuthService;
import ru.caltero.general.presentation.view.SignUpView;
import ru.caltero.general.util.validation.logic.Form;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers a new user once the form is valid. The phone is the login. The chosen site survives
 * view recreation.
 */
@InjectViewState
public class SignUpPresenter extends ValidationPresenter<SignUpView> {

    /**
     * AuthService retries the request itself after this error and then reports to the view.
     */
    private static final String JWT_EXPIRED = "Access JWT Token is Expired";

    @Inject
    AuthService mAuthService;

    private String mSiteName = null;
    private String mSiteCode = null;

    public SignUpPresenter() {
        SibecoApp.getAppComponent().inject(this);
    }

    @Override
    protected void onValidationSuccess(Form form) {
        getViewState().startSignUp();
        mAuthService.signUp(form.getPhone().getValue(), form.getFirstName().getValue(),
                form.getSecondName().getValue(), form.getPassword().getValue(), mSiteCode, getViewState())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getViewState().finishSignUp();
                    // Without a code from the server, the confirmation screen has to request one.
                    getViewState().signUpSuccess(response.getStatus() == SignUpResponse.Status.SUCCESS_WITHOUT_CODE);
                }, throwable -> {
                    if (JWT_EXPIRED.equals(throwable.getMessage())) return;
                    if (throwable instanceof ServiceException) {
                        AnalyticHelper.trackException("Регистрация", throwable.getLocalizedMessage());
                    }
                    getViewState().signUpError(throwable);
                    getViewState().finishSignUp();
                });
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void onSiteSelected(String siteName, String siteCode) {
        mSiteName = siteName;
        mSiteCode = siteCode;
    }

    /**
     * Nothing is selected if no site was chosen yet.
     */
    public void restoreSpinner() {
        if (!TextUtils.isEmpty(mSiteName)) {
            getViewState().selectSite(mSiteName);
        }
    }
}
