/*
 * Declares sign-in, registration, password recovery, code requests and account confirmation.
 * Sign-in posts form fields, whereas registration and recovery post a body object. Only sign-in,
 * registration and recovery declare the fixed header Authorization: not_required.
 */
package ru.caltero.general.presentation.model.network.api;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.data.AccountConfirmationResponse;
import ru.caltero.general.presentation.model.network.data.PasswordRecoveryRequest;
import ru.caltero.general.presentation.model.network.data.PasswordRecoveryResponse;
import ru.caltero.general.presentation.model.network.data.RequestCodeResponse;
import ru.caltero.general.presentation.model.network.data.SignInResponse;
import ru.caltero.general.presentation.model.network.data.SignUpRequest;
import ru.caltero.general.presentation.model.network.data.SignUpResponse;

import rx.Observable;

public interface AuthApi {

    /**
     * FormUrlEncoded makes Retrofit send Login, Password and SiteFlag as an
     * application/x-www-form-urlencoded body, percent-encoding each value.
     */
    @Headers("Authorization: not_required")
    @FormUrlEncoded
    @POST("/api/login")
    Observable<SignInResponse> signIn(@Field("Login") String username, @Field("Password") String password, @Field("SiteFlag") String siteFlag);

    @Headers("Authorization: not_required")
    @POST("/api/Register")
    Observable<SignUpResponse> signUp(@Body SignUpRequest body);

    @Headers("Authorization: not_required")
    @POST("/api/psw/recovery")
    Observable<PasswordRecoveryResponse> passwordRecovery(@Body PasswordRecoveryRequest request);

    @POST("/api/Register/sendcode/{LoginId}/{SiteFlag}")
    Observable<RequestCodeResponse> requestCode(@Path("LoginId") long loginId, @Path("SiteFlag") String siteFlag);

    @POST("/api/Register/sendcode/{LoginId}/{SiteFlag}")
    Observable<RequestCodeResponse> requestCodeWithJWTAuthToken(@Path("LoginId") long loginId, @Path("SiteFlag") String siteFlag, @Path("Token") String token);

    /**
     * The code is sent as the raw body string, while LoginId and SiteFlag in the path pick the
     * login and site it applies to.
     */
    @POST("/api/Register/authlogin/{LoginId}/{SiteFlag}")
    Observable<AccountConfirmationResponse> confirm(@Path("LoginId") long loginId, @Path("SiteFlag") String siteFlag, @Body String code);

}
