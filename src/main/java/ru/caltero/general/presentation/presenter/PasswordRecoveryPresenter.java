/*
 * Validates a password-recovery form and sends the request through AuthService. The site is chosen
 * separately through onSiteSelected, which stores its name and code. recoverPassword uses the
 * code, and restoreSpinner uses the name to reselect the site in the view.
 */
package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.data.PasswordRecoveryRequest;
import ru.caltero.general.presentation.service.AuthService;
import ru.caltero.general.presentation.view.PasswordRecoveryView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordRecoveryPresenter extends MvpPresenter<PasswordRecoveryView> {

    @Inject
    AuthService mAuthService;

    /**
     * Both stay null until onSiteSelected runs; the name is used only to restore the view's
     * selection.
     */
    private String mSiteName = null;
    private String mSiteCode = null;

    public PasswordRecoveryPresenter() {
        super();
        SibecoApp.getAppComponent().inject(this);
    }

    /**
     * All three checks run before returning, so the view gets every missing-field signal at once.
     * For example, it gets both siteRequired and loginRequired when neither a site nor a login is
     * set.
     */
    public void recoverPassword(String login, boolean sendByEmail, boolean sendBySms) {
        boolean error = false;
        if (TextUtils.isEmpty(mSiteCode)) {
            getViewState().siteRequired();
            error = true;
        }

        if (TextUtils.isEmpty(login)) {
            getViewState().loginRequired();
            error = true;
        }

        PasswordRecoveryRequest.PathSend pathSend = null;
        // The channel flags map to PathSend: both give PHONE_AND_EMAIL, email alone gives EMAIL,
        // and SMS alone gives PHONE. Neither leaves null, which is reported through
        // selectPathSend.
        if (sendByEmail && sendBySms) {
            pathSend = PasswordRecoveryRequest.PathSend.PHONE_AND_EMAIL;
        } else if (sendByEmail) {
            pathSend = PasswordRecoveryRequest.PathSend.EMAIL;
        } else if (sendBySms) {
            pathSend = PasswordRecoveryRequest.PathSend.PHONE ;
        }

        if (pathSend == null) {
            getViewState().selectPathSend();
            error = true;
        }

        if (error) return;

        getViewState().startPasswordRecovery();
        // The request runs on the io scheduler and its result arrives on the Android main thread.
        // Both outcomes end the progress state before reporting.
        mAuthService.passwordRecovery(login, pathSend, mSiteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(passwordRecoveryResponse -> {
                    getViewState().finishPasswordRecovery();
                    getViewState().passwordRecoverySuccess(passwordRecoveryResponse);
                }, throwable -> {
                    getViewState().finishPasswordRecovery();
                    getViewState().passwordRecoveryError(throwable);
                });
    }

    public void onSiteSelected(String siteName, String siteCode) {
        mSiteName = siteName;
        mSiteCode = siteCode;
    }

    public void restoreSpinner() {
        if (!TextUtils.isEmpty(mSiteName)) {
            getViewState().selectSite(mSiteName);
        }
    }
}
