package ru.caltero.general.presentation.model.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import ru.caltero.general.app.SibecoPrefs;

/**
 * Signs requests with the signed-in user's access token as "Authorization: Bearer <token>".
 * Calls marked with "Authorization: not_required" go out without the header; without a token
 * requests go out unchanged.
 */
public class AuthorizationInterceptor implements Interceptor {

    private static final String HEADER = "Authorization";
    private static final String NOT_REQUIRED = "not_required";

    private final SibecoPrefs mPrefs;

    public AuthorizationInterceptor(SibecoPrefs prefs) {
        mPrefs = prefs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (NOT_REQUIRED.equals(request.header(HEADER))) {
            return chain.proceed(request.newBuilder().removeHeader(HEADER).build());
        }
        String token = mPrefs.getAccessToken();
        if (token != null) {
            request = request.newBuilder().header(HEADER, "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
