/*
 * Retrofit endpoints for app version checks and for asking the server whether to show a message to
 * the user.
 */
package ru.caltero.general.presentation.model.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponse;
import ru.caltero.general.presentation.model.network.data.AbonentsDetailsRequest;
import ru.caltero.general.presentation.model.network.data.VersionVerifyResponse;

import rx.Observable;

public interface VersionApi {

    @GET("/api/Version/Verify/{Platform}/{AppVersion}")
    Observable<VersionVerifyResponse> getVersionVerify(@Path("Platform") String platform, @Path("AppVersion") String appVersion);

    /**
     * This is the only POST here: the built AbonentsDetailsRequest is sent as the body, and the
     * reply's data carries the show flag, text and buttons.
     */
    @POST("/api/Version/ShowMessage")
    Observable<AbonentNotificationResponse> showMessage(@Body AbonentsDetailsRequest abonentsDetailsRequest);
}
