/*
 * Retrofit endpoints for a user's profile, subscription and push notifications, all keyed by a
 * numeric login id placed in the path. Reads use GET and return typed response objects. Writes use
 * PUT with a serialized request body, and every one of them returns Response<Response.Status>.
 */
package ru.caltero.general.presentation.model.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.presentation.model.data.UserDebtRequest;
import ru.caltero.general.presentation.model.network.data.ChangeDateSubscribeRequest;
import ru.caltero.general.presentation.model.network.data.NotificationsResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SaveUserRequest;
import ru.caltero.general.presentation.model.network.data.SubscribeResponse;
import ru.caltero.general.presentation.model.network.data.UserResponse;

import rx.Observable;

public interface UserApi {

    @GET("/api/User/{LoginId}")
    Observable<UserResponse> getUser(@Path("LoginId") long loginId);

    @GET("/api/User/Subscribe/{LoginId}")
    Observable<SubscribeResponse> getSubscribe(@Path("LoginId") long loginId);

    /**
     * This is overloaded with the next method, and Retrofit picks the URL by which Java overload
     * is called. This one omits the PeriodEnd segment.
     */
    @GET("/api/User/push/{LoginId}/{NumRows}")
    Observable<NotificationsResponse> getNotifications(
            @Path("LoginId") long loginId,
            @Path("NumRows") int numRows);

    /**
     * PeriodEnd sits between the login id and the row count, and the string goes into the path as
     * given.
     */
    @GET("/api/User/push/{LoginId}/{PeriodEnd}/{NumRows}")
    Observable<NotificationsResponse> getNotifications(
            @Path("LoginId") long loginId,
            @Path("PeriodEnd") String periodEnd,
            @Path("NumRows") int numRows);


    @PUT("/api/User")
    Observable<Response<Response.Status>> saveUser(@Body SaveUserRequest saveRequest);

    @PUT("/api/User/PutDebtRequest")
    Observable<Response<Response.Status>> putDebtRequest(@Body UserDebtRequest debtRequest);

    @PUT("/api/User/Subscribe/{LoginId}")
    Observable<Response<Response.Status>> updateSubscribe(@Path("LoginId") long loginId, @Body Subscribe subscribe);

    /**
     * This targets the Subscribe/Data path rather than the Subscribe path that updateSubscribe
     * uses.
     */
    @PUT("/api/User/Subscribe/Data/{LoginId}")
    Observable<Response<Response.Status>> updateSubscribeDate(@Path("LoginId") long loginId, @Body ChangeDateSubscribeRequest request);
}
