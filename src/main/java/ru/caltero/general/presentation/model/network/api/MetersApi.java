/*
 * Reads meter lists, flow values and history, and saves readings, with separate endpoints for
 * single-scale, two-scale and legal-entity meters. Flow lookups and saves use PUT with a request
 * object in the body, while lists, history and legal meter info take their keys in the path. The
 * save calls return only a Response status.
 */
package ru.caltero.general.presentation.model.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.data.LegalEntityMeterFlowRequest;
import ru.caltero.general.presentation.model.network.data.LegalEntityMeterInfoResponse;
import ru.caltero.general.presentation.model.network.data.MeterFlowRequest;
import ru.caltero.general.presentation.model.network.data.MeterFlowResponse;
import ru.caltero.general.presentation.model.network.data.MeterHistoryResponse;
import ru.caltero.general.presentation.model.network.data.MetersListResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SaveLegalEntityMeterRequest;
import ru.caltero.general.presentation.model.network.data.SaveLegalTUMetersValuesRequest;
import ru.caltero.general.presentation.model.network.data.SaveMeterRequest;

import rx.Observable;

public interface MetersApi {

    @GET("/api/IPU/TUList/{LoginId}")
    Observable<MetersListResponse> getList(@Path("LoginId") long loginId);

    @GET("/api/IPU/TUList/WithTwoScale/{LoginId}")
    Observable<MetersListResponse> getListWithTwoScale(@Path("LoginId") long loginId);

    /**
     * Although it reads data, this is a PUT, because the request object travels in the body and
     * Retrofit rejects a body on a GET.
     */
    @PUT("/api/IPU/rval")
    Observable<MeterFlowResponse> getMeterFlow(@Body MeterFlowRequest meterFlowRequest);

    @PUT("/api/IPU/Legal/rval")
    Observable<MeterFlowResponse> getLegalEntityMeterFlow(@Body LegalEntityMeterFlowRequest meterFlowRequest);

    /**
     * The dates go into path segments as given and are URL-encoded by Retrofit, so their text
     * format must match what the server parses, and a date written with slashes becomes %2F inside
     * one segment.
     */
    @GET("/api/IPU/HistoryWithTwoScale/{AbonentId}/{RegPointId}/{DateStart}/{DateEnd}")
    Observable<MeterHistoryResponse> getHistory(@Path("AbonentId") String accountId, @Path("RegPointId") String regPointId, @Path("DateStart") String startPeriod, @Path("DateEnd") String endPeriod);

    @PUT("/api/IPU/rval/twoScale")
    Observable<MeterFlowResponse> getMeterFlowTwoScale(@Body MeterFlowRequest meterFlowRequest);

    @PUT("/api/IPU/Legal/Save")
    Observable<Response<Response.Status>> saveLegalTUMetersValues(@Body SaveLegalTUMetersValuesRequest saveMetersValuesRequest);

    @PUT("/api/IPU/Legal")
    Observable<Response<Response.Status>> saveLegalEntityMeter(@Body SaveLegalEntityMeterRequest meterFlowRequest);

    /**
     * BSPID, LoginId and RegPointId together select one legal-entity meter.
     */
    @GET("/api/IPU/Legal/{BSPID}/{LoginId}/{RegPointId}")
    Observable<LegalEntityMeterInfoResponse> getLegalEntityMeterInfo(@Path("BSPID") String bspId, @Path("LoginId") long loginId, @Path("RegPointId") String regPointId);

    @PUT("/api/IPU/TwoScale")
    Observable<Response<Response.Status>> saveMeterTwoScale(@Body SaveMeterRequest saveMeterRequest);
}
