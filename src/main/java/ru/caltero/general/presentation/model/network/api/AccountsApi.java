/*
 * Declares the Retrofit endpoints for a login's list of accounts: listing them, reading instalment
 * info, adding, deleting, renaming and reordering entries, plus a separate pair of calls for legal
 * accounts. Each method returns an RxJava Observable built by Retrofit, and the request is issued
 * when that Observable is subscribed. Calls on a whole login take the numeric LoginId in the path,
 * while calls on one entry take the string AbonentId.
 */
package ru.caltero.general.presentation.model.network.api;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.data.LegalAccount;
import ru.caltero.general.presentation.model.network.data.AccountsListResponse;
import ru.caltero.general.presentation.model.network.data.AddAccountRequest;
import ru.caltero.general.presentation.model.network.data.AddAccountResponse;
import ru.caltero.general.presentation.model.network.data.DeleteAccountResponse;
import ru.caltero.general.presentation.model.network.data.LoginLegalAccountRequest;
import ru.caltero.general.presentation.model.network.data.LoginLegalAccountResponse;
import ru.caltero.general.presentation.model.network.data.RassrochkaInfoResponse;
import ru.caltero.general.presentation.model.network.data.RenameAccountResponse;
import ru.caltero.general.presentation.model.network.data.Response;

import rx.Observable;

public interface AccountsApi {

    @GET("/api/fnum/list/{LoginId}")
    Observable<AccountsListResponse> getAccounts(@Path("LoginId") long loginId);

    @GET("/api/fnum/InfoFacenumsDebt/{LoginId}")
    Observable<RassrochkaInfoResponse> getRassrochkaInfo(@Path("LoginId") long loginId);

    @POST("/api/fnum/add")
    Observable<AddAccountResponse> addAccount(@Body AddAccountRequest request);

    @DELETE("/api/fnum/delete/{AbonentId}")
    Observable<DeleteAccountResponse> deleteAccount(@Path("AbonentId") String abonentId);

    /**
     * The new alias is sent as the raw body string and is written by whatever converter the
     * Retrofit instance uses.
     */
    @PUT("/api/fnum/alias/{AbonentId}")
    Observable<RenameAccountResponse> putAccountAlias(@Path("AbonentId") String abonentId, @Body String alias);

    /**
     * The new position travels as the bare body, and the reply carries only a Response status
     * rather than an updated list.
     */
    @PUT("/api/fnum/order/{AbonentId}")
    Observable<Response<Response.Status>> putAccountOrder(@Path("AbonentId") String abonentId, @Body int order);

    @POST("/api/FNum/YF/List")
    Observable<LoginLegalAccountResponse> loginLegalAccount(@Body LoginLegalAccountRequest request);

    /**
     * The whole list goes in one request body, and LoginId in the path picks the login it is added
     * to, e.g. loginId 42 gives /api/FNum/YF/Add/42.
     */
    @POST("/api/FNum/YF/Add/{LoginId}")
    Observable<Response<Response.Status>> addLegalAccount(@Path("LoginId") long loginId, @Body List<LegalAccount> accounts);
}
