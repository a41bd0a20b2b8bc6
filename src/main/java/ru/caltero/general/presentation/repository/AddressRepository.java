/*
 * Loads the choices for each level of an address picker from the address API and maps every
 * response into Address.Field items holding an id and a value. Each lower level is queried with
 * the ids of the levels above it, so the Address passed in must be filled top-down: city, then
 * street, then house. getAccountIds needs all four levels, flat included, to list accounts at that
 * address. The city list and city codes come from separate endpoints but use the same mapping.
 */
package ru.caltero.general.presentation.repository;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.api.AddressApi;
import ru.caltero.general.presentation.model.network.data.AddressAccountIdsResponse;
import ru.caltero.general.presentation.model.network.data.AddressFieldValuesResponse;

import rx.Observable;

public class AddressRepository {

    private ApiProvider mApiProvider;

    public AddressRepository(ApiProvider apiProvider) {
        this.mApiProvider = apiProvider;
    }

    private AddressApi getApi() {
        return mApiProvider.getAddressApi();
    }

    /**
     * Загрузить список значений для поля адреса
     * @param code код города
     */
    public Observable<List<Address.Field>> getValues(String code, Address address, Address.Field.Type type) {
        Observable<AddressFieldValuesResponse> values;
        // code is used only for CITY. STREET needs the chosen city id, HOUSE needs city and
        // street, and FLAT needs city, street and house, so calling a level before the ones above
        // it are set fails on a missing field.
        switch (type) {
            case CITY:
                values = getApi().getCities(code);
                break;
            case STREET:
                values = getApi().getStreets(address.getCity().getId());
                break;
            case HOUSE:
                values = getApi().getHouses(address.getCity().getId(), address.getStreet().getId());
                break;
            case FLAT:
                values = getApi().getFlats(address.getCity().getId(), address.getStreet().getId(), address.getHouse().getId());
                break;
            default:
                // Types outside the four listed send no request; they map a fresh, empty response
                // object instead.
                values = Observable.just(new AddressFieldValuesResponse());
                break;
        }
        return values
                .map(response -> {
                    List<Address.Field> list = new ArrayList<>();
                    // Only id and value are copied from each entry, and the server's order is
                    // kept.
                    for (AddressFieldValuesResponse.AddressField field : response.getValues()) {
                        list.add(Address.Field.builder()
                                .id(field.getId())
                                .value(field.getValue())
                                .build());
                    }
                    return list;
                });
    }

    /**
     * Загрузить список ЛС по адресу
     */
    public Observable<List<String>> getAccountIds(Address address) {
        // Needs the ids of all four levels: city, street, house and flat.
        return getApi().getAccountIds(address.getCity().getId(), address.getStreet().getId(), address.getHouse().getId(), address.getFlat().getId())
                .map(AddressAccountIdsResponse::getAccountIds);
    }

    /**
     * Загрузить список городов
     */
    public Observable<List<Address.Field>> getCityList() {
        return getApi().getCityList()
                .map(response -> {
                    List<Address.Field> list = new ArrayList<>();
                    for (AddressFieldValuesResponse.AddressField field : response.getValues()) {
                        list.add(Address.Field.builder()
                                .id(field.getId())
                                .value(field.getValue())
                                .build());
                    }
                    return list;
                });
    }

    /**
     * Same mapping as getCityList, but reads the city-codes endpoint.
     */
    public Observable<List<Address.Field>> getCitiesCodes() {
        return getApi().getCitiesCodes()
                .map(response -> {
                    List<Address.Field> list = new ArrayList<>();
                    for (AddressFieldValuesResponse.AddressField field : response.getValues()) {
                        list.add(Address.Field.builder()
                                .id(field.getId())
                                .value(field.getValue())
                                .build());
                    }
                    return list;
                });
    }
}
