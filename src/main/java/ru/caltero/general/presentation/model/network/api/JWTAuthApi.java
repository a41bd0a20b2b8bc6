/*
 * Fetches a JWT token pair for a key and exchanges a current pair for new ones. The refresh call
 * declares the fixed header value Authorization: not_required and sends the current tokens as its
 * body.
 */
package ru.caltero.general.presentation.model.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.data.JWTAuthTokens;
import ru.caltero.general.presentation.model.network.data.JWTAuthTokensResponse;

import rx.Observable;

public interface JWTAuthApi {

    @GET("/api/JWTAuth/GetTokens/{Key}")
    Observable<JWTAuthTokensResponse> getTokens(@Path("Key") String key);

    @Headers("Authorization: not_required")
    @POST("/api/JWTAuth/RefreshTokens")
    Observable<JWTAuthTokensResponse> refreshTokens(@Body JWTAuthTokens currentTokens);
}
