/*
 * Walks an address hierarchy one level at a time. Each call takes the ids chosen at the earlier
 * levels (city, then street, then house) and returns the values for the next level, and the last
 * call turns a full address into account ids. Path values are URL-encoded by Retrofit, so a house
 * number containing a slash reaches the server as %2F inside one segment instead of splitting the
 * path.
 */
package ru.caltero.general.presentation.model.network.api;

import retrofit2.http.GET;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.data.AddressAccountIdsResponse;
import ru.caltero.general.presentation.model.network.data.AddressFieldValuesResponse;

import rx.Observable;

public interface AddressApi {

    @GET("/api/address/City/{SiteFlag}")
    Observable<AddressFieldValuesResponse> getCities(@Path("SiteFlag") String siteFlag);

    @GET("/api/address/{CityId}/")
    Observable<AddressFieldValuesResponse> getStreets(@Path("CityId") String cityId);

    @GET("/api/address/{CityId}//{StreetId}")
    Observable<AddressFieldValuesResponse> getHouses(@Path("CityId") String cityId, @Path("StreetId") String streetId);

    @GET("/api/address/{CityId}//{StreetId}/{HouseNum}")
    Observable<AddressFieldValuesResponse> getFlats(@Path("CityId") String cityId, @Path("StreetId") String streetId, @Path("HouseNum") String houseNum);

    @GET("/api/address/fnums/{CityId}/{StreetId}/{HouseNum}/{FlatNum}")
    Observable<AddressAccountIdsResponse> getAccountIds(@Path("CityId") String cityId, @Path("StreetId") String streetId, @Path("HouseNum") String houseNum, @Path("FlatNum") String flatNum);

    @GET("/api/address/CityList")
    Observable<AddressFieldValuesResponse> getCityList();

    @GET("/api/address/CalteroCode")
    Observable<AddressFieldValuesResponse> getCitiesCodes();
}
