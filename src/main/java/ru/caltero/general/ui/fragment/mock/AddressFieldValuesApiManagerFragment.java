/*
 * Offers three canned results for the address-part lookup: fifty values, two values or a failure.
 * Selecting one hands it to the mock address API.
 */
package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.AddressFieldValuesResponse;
import ru.caltero.general.presentation.model.network.data.Response;

public class AddressFieldValuesApiManagerFragment extends AddressAndAccountApiManagerFragment {

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requests = new ArrayList<>();

        // The variable name is kept as is; this request feeds setAddressFieldValuesResponse, and
        // its lambda casts to AddressFieldValuesResponse.
        MockableRequest addressAccountIds = new MockableRequest(
                "Результат вызова метода запроса части адреса",
                data -> getMockAddressApi().setAddressFieldValuesResponse((AddressFieldValuesResponse) data));
        List<AddressFieldValuesResponse.AddressField> addressFieldValuesList = new ArrayList<>();
        // Builds ids "ITEM|0" to "ITEM|49" with matching "Value n" text; fifty entries give a long
        // list to scroll through.
        for (int i = 0; i < 50; i++) {
            addressFieldValuesList.add(AddressFieldValuesResponse.AddressField.builder()
                    .id("ITEM|" + i)
                    .value("Value " + i)
                    .build());
        }
        AddressFieldValuesResponse addressFieldValuesResponse = new AddressFieldValuesResponse();
        addressFieldValuesResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        addressFieldValuesResponse.setStatus(AddressFieldValuesResponse.Status.SUCCESS);
        addressFieldValuesResponse.setStatusName("Вернуть 50 элементов");
        addressFieldValuesResponse.setValues(addressFieldValuesList);
        addressAccountIds.addResponse(new MockResponse("Вернуть 50 элементов", addressFieldValuesResponse));

        // The failure choice sits second, so its radio button id is 1, which is its index in the
        // list.
        addressFieldValuesResponse = new AddressFieldValuesResponse();
        addressFieldValuesResponse.setGlobalStatus(Response.GlobalStatus.FAILED);
        addressFieldValuesResponse.setStatus(AddressFieldValuesResponse.Status.FAILED);
        addressFieldValuesResponse.setStatusName("Что-то пошло не так");
        addressFieldValuesResponse.setValues(null);
        addressAccountIds.addResponse(new MockResponse("Что-то пошло не так", addressFieldValuesResponse));

        // A fresh list keeps the fifty-item response unchanged.
        addressFieldValuesList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            addressFieldValuesList.add(AddressFieldValuesResponse.AddressField.builder()
                    .id("ITEM|" + i)
                    .value("Value " + i)
                    .build());
        }
        addressFieldValuesResponse = new AddressFieldValuesResponse();
        addressFieldValuesResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        addressFieldValuesResponse.setStatus(AddressFieldValuesResponse.Status.SUCCESS);
        addressFieldValuesResponse.setStatusName("Вернуть 2 элементов");
        addressFieldValuesResponse.setValues(addressFieldValuesList);
        // The label differs from the status name set above. When this button is chosen, the parent
        // copies the label into the status name if the response is a Response, so the label is
        // what is finally sent.
        addressAccountIds.addResponse(new MockResponse("Вернуть 2 элемента", addressFieldValuesResponse));

        requests.add(addressAccountIds);

        return requests;
    }
}
