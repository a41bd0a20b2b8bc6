/*
 * Serves canned meter data to callers of the MetersApi interface without any network access. Three
 * methods hand a stored response to the inherited execute, and the remaining overrides return null
 * directly. Test or setup code swaps the stored responses through the setters, and two public
 * builders produce ready-made successful history and meter-list responses filled with generated
 * entries. The stored fields are plain mutable state shared by every caller of one instance, so a
 * setter call changes what all later requests receive.
 */
package ru.caltero.general.presentation.model.network;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import retrofit2.http.Body;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.api.MetersApi;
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

public class MockMetersApi extends MockApi implements MetersApi {
    /**
     * Stays null until setMetersListResponse is called, and getList passes whatever is here to
     * execute, including null.
     */
    MetersListResponse mMetersListResponse;
    /**
     * Preloaded during construction with a 100-entry successful history, so getHistory has data
     * before any setter is used.
     */
    MeterHistoryResponse mMeterHistoryResponse = successHistoryListResponse(100);
    /**
     * Null until setSaveMeter is called; saveMeterTwoScale then returns this same value for every
     * request.
     */
    Response<Response.Status> mSaveMeter;

    public void setMetersListResponse(MetersListResponse metersListResponse) {
        this.mMetersListResponse = metersListResponse;
    }

    public void setMeterHistoryResponse(MeterHistoryResponse meterHistoryResponse) {
        this.mMeterHistoryResponse = meterHistoryResponse;
    }

    public void setSaveMeter(Response<Response.Status> saveMeter) {
        mSaveMeter = saveMeter;
    }

    @Override
    public Observable<MetersListResponse> getList(@Path("LoginId") final long loginId) {
        // The login id is ignored, so every account receives the same stored list.
        return execute(mMetersListResponse);
    }

    @Override
    public Observable<MeterHistoryResponse> getHistory(@Path("BSPID") String formFcode,
                                                       @Path("RegPointId") String regPointId,
                                                       @Path("DateStart") String startDate,
                                                       @Path("DateEnd") String endDate) {
        // All four path values are ignored, so the returned history depends on neither the
        // registration point nor the date range.
        return execute(mMeterHistoryResponse);
    }

    @Override
    public Observable<Response<Response.Status>> saveMeterTwoScale(final SaveMeterRequest saveMeterRequest) {
        return execute(mSaveMeter);
    }

    /**
     * Builds a successful history in which each entry carries the current time, the loop index as
     * unitValue and a random value from 0 to 9,999,999. For count 3 the unitValues are "0", "1"
     * and "2", and a count of 0 or below leaves the data list empty.
     */
    public MeterHistoryResponse successHistoryListResponse(int count) {
        MeterHistoryResponse meterHistoryResponse = new MeterHistoryResponse();
        {
            meterHistoryResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
            meterHistoryResponse.setStatus(MeterHistoryResponse.Status.SUCCESS);
            ArrayList<MeterHistoryResponse.HistoryInfo> historyInfos = new ArrayList<>();
            meterHistoryResponse.setData(historyInfos);
            // Entries go into the same list object that was handed to setData just above.
            for (int i = 0; i < count; i++)
                historyInfos.add(MeterHistoryResponse.HistoryInfo.builder()
                        .dateValue(new Date()).unitValue(String.valueOf(i))
                        .value(String.valueOf(new Random().nextInt(10000000))).build());
        }
        return meterHistoryResponse;
    }

    /**
     * Builds a successful list of itemCount meters for one abonentCode. For abonentCode "A" and
     * itemCount 2 it yields regPointIds "RegPointId0" and "RegPointId1" and names "Meter 0" and
     * "Meter 1". Item is always 1 and verificationPeriod is empty. Serial numbers are random
     * UUIDs, unitValue is random below 100000 and sumValue is random below 10000, so the contents
     * vary between calls.
     */
    public MetersListResponse successMeterListResponse(String abonentCode, int itemCount) {
        MetersListResponse response = new MetersListResponse();
        response.setStatus(MetersListResponse.Status.SUCCESS);
        response.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        ArrayList<MetersListResponse.AccountMeterInfo> infos = new ArrayList<>();
        response.setData(infos);
        for (int i = 0; i < itemCount; i++)
            infos.add(MetersListResponse.AccountMeterInfo.builder()
                    .regPointId("RegPointId" + i).abonentCode(abonentCode)
                    .item(1).itemName("Meter " + i).dateValue(new Date())
                    .unitValue(String.valueOf(new Random().nextInt(100000)))
                    .sumValue(new Random().nextInt(10000))
                    .serialNum(UUID.randomUUID().toString()).counterType("Type " + i)
                    .verificationPeriod("")
                    .number(String.valueOf(i)).build());
        return response;
    }

    @Override
    public Observable<LegalEntityMeterInfoResponse> getLegalEntityMeterInfo(@Path("BSPID") String formFcode, @Path("LoginId") long loginId, @Path("RegPointId") String regPointId) {
        // Returns null directly rather than going through execute, as each of the overrides below
        // also does.
        return null;
    }

    @Override
    public Observable<MetersListResponse> getListWithTwoScale(long loginId) {
        return null;
    }

    @Override
    public Observable<MeterFlowResponse> getMeterFlow(@Body MeterFlowRequest meterFlowRequest) {
        return null;
    }

    @Override
    public Observable<MeterFlowResponse> getMeterFlowTwoScale(MeterFlowRequest meterFlowRequest) {
        return null;
    }

    @Override
    public Observable<MeterFlowResponse> getLegalEntityMeterFlow(@Body LegalEntityMeterFlowRequest legalEntityMeterFlowRequest) {
        return null;
    }

    @Override
    public Observable<Response<Response.Status>> saveLegalEntityMeter(@Body SaveLegalEntityMeterRequest saveLegalEntityMeterRequest) {
        return null;
    }

    @Override
    public Observable<Response<Response.Status>> saveLegalTUMetersValues(@Body SaveLegalTUMetersValuesRequest saveMetersValuesRequest) {
        return null;
    }
}
