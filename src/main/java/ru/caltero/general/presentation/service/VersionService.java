/*
 * Calls the version API to check the app's version and to fetch a screen's notification. It gets
 * the API from ApiProvider on each call. The notification request combines the screen name with
 * the stored site code and login id, plus the device SDK level. Both methods return the API's
 * Observable unchanged, so the caller chooses the threads.
 */
package ru.caltero.general.presentation.service;

import android.os.Build;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.api.VersionApi;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponse;
import ru.caltero.general.presentation.model.network.data.AbonentsDetailsRequest;
import ru.caltero.general.presentation.model.network.data.ScreenName;
import ru.caltero.general.presentation.model.network.data.VersionVerifyResponse;

import rx.Observable;

public class VersionService {
    private ApiProvider mApiProvider;
    private SibecoPrefs mPrefs;

    public VersionService(ApiProvider apiProvider, SibecoPrefs prefs) {
        mApiProvider = apiProvider;
        mPrefs = prefs;
    }

    /**
     * Looked up on every call rather than cached, so a changed API in the provider is picked up by
     * the next request.
     */
    private VersionApi getApi() {
        return mApiProvider.getVersionApi();
    }

    public Observable<VersionVerifyResponse> getVersionVerify() {
        // Both literal arguments are sent as written; the second matches the applicationNumber in
        // showMessage, so changing one likely calls for changing both.
        return getApi().getVersionVerify("2", "3.9.48");
    }

    public Observable<AbonentNotificationResponse> showMessage(ScreenName screenName) {
        // The SDK level and login id are turned into strings before building, since the request
        // takes every field as text.
        return getApi().showMessage(AbonentsDetailsRequest.builder()
                .screenName(screenName.getValue())
                .login("")
                .bspId(mPrefs.getSiteCode())
                .androidSdkNumber(String.valueOf(Build.VERSION.SDK_INT))
                .applicationNumber("3.9.48")
                .iOSSdkNumber("-1")
                .loginId(String.valueOf(mPrefs.getLoginId()))
                .authToken("")
                .build());
    }
}
