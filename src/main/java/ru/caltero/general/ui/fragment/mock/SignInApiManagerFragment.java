package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SignInResponse;

/**
 * Offers the sign-in outcomes. The first option, a plain successful sign-in, is the default.
 */
public class SignInApiManagerFragment extends AuthApiManagerFragment {

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requestList = new ArrayList<>();

        // Every response below must be a SignInResponse for this cast to succeed.
        MockableRequest request = new MockableRequest("Результат вызова метода входа",
                response -> getMockAuthApi().setSignInResponse((SignInResponse) response));

        // Outcomes the screen goes on with carry a login, a token and the quiet hours, which
        // sign-in stores.
        request.addResponse(new MockResponse("Вход разрешен",
                signInResponse(Response.GlobalStatus.SUCCESS, SignInResponse.Status.SUCCESS_SIGN_IN)));
        request.addResponse(new MockResponse("Необходимо подтвердить учетную запись",
                signInResponse(Response.GlobalStatus.SUCCESS, SignInResponse.Status.CONFIRM_REQUIRED)));
        request.addResponse(new MockResponse("Необходимо задать новый пароль",
                signInResponse(Response.GlobalStatus.SUCCESS, SignInResponse.Status.CHANGE_PASSWORD_REQUIRED)));

        // Refusals share GlobalStatus.FAILED and differ only in the specific status.
        request.addResponse(new MockResponse("Неверно введен логин",
                signInResponse(Response.GlobalStatus.FAILED, SignInResponse.Status.WRONG_LOGIN)));
        request.addResponse(new MockResponse("Неверно введен пароль",
                signInResponse(Response.GlobalStatus.FAILED, SignInResponse.Status.WRONG_PASSWORD)));
        request.addResponse(new MockResponse("Пользователь является юридическим лицом",
                signInResponse(Response.GlobalStatus.FAILED, SignInResponse.Status.USER_IS_LEGAL_ENTITY)));

        requestList.add(request);

        return requestList;
    }

    private SignInResponse signInResponse(Response.GlobalStatus globalStatus, SignInResponse.Status status) {
        SignInResponse response = new SignInResponse();
        response.setGlobalStatus(globalStatus);
        response.setStatus(status);
        if (globalStatus == Response.GlobalStatus.SUCCESS) {
            response.setLoginId(1);
            response.setAccessToken("mock_access_token");
            response.setTimeBegin("08:00");
            response.setTimeEnd("22:00");
        }
        return response;
    }

}
