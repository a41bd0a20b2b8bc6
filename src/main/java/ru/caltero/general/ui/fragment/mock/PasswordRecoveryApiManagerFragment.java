/*
 * Defines the outcomes for password recovery on the shared mock auth API: success, login not found
 * and another error. Choosing one stores it with setPasswordRecoveryResponse, so later recovery
 * calls return it.
 */
package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.PasswordRecoveryResponse;
import ru.caltero.general.presentation.model.network.data.Response;

public class PasswordRecoveryApiManagerFragment extends AuthApiManagerFragment {

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requestList = new ArrayList<>();

        // The cast requires every option added to this request to be a PasswordRecoveryResponse.
        OnResponseSelect responseSelect = response -> {
            getMockAuthApi().setPasswordRecoveryResponse((PasswordRecoveryResponse) response);
        };

        MockableRequest request = new MockableRequest("Результат вызова метода восстановления пароля", responseSelect);

        String description = "Успешное восстановление пароля";
        PasswordRecoveryResponse response = new PasswordRecoveryResponse();
        // Success needs both GlobalStatus and Status set to SUCCESS.
        response.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        response.setStatus(PasswordRecoveryResponse.Status.SUCCESS);
        request.addResponse(new MockResponse(description, response));

        // This option differs from the generic error only by Status LOGIN_NOT_FOUND. Both set
        // GlobalStatus FAILED, so code can tell them apart only by Status.
        description = "Пользователь не найден";
        response = new PasswordRecoveryResponse();
        response.setGlobalStatus(Response.GlobalStatus.FAILED);
        response.setStatus(PasswordRecoveryResponse.Status.LOGIN_NOT_FOUND);
        request.addResponse(new MockResponse(description, response));

        description = "Другая ошибка";
        response = new PasswordRecoveryResponse();
        response.setGlobalStatus(Response.GlobalStatus.FAILED);
        response.setStatus(PasswordRecoveryResponse.Status.FAILED);
        request.addResponse(new MockResponse(description, response));

        requestList.add(request);

        return requestList;
    }

}
