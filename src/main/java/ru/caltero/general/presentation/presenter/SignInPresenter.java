package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.data.SignInResponse;
import ru.caltero.general.presentation.service.AuthService;
import ru.caltero.general.presentation.view.SignInView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Checks the sign-in form and signs in through AuthService. The chosen site survives view
 * recreation.
 */
@InjectViewState
public class SignInPresenter extends MvpPresenter<SignInView> {

    @Inject
    AuthService mAuthService;

    private String mSiteName = "";
    private String mSiteCode = "";

    public SignInPresenter() {
        SibecoApp.getAppComponent().inject(this);
    }

    /**
     * Every check runs before returning, so all missing inputs are reported at once.
     */
    public void signIn(String login, String password) {
        boolean error = false;
        if (TextUtils.isEmpty(mSiteCode)) {
            getViewState().siteRequired();
            error = true;
        }
        if (TextUtils.isEmpty(login)) {
            getViewState().loginRequired();
            error = true;
        }
        if (TextUtils.isEmpty(password)) {
            getViewState().passwordRequired();
            error = true;
        }
        if (error) return;

        getViewState().startSignIn();
        mAuthService.signIn(login, password, mSiteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getViewState().finishSignIn();
                    // Only a confirmed account may go in; an unconfirmed one is sent to the code
                    // screen, and any other status is refused.
                    if (response.getStatus() == SignInResponse.Status.SUCCESS_SIGN_IN) {
                        getViewState().signInSuccess(response);
                    } else if (response.getStatus() == SignInResponse.Status.CONFIRM_REQUIRED) {
                        getViewState().confirmRequired(response);
                    } else {
                        getViewState().signInErrorMultiline();
                    }
                }, throwable -> {
                    getViewState().finishSignIn();
                    getViewState().signInError(throwable);
                });
    }

    public void onSiteSelected(String siteName, String siteCode) {
        mSiteName = siteName;
        mSiteCode = siteCode;
    }

    public String getSiteCode() {
        return mSiteCode;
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
