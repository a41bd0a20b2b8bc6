/*
 * Pages through news for a login, loads one item's content, counts unviewed items and marks all
 * items as read. A list request with only NumRows looks like /api/News/42/20 for login 42 and 20
 * rows, and the overload with PeriodEnd inserts that segment before NumRows.
 */
package ru.caltero.general.presentation.model.network.api;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.data.CountNoViewMessageResponse;
import ru.caltero.general.presentation.model.network.data.NewsDetailResponse;
import ru.caltero.general.presentation.model.network.data.NewsResponse;
import ru.caltero.general.presentation.model.network.data.Response;

import rx.Observable;

public interface NewsApi {

    @GET("/api/News/{LoginId}/{NumRows}")
    Observable<NewsResponse> getNewsList(@Path("LoginId") long loginId, @Path("NumRows") int numRows);

    @GET("/api/News/{LoginId}/{PeriodEnd}/{NumRows}")
    Observable<NewsResponse> getNewsList(@Path("LoginId") long loginId, @Path("PeriodEnd") String periodEnd, @Path("NumRows") int numRows);

    @GET("/api/News/Content/{LoginId}/{NewsId}")
    Observable<NewsDetailResponse> getNewsDetail(@Path("LoginId") long loginId, @Path("NewsId") long newsId);

    @GET("/api/News/New/{LoginId}")
    Observable<CountNoViewMessageResponse> getCountNotViewMessages(@Path("LoginId") long loginId);

    /**
     * A PUT with no body, so the login in the path is its only argument.
     */
    @PUT("/api/News/Read/{LoginId}")
    Observable<Response<Response.Status>> setAllNewsAsRead(@Path("LoginId") long loginId);
}
