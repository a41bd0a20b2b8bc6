/*
 * Retrofit endpoints that fetch receipts as RxJava Observables; every argument fills a URL path
 * segment, not a query or body.
 */
package ru.caltero.general.presentation.model.network.api;

import retrofit2.http.GET;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.data.ReceiptsListResponse;
import ru.caltero.general.presentation.model.network.data.ReceiptsWithKKTListResponse;

import rx.Observable;

public interface ReceiptApi {

    /**
     * The dates arrive as preformatted strings; this method does no date formatting of its own.
     */
    @GET("/api/Receipt/{LoginId}/{StartDate}/{EndDate}")
    Observable<ReceiptsListResponse> getReceiptsList(@Path("LoginId") long loginId, @Path("StartDate") String startDate, @Path("EndDate") String endingDate);

    @GET("/api/Receipt/WithKKT/List/{SiteFlag}/{BasketGuid}")
    Observable<ReceiptsWithKKTListResponse> getReceiptsWithKKTList(@Path("SiteFlag") String siteFlag, @Path("BasketGuid") String basketGuid);
}
