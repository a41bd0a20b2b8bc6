/*
 * Gives the password-change call on the shared mock password API two outcomes, success and
 * failure. Both are plain Response objects, and the chosen one is stored with
 * setReplacePasswordResponse.
 */
package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.Response;

public class PasswordReplaceApiManagerFragment extends PswApiManagerFragment {

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requestList = new ArrayList<>();

        OnResponseSelect responseSelect = response -> {
            getMockPswApi().setReplacePasswordResponse((Response) response);
        };

        MockableRequest request = new MockableRequest("Результат вызова метода изменения пароля", responseSelect);

        String description = "Успешное изменение пароля";
        // Both options set GlobalStatus and Status to the same value, SUCCESS here and FAILED
        // below.
        Response response = new Response();
        response.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        response.setStatus(Response.Status.SUCCESS);
        request.addResponse(new MockResponse(description, response));

        description = "Что-то пошло не так";
        // A new object is created rather than changing the one already added as the success
        // option, which would otherwise turn to FAILED as well.
        response = new Response();
        response.setGlobalStatus(Response.GlobalStatus.FAILED);
        response.setStatus(Response.Status.FAILED);
        request.addResponse(new MockResponse(description, response));

        requestList.add(request);

        return requestList;
    }

}
