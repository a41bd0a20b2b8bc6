/*
 * Wraps the authentication and user endpoints from ApiProvider and keeps the session in
 * SibecoPrefs. signIn and signUp store an AuthData on each response. confirm and requestCode later
 * read the login id and site code back from those prefs, so they depend on one of the first two
 * having emitted. The API observables are returned to callers, so the stored side effects happen
 * only when a caller subscribes. signUp also recovers from an expired JWT access token by
 * refreshing or refetching the token pair in SibecoApp and retrying, and it reports that retry
 * straight to the SignUpView.
 */
package ru.caltero.general.presentation.service;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;


import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.AuthData;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.api.AuthApi;
import ru.caltero.general.presentation.model.network.api.JWTAuthApi;
import ru.caltero.general.presentation.model.network.api.UserApi;
import ru.caltero.general.presentation.model.network.data.ChangeDateSubscribeRequest;
import ru.caltero.general.presentation.model.network.data.JWTAuthTokens;
import ru.caltero.general.presentation.model.network.data.PasswordRecoveryRequest;
import ru.caltero.general.presentation.model.network.data.PasswordRecoveryResponse;
import ru.caltero.general.presentation.model.network.data.RequestCodeResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SignInResponse;
import ru.caltero.general.presentation.model.network.data.SignUpRequest;
import ru.caltero.general.presentation.model.network.data.SignUpResponse;
import ru.caltero.general.presentation.model.network.exception.ServiceException;
import ru.caltero.general.presentation.view.SignUpView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthService {

    /**
     * Source of the API interfaces; the getters below ask it on every call rather than holding the
     * interfaces here.
     */
    private ApiProvider mApiProvider;
    /**
     * Session store written by signIn, signUp and confirm, and read by confirm, requestCode and
     * the push-token update.
     */
    private SibecoPrefs mPrefs;

    public AuthService(ApiProvider apiProvider, SibecoPrefs prefs) {
        mApiProvider = apiProvider;
        mPrefs = prefs;
    }

    private AuthApi getAuthApi() {
        return mApiProvider.getAuthApi();
    }
    private JWTAuthApi getJWTAuthApi() {
        return mApiProvider.getJWTAuthApi();
    }

    private UserApi getUserApi() {
        return mApiProvider.getUserApi();
    }

    /**
     * Emits the server's sign-in response unchanged. Both doOnNext steps run for each response in
     * order, so the session is saved before the push-token request starts.
     */
    public Observable<SignInResponse> signIn(String login, String password, String siteCode) {
        return getAuthApi().signIn(login, password, siteCode)
                .doOnNext(response -> {
                    // authRequired is true only for CONFIRM_REQUIRED, which means confirm(code)
                    // must still follow. The begin and end times are stored as text produced by
                    // the app's string time formatter.
                    AuthData authData = AuthData.builder()
                            .accessToken(response.getAccessToken())
                            .authRequired(response.getStatus() == SignInResponse.Status.CONFIRM_REQUIRED)
                            .loginId(response.getLoginId())
                            .timeBegin(SibecoApp.getAppComponent().stringTimeFormatter().format(response.getTimeBegin()))
                            .timeEnd(SibecoApp.getAppComponent().stringTimeFormatter().format(response.getTimeEnd()))
                            .siteCode(siteCode)
                            .build();
                    // This exact login and password pair marks the stored session as demo; any
                    // other pair leaves the flag unset.
                    if (login.equals("test") && password.equals("DEMO_PASSWORD_PLACEHOLDER")) {
                        authData.setDemo(true);
                    }
                    // Must happen before the second doOnNext, whose token callback reads the login
                    // id and the times back from these prefs.
                    mPrefs.setAuthData(authData);
                })
                .doOnNext(response -> {
                    // The token request completes on its own schedule after this step returns, so
                    // the sign-in stream neither waits for it nor sees its failure.
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(new OnCompleteListener<String>() {
                                @Override
                                public void onComplete (Task<String> task) {
                                    // A failed token fetch is only logged, and no subscription
                                    // update is sent.
                                    if (!task.isSuccessful()) {
                                        Log.w("!!!", "getInstanceId failed", task.getException());
                                        return;
                                    }
                                    // Get new Instance ID token
                                    String token = task.getResult();

                                    Log.d("!!!", "InstanceID Token: " + token);

                                    // Registers the device token with the login's subscription
                                    // window, converting the stored begin and end times with the
                                    // app's time formatter. Any error is replaced by a success
                                    // response, and the call runs on the io scheduler with its
                                    // result discarded, so this update is fire-and-forget.
                                    getUserApi().updateSubscribeDate(mPrefs.getLoginId(), ChangeDateSubscribeRequest.builder()
                                            .deviceUid(token)
                                            .timeBegin(SibecoApp.getAppComponent().timeFormatter().format(mPrefs.getTimeBegin()))
                                            .timeEnd(SibecoApp.getAppComponent().timeFormatter().format(mPrefs.getTimeEnd()))
                                            .build())
                                            .onErrorResumeNext(e -> Observable.just(Response.successResponse()))
                                            .subscribeOn(Schedulers.io())
                                            .subscribe();
                                }
                            });
                });
    }

    /**
     * Builds the recovery request from the three arguments and returns the API call as is; no
     * session state is touched.
     */
    public Observable<PasswordRecoveryResponse> passwordRecovery(String login, PasswordRecoveryRequest.PathSend pathSend, String siteFlag) {
        PasswordRecoveryRequest request = PasswordRecoveryRequest.builder()
                .login(login)
                .pathSend(pathSend)
                .siteFlag(siteFlag)
                .build();
        return getAuthApi().passwordRecovery(request);
    }

    /**
     * Emits the first sign-up response. The view argument is used only by the token-expiry
     * recovery in doOnError, which reports its own retry to the view rather than through this
     * stream.
     */
    public Observable<SignUpResponse> signUp(String login, String name,  String patronymic, String password, String siteFlag, SignUpView view) {
        SignUpRequest request = SignUpRequest.builder()
                .login(login)
                .password(password)
                .name(name)
                .patronymic(patronymic)
                .siteFlag(siteFlag)
                .build();
        return getAuthApi().signUp(request)
                .doOnNext(response -> {
                    // authRequired is always true after sign-up, so the caller is expected to
                    // follow with confirm(code).
                    AuthData authData = AuthData.builder()
                            .accessToken(response.getAccessToken())
                            .authRequired(true)
                            .loginId(response.getLoginId())
                            .siteCode(siteFlag)
                            .build();
                    mPrefs.setAuthData(authData);
                })
                .doOnError(e -> {
                    // doOnError does not consume the error. The original failure still reaches the
                    // caller's subscriber, while the recovery below runs separately.
                    Log.d("Tokens", "sign up throwable - " + e.getMessage());

                    // Recovery starts only on this exact message; any other error is only logged
                    // and passed on.
                    if ("Access JWT Token is Expired".equals(e.getMessage())) {
                        // Asks for a new token pair, passing the current tokens held in SibecoApp.
                        getJWTAuthApi().refreshTokens(SibecoApp.getTokens())
                                .doOnError(throwable -> {
                                    Log.d("Tokens", "refresh throwable - " + throwable.getMessage());
                                    // When the refresh token has also expired, a new pair is
                                    // obtained with the app secret key. The subscriber further
                                    // down skips this message, so the view is notified only once,
                                    // from this branch.
                                    if ("Refresh Token Expired".equals(throwable.getMessage())) {
                                        getJWTAuthApi().getTokens(SibecoApp.getSecretKey())
                                                .doOnError(throwable1 -> Log.d("Tokens", "get tokens throwable - " + throwable1.getMessage()))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(response -> {
                                                    // Takes the first entry of the returned token list
                                                    // and makes it the app-wide pair before retrying.
                                                    SibecoApp.setTokens(response.getData().get(0).getAccessToken(), response.getData().get(0).getRefreshToken());

                                                    // The retry request repeats the original fields and
                                                    // adds the new access token.
                                                    SignUpRequest request1 = SignUpRequest.builder()
                                                            .login(login)
                                                            .password(password)
                                                            .name(name)
                                                            .patronymic(patronymic)
                                                            .siteFlag(siteFlag)
                                                            .jWTAuthToken(SibecoApp.getTokens().getAccessToken())
                                                            .build();
                                                    // Stores the session exactly as the first attempt
                                                    // does, then reports to the view on the main thread.
                                                    getAuthApi().signUp(request1)
                                                            .doOnNext(response1 -> {
                                                                AuthData authData = AuthData.builder()
                                                                        .accessToken(response1.getAccessToken())
                                                                        .authRequired(true)
                                                                        .loginId(response1.getLoginId())
                                                                        .siteCode(siteFlag)
                                                                        .build();
                                                                mPrefs.setAuthData(authData);
                                                            })
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(response1 -> {
                                                        view.finishSignUp();
                                                        // Passes true only for SUCCESS_WITHOUT_CODE; every
                                                        // other success status passes false.
                                                        view.signUpSuccess(response1.getStatus() == SignUpResponse.Status.SUCCESS_WITHOUT_CODE ? true : false);
                                                    }, throwable1 -> {
                                                        // Only ServiceException failures go to analytics,
                                                        // but every failure reaches the view.
                                                        if (throwable1 instanceof ServiceException) {
                                                            AnalyticHelper.trackException("Регистрация", throwable1.getLocalizedMessage());
                                                        }
                                                        view.signUpError(throwable1);
                                                        view.finishSignUp();
                                                    });
                                                }, throwable1 -> {
                                                    // Failing to obtain new tokens ends the flow with an
                                                    // error on the view.
                                                    view.signUpError(throwable1);
                                                    view.finishSignUp();
                                                });
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> {
                                     // Only the first token entry is used. A refresh token equal
                                     // to the text error marks a rejected refresh: the access
                                     // token field then carries the message, and the flow stops
                                     // without notifying the view.
                                     JWTAuthTokens tempT = response.getData().get(0);
                                     if ("error".equals(tempT.getRefreshToken())) {
                                         Log.d("Tokens", "refresh throwable - " + tempT.getAccessToken());
                                         return;
                                     }
                                    // Saves the refreshed pair app-wide, so the retry and later
                                    // calls use it.
                                    SibecoApp.setTokens(tempT.getAccessToken(), tempT.getRefreshToken());

                                    SignUpRequest request1 = SignUpRequest.builder()
                                            .login(login)
                                            .password(password)
                                            .name(name)
                                            .patronymic(patronymic)
                                            .siteFlag(siteFlag)
                                            .jWTAuthToken(tempT.getAccessToken())
                                            .build();

                                    // Follows the same store-then-report sequence as the
                                    // secret-key branch. finishSignUp is called before
                                    // signUpSuccess on success, and after signUpError on failure.
                                    getAuthApi().signUp(request1)
                                            .doOnNext(response1 -> {
                                                AuthData authData = AuthData.builder()
                                                        .accessToken(response1.getAccessToken())
                                                        .authRequired(true)
                                                        .loginId(response1.getLoginId())
                                                        .siteCode(siteFlag)
                                                        .build();
                                                mPrefs.setAuthData(authData);
                                            })
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(response1 -> {
                                                view.finishSignUp();
                                                view.signUpSuccess(response1.getStatus() == SignUpResponse.Status.SUCCESS_WITHOUT_CODE ? true : false);
                                            }, throwable1 -> {
                                                if (throwable1 instanceof ServiceException) {
                                                    AnalyticHelper.trackException("Регистрация", throwable1.getLocalizedMessage());
                                                }
                                                view.signUpError(throwable1);
                                                view.finishSignUp();
                                            });

                                }, throwable -> {
                                    // An expired refresh token goes on above with new tokens.
                                    if (!"Refresh Token Expired".equals(throwable.getMessage())) {
                                        view.signUpError(throwable);
                                        view.finishSignUp();
                                    }
                                });
                    }
                });
    }

    /**
     * Sends the code together with the login id and site code saved by the last signIn or signUp.
     * For each response it stores a session with authRequired false and the new access token,
     * keeps the stored site code, and emits null.
     */
    public Observable<Void> confirm(String code) {
        return getAuthApi().confirm(mPrefs.getLoginId(), mPrefs.getSiteCode(), code)
                .map(response -> {
                    AuthData authData = AuthData.builder()
                            .accessToken(response.getAccessToken())
                            .authRequired(false)
                            .loginId(response.getLoginId())
                            .siteCode(mPrefs.getSiteCode())
                            .build();
                    mPrefs.setAuthData(authData);
                    return null;
                });
    }

    /**
     * Requests a code for the stored login id and site code and returns the response unchanged;
     * nothing is stored.
     */
    public Observable<RequestCodeResponse> requestCode() {
        return getAuthApi().requestCode(mPrefs.getLoginId(), mPrefs.getSiteCode());
    }
}
