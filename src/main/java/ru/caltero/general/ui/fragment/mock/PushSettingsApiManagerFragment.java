/*
 * Sets up three separately mockable calls on the shared mock user API: getting subscriptions,
 * updating the time and updating subscriptions. Each request's lambda stores the chosen response
 * through its own setter. The three requests are returned in that order.
 */
package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SubscribeResponse;

public class PushSettingsApiManagerFragment extends UserApiManagerFragment {

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requests = new ArrayList<>();

        MockableRequest request = new MockableRequest(
                "Результат получения сабскрайбов",
                response -> getMockUserApi().setSubscribeResponse((SubscribeResponse) response)
        );

        SubscribeResponse subscribeResponse = new SubscribeResponse();
        subscribeResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        subscribeResponse.setStatus(Response.Status.SUCCESS);
        // The success option carries 7 subscriptions generated by the mock API as its data.
        subscribeResponse.setData(getMockUserApi().getListOfSubscribe(7));
        request.addResponse(new MockResponse("Вывксти 7 успешных подписок", subscribeResponse));

        // A new object is needed because the success instance has already been added as an option,
        // and changing it would alter that option too.
        subscribeResponse = new SubscribeResponse();
        subscribeResponse.setGlobalStatus(Response.GlobalStatus.FAILED);
        subscribeResponse.setStatus(Response.Status.FAILED);
        subscribeResponse.setStatusName("Что-то пошло не так");
        request.addResponse(new MockResponse("Что-то пошло не так", subscribeResponse));

        requests.add(request);

        request = new MockableRequest(
                "Результат обновления времени",
                response -> getMockUserApi().setUpdateDateResponse((Response) response)
        );

        // The two update calls carry no payload, so the Response factory methods supply the plain
        // success and failure objects.
        request.addResponse(new MockResponse("Успех", Response.successResponse()));
        request.addResponse(new MockResponse("Что-то пошло не так", Response.failedResponse()));

        requests.add(request);

        request = new MockableRequest(
                "Результат обновления subscribe",
                response -> getMockUserApi().setUpdateSubscribeResponse((Response) response)
        );

        request.addResponse(new MockResponse("Успех", Response.successResponse()));
        request.addResponse(new MockResponse("Что-то пошло не так", Response.failedResponse()));

        requests.add(request);

        return requests;
    }

}
