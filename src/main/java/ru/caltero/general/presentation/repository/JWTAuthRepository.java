/*
 * Wraps the JWT auth API taken from ApiProvider. getTokens exchanges a code for tokens, and
 * refreshTokens sends existing tokens to get new ones.
 */
package ru.caltero.general.presentation.repository;

import android.util.Log;

import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.api.JWTAuthApi;
import ru.caltero.general.presentation.model.network.data.JWTAuthTokens;
import ru.caltero.general.presentation.model.network.data.JWTAuthTokensResponse;

import rx.Observable;

public class JWTAuthRepository {

    private ApiProvider mApiProvider;

    public JWTAuthRepository(ApiProvider apiProvider) {
        mApiProvider = apiProvider;
    }

    /**
     * The API is fetched from the provider on each call rather than kept in a field.
     */
    private JWTAuthApi getApi() {
        return mApiProvider.getJWTAuthApi();
    }

    /**
     * Only exceptions raised while building the Observable are caught. They are logged and turned
     * into a null return, which callers must check. Errors during the request itself arrive
     * through the Observable.
     */
    public Observable<JWTAuthTokensResponse> getTokens(String code) {
        try {
            return getApi().getTokens(code);
        } catch (Exception ex) {
            Log.d("Tokens", String.valueOf(ex.getMessage()));
            return null;
        }
    }

    /**
     * Has no catch, so an exception while building the call reaches the caller.
     */
    public Observable<JWTAuthTokensResponse> refreshTokens(JWTAuthTokens tokens) {
        return getApi().refreshTokens(tokens);
    }
}
