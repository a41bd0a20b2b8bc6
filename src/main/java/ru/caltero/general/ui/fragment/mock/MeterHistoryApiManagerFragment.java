/*
 * Builds the mock options for the meter-history call as one request on the shared mock meters API;
 * choosing an option stores it with setMeterHistoryResponse, so later history calls get that
 * response. Options are added in a fixed order: 100 items, twenty lists of 0 to 95 items, another
 * empty list, then a failure.
 */
package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.MeterHistoryResponse;
import ru.caltero.general.presentation.model.network.data.Response;

public class MeterHistoryApiManagerFragment extends MetersApiManagerFragment {

    private static final String REQUEST_MESSAGE = "Результат вызова метода получения истории для счетчика";

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requestList = new ArrayList<>();

        // The cast means every response added to this request must be a MeterHistoryResponse.
        OnResponseSelect responseSelect = response -> {
            getMockMetersApi().setMeterHistoryResponse((MeterHistoryResponse) response);
        };

        MockableRequest request = new MockableRequest(REQUEST_MESSAGE, responseSelect);
        String description = "Вернуть 100 пункотв истории";
        MeterHistoryResponse response = getMockMetersApi().successHistoryListResponse(100);
        request.addResponse(new MockResponse(description, response));

        // i from 0 to 19 gives sizes 0, 5, 10 … 95, so i = 0 already adds an empty list before the
        // one below.
        for (int i = 0; i < 20; i++) {
            description = String.format("Вернуть %s пункта истории", i * 5);
            response = getMockMetersApi().successHistoryListResponse(i * 5);
            request.addResponse(new MockResponse(description, response));
        }

        description = "Загрузить 0 пункотв истории";
        response = getMockMetersApi().successHistoryListResponse(0);
        request.addResponse(new MockResponse(description, response));

        // The failure is built by hand with both status fields set to FAILED and no history data.
        description = "Что-то пошло не так";
        response = new MeterHistoryResponse();
        response.setStatus(MeterHistoryResponse.Status.FAILED);
        response.setGlobalStatus(Response.GlobalStatus.FAILED);
        request.addResponse(new MockResponse(description, response));

        requestList.add(request);

        return requestList;
    }

}
