/*
 * Provides success and failure outcomes for saving the user. Choosing one stores it on the shared
 * mock user API with setSaveUserResponse, so the next save call returns it.
 */
package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.Response;

public class SaveUserApiManagerFragment extends UserApiManagerFragment {

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requests = new ArrayList<>();

        MockableRequest request = new MockableRequest(
                "Результат сохранения пользователя",
                response -> {
                    getMockUserApi().setSaveUserResponse((Response) response);
                }
        );

        Response success = new Response();
        success.setStatus(Response.Status.SUCCESS);
        success.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        // Success gets an empty status name, while the failure below carries a message text.
        success.setStatusName("");
        request.addResponse(new MockResponse("Успех", success));

        // A separate object keeps the failure option's statuses from overwriting the success
        // option.
        Response failed = new Response();
        failed.setStatus(Response.Status.FAILED);
        failed.setGlobalStatus(Response.GlobalStatus.FAILED);
        failed.setStatusName("Что-то пошло не так");
        request.addResponse(new MockResponse("Что-то пошло не так", failed));

        requests.add(request);

        return requests;
    }

}
