/*
 * Serves canned address data. One shared 50-item list answers every level of the city, street,
 * house and flat lookups, whatever ids are passed in. The account-id lookup returns whatever was
 * last set, which is null by default, and the city-codes lookup always emits null. All answers go
 * through MockApi.execute, so they share its delay and forced-failure settings.
 */
package ru.caltero.general.presentation.model.network;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.api.AddressApi;
import ru.caltero.general.presentation.model.network.data.AddressAccountIdsResponse;
import ru.caltero.general.presentation.model.network.data.AddressFieldValuesResponse;
import ru.caltero.general.presentation.model.network.data.Response;

import rx.Observable;

public class MockAddressApi extends MockApi implements AddressApi {

    private AddressFieldValuesResponse mAddressFieldValuesResponse;
    private AddressAccountIdsResponse mAddressAccountIdsResponse;

    public MockAddressApi() {
        List<AddressFieldValuesResponse.AddressField> valuesResponse = new ArrayList<>();
        // Ids run ITEM|0 to ITEM|49 and values run Value 0 to Value 49. An id chosen at one level,
        // such as ITEM|3 for a city, comes back as a path argument to the next lookup, which
        // ignores it.
        for (int i = 0; i < 50; i++) {
            valuesResponse.add(AddressFieldValuesResponse.AddressField.builder()
                    .id("ITEM|" + i)
                    .value("Value " + i)
                    .build());
        }
        AddressFieldValuesResponse response = new AddressFieldValuesResponse();
        // A SUCCESS global status keeps execute from raising an error for this response. The
        // status name is only a text label here.
        response.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        response.setStatus(AddressFieldValuesResponse.Status.SUCCESS);
        response.setStatusName("Вернуть 50 элементов");
        response.setValues(valuesResponse);

        mAddressFieldValuesResponse = response;
    }

    /**
     * The city, city-list, street, house and flat lookups all share this one response, so
     * replacing it changes the answer of all five.
     */
    public void setAddressFieldValuesResponse(AddressFieldValuesResponse addressFieldValuesResponse) {
        mAddressFieldValuesResponse = addressFieldValuesResponse;
    }

    public void setAddressAccountIdsResponse(AddressAccountIdsResponse addressAccountIdsResponse) {
        mAddressAccountIdsResponse = addressAccountIdsResponse;
    }

    @Override public Observable<AddressFieldValuesResponse> getCities(
            @Path("SiteFlag") String siteFlag
    ) {
        return execute(mAddressFieldValuesResponse);
    }

    @Override
    public Observable<AddressFieldValuesResponse> getCityList() {
        return execute(mAddressFieldValuesResponse);
    }

    @Override public Observable<AddressFieldValuesResponse> getStreets(
            @Path("CityId") String cityId
    ) {
        return execute(mAddressFieldValuesResponse);
    }

    @Override public Observable<AddressFieldValuesResponse> getHouses(
            @Path("CityId") String cityId,
            @Path("StreetId") String streetId
    ) {
        return execute(mAddressFieldValuesResponse);
    }

    @Override
    public Observable<AddressFieldValuesResponse> getFlats(
            @Path("CityId") String cityId,
            @Path("StreetId") String streetId,
            @Path("HouseNum") String houseNum
    ) {
        return execute(mAddressFieldValuesResponse);
    }

    @Override public Observable<AddressAccountIdsResponse> getAccountIds(
            @Path("CityId") String cityId,
            @Path("StreetId") String streetId,
            @Path("HouseNum") String houseNum,
            @Path("FlatNum") String flatNum
    ) {
        // Emits null until setAddressAccountIdsResponse has been called.
        return execute(mAddressAccountIdsResponse);
    }

    @Override
    public Observable<AddressFieldValuesResponse> getCitiesCodes() {
        // Unlike the other city lookups, this one does not use the shared list and always emits
        // null.
        return execute(null);
    }
}
