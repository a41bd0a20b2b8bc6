/*
 * Replaces the auth API with responses that a caller installs through the setters. Sign-in,
 * recovery, sign-up, confirm and request-code each ignore their arguments and return their own
 * stored response through MockApi.execute, so the delay and forced failures apply. All stored
 * responses start as null, so an endpoint called before its setter emits null after the delay.
 */
package ru.caltero.general.presentation.model.network;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.api.AuthApi;
import ru.caltero.general.presentation.model.network.data.AccountConfirmationResponse;
import ru.caltero.general.presentation.model.network.data.PasswordRecoveryRequest;
import ru.caltero.general.presentation.model.network.data.PasswordRecoveryResponse;
import ru.caltero.general.presentation.model.network.data.RequestCodeResponse;
import ru.caltero.general.presentation.model.network.data.SignInResponse;
import ru.caltero.general.presentation.model.network.data.SignUpRequest;
import ru.caltero.general.presentation.model.network.data.SignUpResponse;

import rx.Observable;

public class MockAuthApi extends MockApi implements AuthApi {

    private SignInResponse mSignInResponse;
    private PasswordRecoveryResponse mPasswordRecoveryResponse;
    private AccountConfirmationResponse mAccountConfirmResponse;
    private RequestCodeResponse mRequestCodeResponse;
    private SignUpResponse mSignUpResponse;

    public void setSignInResponse(SignInResponse signInResponse) {
        mSignInResponse = signInResponse;
    }

    public void setPasswordRecoveryResponse(PasswordRecoveryResponse passwordRecoveryResponse) {
        mPasswordRecoveryResponse = passwordRecoveryResponse;
    }

    public void setAccountConfirmResponse(AccountConfirmationResponse accountConfirmResponse) {
        mAccountConfirmResponse = accountConfirmResponse;
    }

    public void setRequestCodeResponse(RequestCodeResponse requestCodeResponse) {
        mRequestCodeResponse = requestCodeResponse;
    }

    public void setSignUpResponse(SignUpResponse signUpResponse) {
        mSignUpResponse = signUpResponse;
    }

    @Override public Observable<SignInResponse> signIn(
            @Field("login") String login,
            @Field("password") String password,
            @Field("siteFlag") String siteFlag
    ) {
        // Login, password and site flag are not checked, so any credentials get the same stored
        // sign-in response. Setting a response with FAILED global status is the way to simulate a
        // rejected login, because execute turns it into an error.
        return execute(mSignInResponse);
    }

    @Override public Observable<PasswordRecoveryResponse> passwordRecovery(
            PasswordRecoveryRequest passwordRecoveryRequest
    ) {
        return execute(mPasswordRecoveryResponse);
    }

    @Override public Observable<SignUpResponse> signUp(SignUpRequest signUpRequest) {
        return execute(mSignUpResponse);
    }

    @Override public Observable<AccountConfirmationResponse> confirm(
            @Path("loginId") long loginId,
            @Path("siteFlag") String siteFlag,
            @Body String login
    ) {
        // confirm and requestCode read separate stored fields, so setting one does not change the
        // other.
        return execute(mAccountConfirmResponse);
    }

    @Override
    public Observable<RequestCodeResponse> requestCode(
            @Path("loginId") long loginId,
            @Path("siteFlag") String siteFlag
    ) {
        // The stored request-code response is shared by every loginId and siteFlag.
        return execute(mRequestCodeResponse);
    }

    @Override
    public Observable<RequestCodeResponse> requestCodeWithJWTAuthToken(long loginId, String siteFlag,
                                                                       String jwtAuthToken) {
        return null;
    }
}
