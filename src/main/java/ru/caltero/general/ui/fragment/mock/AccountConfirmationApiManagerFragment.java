/*
 * Builds the mock outcomes a tester can pick for two calls of the account confirmation screen:
 * checking the SMS code and sending a new one. Each MockableRequest pairs a label with a setter
 * that casts the picked response and hands it to the mock auth API, so every response added to a
 * request must be of the type its setter casts to. The confirm options are one success carrying a
 * login and token and three failures built by failedConfirmResponse.
 */
package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.AccountConfirmationResponse;
import ru.caltero.general.presentation.model.network.data.RequestCodeResponse;
import ru.caltero.general.presentation.model.network.data.Response;

/**
 * Offers the outcomes of confirming the SMS code and of asking for a new code.
 */
public class AccountConfirmationApiManagerFragment extends AuthApiManagerFragment {

    /**
     * Builds a new list on each call, with the confirmation request first and the resend request
     * second; each option is a MockResponse made of a label and a ready response object.
     */
    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requestList = new ArrayList<>();

        // The setter casts to AccountConfirmationResponse, so only that type may be added to this
        // request.
        MockableRequest confirmRequest = new MockableRequest("Результат вызова метода подтверждения кода",
                response -> getMockAuthApi().setAccountConfirmResponse((AccountConfirmationResponse) response));

        // Confirmation stores the login and token it gets back, so the success carries both.
        AccountConfirmationResponse confirmResponse = new AccountConfirmationResponse();
        confirmResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        confirmResponse.setStatus(AccountConfirmationResponse.Status.SUCCESS);
        confirmResponse.setLoginId(1);
        confirmResponse.setAccessToken("mock_access_token");
        confirmRequest.addResponse(new MockResponse("Код подтвержден", confirmResponse));

        // The three failures differ only in their specific status.
        confirmRequest.addResponse(new MockResponse("Неверный код",
                failedConfirmResponse(AccountConfirmationResponse.Status.WRONG_CODE)));
        confirmRequest.addResponse(new MockResponse("Пользователь не найден",
                failedConfirmResponse(AccountConfirmationResponse.Status.USER_NOT_FOUND)));
        confirmRequest.addResponse(new MockResponse("Превышено число попыток",
                failedConfirmResponse(AccountConfirmationResponse.Status.RETRY_OVERFLOW)));

        requestList.add(confirmRequest);

        MockableRequest requestCodeRequest = new MockableRequest("Результат вызова метода повторной отправки кода",
                response -> getMockAuthApi().setRequestCodeResponse((RequestCodeResponse) response));

        RequestCodeResponse requestCodeResponse = new RequestCodeResponse();
        requestCodeResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        requestCodeResponse.setStatus(RequestCodeResponse.Status.SUCCESSFUL);
        requestCodeRequest.addResponse(new MockResponse("Код отправлен", requestCodeResponse));

        // A new object rather than a change to the one above, because that one is already held by
        // the success option and would be altered too.
        requestCodeResponse = new RequestCodeResponse();
        requestCodeResponse.setGlobalStatus(Response.GlobalStatus.FAILED);
        requestCodeResponse.setStatus(RequestCodeResponse.Status.FAILED);
        requestCodeRequest.addResponse(new MockResponse("Что-то пошло не так", requestCodeResponse));

        requestList.add(requestCodeRequest);

        return requestList;
    }

    /**
     * Gives a fresh response with GlobalStatus.FAILED and the given status, leaving login and
     * token unset.
     */
    private AccountConfirmationResponse failedConfirmResponse(AccountConfirmationResponse.Status status) {
        AccountConfirmationResponse response = new AccountConfirmationResponse();
        response.setGlobalStatus(Response.GlobalStatus.FAILED);
        response.setStatus(status);
        return response;
    }

}
