/*
 * Drives account confirmation. It requests a confirmation code, checks the code the user enters,
 * and after success sends the device push token and the stored time window to the server. Network
 * work runs on the io scheduler and results reach the Moxy view state on the main thread.
 * mIsInited keeps init from requesting a code more than once, and mIsConfirmed stops code requests
 * after a successful confirmation.
 */
package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.data.ChangeDateSubscribeRequest;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.service.AuthService;
import ru.caltero.general.presentation.view.AccountConfirmationView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class AccountConfirmationPresenter extends MvpPresenter<AccountConfirmationView> {

    @Inject
    SibecoPrefs mPrefs;
    @Inject
    ApiProvider mApiProvider;
    @Inject
    AuthService mAuthService;
    /**
     * Set once the server accepts a code; from then on requestCode returns without doing anything.
     */
    private boolean mIsConfirmed;
    /**
     * Guards init so the automatic code request happens at most once for this presenter, even if
     * the view calls init again.
     */
    private boolean mIsInited;

    /**
     * Last text seen by codeChanged. It starts empty, so the first non-empty input hides any error
     * that is showing.
     */
    private String mCode = "";

    /**
     * Injection happens in the constructor, so all injected fields are set before any other method
     * runs.
     */
    public AccountConfirmationPresenter() {
        SibecoApp.getAppComponent().inject(this);
    }

    /**
     * Only a call with canSendSms true sends a request and sets the guard; a call with false
     * leaves the guard unset, so a later true call still sends. Success is ignored and only errors
     * reach the view.
     */
    public void init(boolean canSendSms) {
        if (!mIsInited && canSendSms) {
            mIsInited = true;
            mAuthService.requestCode()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                            },
                            e -> getViewState().requestCodeError(e.getMessage())
                    );
        }
    }

    public void sendCode(String code) {
        // Empty or null input is rejected before any network call. finishConfirmation goes out
        // first so any progress state ends before the error is shown.
        if (TextUtils.isEmpty(code)) {
            getViewState().finishConfirmation();
            getViewState().codeError(R.string.field_is_required);
            return;
        }

        getViewState().startConfirmation();
        mAuthService.confirm(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        v -> {
                            // Set before the token lookup, so requestCode is already blocked while
                            // the token is still being fetched.
                            mIsConfirmed = true;
                            // The listener is added without an executor, so the Tasks API runs it
                            // on the main thread and the view-state calls inside stay on that
                            // thread.
                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(Task<String> task) {
                                    // A failed token lookup does not fail the confirmation: the
                                    // user is still confirmed, but no device is registered.
                                    if (!task.isSuccessful()) {
                                        Log.w("!!!", "getInstanceId failed", task.getException());
                                        getViewState().finishConfirmation();
                                        getViewState().accountConfirmed();
                                        return;
                                    }

                                    // Get new Instance ID token
                                    String token = task.getResult();
                                    Log.d("!!!", "InstanceID Token received");

                                    // Sends the token and the stored begin and end times,
                                    // formatted by the app time formatter, to the subscription
                                    // endpoint. Any error there is replaced by a success response.
                                    // The result is not awaited, so the view hears of success
                                    // right after the call starts.
                                    mApiProvider.getUserApi()
                                            .updateSubscribeDate(mPrefs.getLoginId(), ChangeDateSubscribeRequest.builder()
                                                    .deviceUid(token)
                                                    .timeBegin(SibecoApp.getAppComponent().timeFormatter().format(mPrefs.getTimeBegin()))
                                                    .timeEnd(SibecoApp.getAppComponent().timeFormatter().format(mPrefs.getTimeEnd()))
                                                    .build())
                                            .onErrorResumeNext(e -> Observable.just(Response.<Response.Status>successResponse()))
                                            .subscribeOn(Schedulers.io())
                                            .subscribe();

                                    getViewState().finishConfirmation();
                                    getViewState().accountConfirmed();
                                }
                            });
                        },
                        e -> {
                            getViewState().finishConfirmation();
                            getViewState().confirmationError(e.getMessage());
                        }
                );
    }

    public void codeChanged(String code) {
        // A null code throws here. Entering the same text again keeps a shown error visible; only
        // a change hides it.
        if (!code.equals(mCode)) {
            getViewState().hideError();
        }
        mCode = code;
    }

    public void requestCode() {
        // Once confirmed, resend requests are dropped without any view callback.
        if (mIsConfirmed) {
            return;
        }
        // Unlike init, this path shows progress and reports success to the view, and it is not
        // limited to one call.
        getViewState().startRequestCode();
        mAuthService.requestCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            getViewState().finishRequestCode();
                            getViewState().requestCodeSuccess();
                        },
                        e -> {
                            getViewState().finishRequestCode();
                            getViewState().requestCodeError(e.getMessage());
                        }
                );
    }

}
