/*
 * Offers two outcomes for the new-card URL call on the shared mock pay API. Success comes from the
 * mock API itself, and failure is Response.failedResponse applied to an empty NewCardResponse.
 * Choosing one stores it with setNewCardResponse.
 */
package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.NewCardResponse;
import ru.caltero.general.presentation.model.network.data.Response;

public class NewCardApiManagerFragment extends PayApiManagerFragment {

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requests = new ArrayList<>();

        MockableRequest request = new MockableRequest(
                "Результат метода получение урла",
                response -> getMockPayApi().setNewCardResponse((NewCardResponse) response)
        );

        request.addResponse(new MockResponse("Успех", getMockPayApi().getSuccessNewCardRequest()));
        request.addResponse(new MockResponse("Что-то пошло не так", Response.failedResponse(new NewCardResponse())));

        requests.add(request);
        return requests;
    }
}
