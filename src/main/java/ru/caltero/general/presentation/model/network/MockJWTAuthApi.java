/*
 * Extends MockApi, but neither token method calls execute, so the base class's delay and
 * forced-failure settings have no effect here.
 */
package ru.caltero.general.presentation.model.network;

import ru.caltero.general.presentation.model.network.api.JWTAuthApi;
import ru.caltero.general.presentation.model.network.data.JWTAuthTokens;
import ru.caltero.general.presentation.model.network.data.JWTAuthTokensResponse;

import rx.Observable;

public class MockJWTAuthApi extends MockApi implements JWTAuthApi {
    @Override
    public Observable<JWTAuthTokensResponse> getTokens(String login) {
        return null;
    }

    @Override
    public Observable<JWTAuthTokensResponse> refreshTokens(JWTAuthTokens jwtAuthTokens) {
        return null;
    }
}
