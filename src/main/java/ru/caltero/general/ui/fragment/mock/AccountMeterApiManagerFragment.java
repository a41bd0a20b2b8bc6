package ru.caltero.general.ui.fragment.mock;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.MetersListResponse;
import ru.caltero.general.presentation.model.network.data.Response;

/**
 * Offers meter lists of several sizes for one account, whose code comes in the arguments, so the
 * mock meters belong to the account on screen.
 */
public class AccountMeterApiManagerFragment extends MetersApiManagerFragment {

    private static final String KEY_ACCOUNT_CODE = "AccountMeterApiManagerFragmentKEY_ACCOUNT_CODE";

    public static AccountMeterApiManagerFragment createInstance(String accountCode) {
        AccountMeterApiManagerFragment fragment = new AccountMeterApiManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ACCOUNT_CODE, accountCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requestList = new ArrayList<>();
        String accountCode = getArguments().getString(KEY_ACCOUNT_CODE);

        // The cast assumes every response added below is a MetersListResponse.
        MockableRequest request = new MockableRequest("Результат вызова метода получения списка счетчиков",
                response -> getMockMetersApi().setMetersListResponse((MetersListResponse) response));

        // Counts 1, 3 and 10, then an empty list.
        for (int count : new int[]{1, 3, 10, 0}) {
            request.addResponse(new MockResponse(String.format("Вернуть %s счетчиков", count),
                    getMockMetersApi().successMeterListResponse(accountCode, count)));
        }

        MetersListResponse response = new MetersListResponse();
        response.setStatus(MetersListResponse.Status.FAILED);
        response.setGlobalStatus(Response.GlobalStatus.FAILED);
        request.addResponse(new MockResponse("Что-то пошло не так", response));

        requestList.add(request);

        return requestList;
    }

}
