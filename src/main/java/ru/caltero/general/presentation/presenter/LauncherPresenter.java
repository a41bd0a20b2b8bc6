/*
 * Runs the launch screen. The constructor injects dependencies, shows the splash and sends the
 * current mock-API flag to the view. pushwooshUpdated then runs a one-time countdown; when it
 * ends, the app-version check and the JWT token fetch start side by side. A valid version leads to
 * checkAuthorized, which picks the next screen from the stored login and PIN state. When the user
 * is logged in, it first sends the FCM token and the stored notification time window to the
 * server. The two update methods pass the user's answer to an update prompt back to the view.
 */
package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.data.ChangeDateSubscribeRequest;
import ru.caltero.general.presentation.model.network.data.JWTAuthTokens;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.repository.JWTAuthRepository;
import ru.caltero.general.presentation.service.VersionService;
import ru.caltero.general.presentation.view.LauncherView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LauncherPresenter extends MvpPresenter<LauncherView> {
    /**
     * These four fields are filled by the app component's inject call in the constructor and are
     * null before it runs.
     */
    @Inject
    SibecoPrefs mPrefs;
    @Inject
    ApiProvider mApiProvider;
    @Inject
    VersionService mVersionService;
    @Inject
    JWTAuthRepository jwtAuthRepository;

    public LauncherPresenter() {
        // Injection has to come first, because the next line already reads mApiProvider.
        SibecoApp.getAppComponent().inject(this);
        // Reads the provider's current mock flag and writes the same value back through
        // toggleMockApi, then shows the view which mode is active.
        boolean isMock = mApiProvider.isMock();
        getViewState().showSplash();
        toggleMockApi(isMock);
        getViewState().showIsMock(isMock);
    }

    /**
     * Makes pushwooshUpdated start the countdown only once per presenter, however often it is
     * called.
     */
    private boolean started;

    /**
     * Starts the splash countdown. Errors from the interval stream go to an empty handler, so they
     * do not reach the view.
     */
    public void pushwooshUpdated() {
        if (started) return;
        started = true;
        // Ticks arrive as 0, 1, 2, ... once per second on the io scheduler. With SPLASH_TIME = 3,
        // ticks 0, 1 and 2 show 3, 2 and 1. Tick 3 starts both checks, is filtered out before
        // reaching the view, and is the last one taken.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(SPLASH_TIME + 1)
                .doOnNext(l -> {
                    // Both requests are started from the io thread that emitted the tick, and each
                    // sets its own schedulers. Neither waits for the other, so the routing from
                    // the version check can happen before the JWT tokens are stored.
                    if (l == SPLASH_TIME) {
                        getVersionVerify();
                        getJWTAuthTokens();
                    }
                })
                .filter(l -> l < SPLASH_TIME)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        l -> getViewState().showTimer(SPLASH_TIME - l),
                        e -> {
                        }
                );
    }

    /**
     * Picks the route after launch. A user who is not logged in goes to userNotAuthorized. A
     * logged-in user with an empty or null PIN goes to userAuthorized. A logged-in user with a PIN
     * goes to userHasPin. In both logged-in branches the route is shown even when fetching the FCM
     * token fails; only the server update is skipped.
     */
    private void checkAuthorized() {
        if (!mPrefs.isLogged())
            getViewState().userNotAuthorized();
        else if (TextUtils.isEmpty(mPrefs.getPin())) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        Log.w("!!!", "getInstanceId failed", task.getException());
                        getViewState().userAuthorized();
                        return;
                    }

                    // FCM registration token
                    String token = task.getResult();

                    // Fire-and-forget: any error is replaced by a success response, and without
                    // observeOn nothing here touches the view. The route below is shown without
                    // waiting for this request.
                    mApiProvider.getUserApi()
                            .updateSubscribeDate(mPrefs.getLoginId(), ChangeDateSubscribeRequest.builder()
                                    .deviceUid(token)
                                    .timeBegin(SibecoApp.getAppComponent().timeFormatter().format(mPrefs.getTimeBegin()))
                                    .timeEnd(SibecoApp.getAppComponent().timeFormatter().format(mPrefs.getTimeEnd()))
                                    .build())
                            .onErrorResumeNext(e -> Observable.just(Response.successResponse()))
                            .subscribeOn(Schedulers.io())
                            .subscribe();
                    // trackAuth runs only on the no-PIN path and only once the token was obtained;
                    // the failure branch above returns before reaching it.
                    mPrefs.trackAuth();

                    getViewState().userAuthorized();
                }
            });

        } else {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        Log.w("!!!", "getInstanceId failed", task.getException());
                        getViewState().userHasPin();
                        return;
                    }

                    // FCM registration token
                    String token = task.getResult();

                    // Sends the same subscription update as the no-PIN branch, but this branch
                    // does not call trackAuth.
                    mApiProvider.getUserApi()
                            .updateSubscribeDate(mPrefs.getLoginId(), ChangeDateSubscribeRequest.builder()
                                    .deviceUid(token)
                                    .timeBegin(SibecoApp.getAppComponent().timeFormatter().format(mPrefs.getTimeBegin()))
                                    .timeEnd(SibecoApp.getAppComponent().timeFormatter().format(mPrefs.getTimeEnd()))
                                    .build())
                            .onErrorResumeNext(e -> Observable.just(Response.successResponse()))
                            .subscribeOn(Schedulers.io())
                            .subscribe();
                    getViewState().userHasPin();
                }
            });
        }
    }

    /**
     * Also called from the constructor with the provider's own current flag.
     */
    public void toggleMockApi(boolean isMock) {
        mApiProvider.setIsMock(isMock);
    }

    public static final int SPLASH_TIME = 3;

    /**
     * The view gets startVersionVerification before the request goes out. The result is handled on
     * the main thread: a valid response goes on to checkAuthorized, and any other response asks
     * for an update. On error only versionVerifyError is sent, so no route is chosen.
     */
    public void getVersionVerify() {
        getViewState().startVersionVerification();
        mVersionService.getVersionVerify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (response.isValid()) checkAuthorized();
                            else getViewState().updateRequired();
                        },
                        e -> getViewState().versionVerifyError(e)
                );
    }

    /**
     * Only the first token pair in the response list is stored app-wide. Errors are logged and
     * never reach the view.
     */
    public void getJWTAuthTokens() {
        getViewState().startGettingJWTTokens();
        jwtAuthRepository.getTokens(SibecoApp.getSecretKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            List<JWTAuthTokens> tokens = response.getData();
                            SibecoApp.setTokens(tokens.get(0).getAccessToken(), tokens.get(0).getRefreshToken());
                        },
                        e -> Log.d("Tokens", e.toString())
                );
    }

    /**
     * This method and userAcceptUpdate only pass the user's choice on the update prompt on to the
     * view.
     */
    public void userCancelUpdate() {
        getViewState().cancelUpdate();
    }

    public void userAcceptUpdate() {
        getViewState().doUpdate();
    }
}
