/*
 * Posts a password replacement request. Its path has no leading slash, so Retrofit resolves it
 * relative to the base URL's path instead of the host root.
 */
package ru.caltero.general.presentation.model.network.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.caltero.general.presentation.model.network.data.ReplacePasswordRequest;
import ru.caltero.general.presentation.model.network.data.Response;

import rx.Observable;

public interface PswApi {

    @POST("api/Psw/Replace")
    Observable<Response<Response.Status>> replacePassword(@Body ReplacePasswordRequest request);
}
