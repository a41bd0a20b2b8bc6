package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SignUpResponse;

/**
 * Offers the registration outcomes: with or without an SMS code, or a refusal.
 */
public class SignUpApiManagerFragment extends AuthApiManagerFragment {

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requestList = new ArrayList<>();

        // Every response below must be a SignUpResponse for this cast to succeed.
        MockableRequest request = new MockableRequest("Результат вызова метода регистрации",
                response -> getMockAuthApi().setSignUpResponse((SignUpResponse) response));

        request.addResponse(new MockResponse("Необходимо указать код доступа",
                signUpResponse(Response.GlobalStatus.SUCCESS, SignUpResponse.Status.SUCCESS_WITH_CODE)));
        request.addResponse(new MockResponse("Можно сразу выполнить вход",
                signUpResponse(Response.GlobalStatus.SUCCESS, SignUpResponse.Status.SUCCESS_WITHOUT_CODE)));
        request.addResponse(new MockResponse("Логин недоступен",
                signUpResponse(Response.GlobalStatus.FAILED, SignUpResponse.Status.LOGIN_IS_UNAVAILABLE)));
        request.addResponse(new MockResponse("Что-то пошло не так",
                signUpResponse(Response.GlobalStatus.FAILED, SignUpResponse.Status.FAILED)));

        requestList.add(request);

        return requestList;
    }

    private SignUpResponse signUpResponse(Response.GlobalStatus globalStatus, SignUpResponse.Status status) {
        SignUpResponse response = new SignUpResponse();
        response.setGlobalStatus(globalStatus);
        response.setStatus(status);
        // Registration stores the login and token it gets back, so the successes carry both.
        if (globalStatus == Response.GlobalStatus.SUCCESS) {
            response.setLoginId(1);
            response.setAccessToken("mock_access_token");
        }
        return response;
    }

}
