/*
 * Builds the mock choices for two calls: the account-number lookup for an address and the
 * add-account call. Each choice list becomes a group of radio buttons in the parent fragment.
 * Picking a button passes the chosen canned response to the mock address or accounts API, which
 * stores it.
 */
package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.AddAccountResponse;
import ru.caltero.general.presentation.model.network.data.AddressAccountIdsResponse;
import ru.caltero.general.presentation.model.network.data.Response;

public class AddAccountApiManagerFragment extends AddressAndAccountApiManagerFragment {

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> requests = new ArrayList<>();

        // The setter lambda casts to AddressAccountIdsResponse, so every response added to this
        // request must be of that type or selecting it throws ClassCastException.
        MockableRequest addressAccountIds = new MockableRequest(
                "Результат вызова метода запроса номеров лицевых счетов для выбранного адреса",
                data -> getMockAddressApi().setAddressAccountIdsResponse((AddressAccountIdsResponse) data));
        List<String> addressAccountIdsList = new ArrayList<>();
        // Produces "ACCOUNT_0" to "ACCOUNT_2"; the loop bound is the account count the choice
        // promises.
        for (int i = 0; i < 3; i++) {
            addressAccountIdsList.add("ACCOUNT_" + i);
        }
        AddressAccountIdsResponse addressAccountIdsResponse = new AddressAccountIdsResponse();
        addressAccountIdsResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        addressAccountIdsResponse.setStatus(AddressAccountIdsResponse.Status.SUCCESS);
        addressAccountIdsResponse.setStatusName("Вернуть 3 аккаунта");
        addressAccountIdsResponse.setAccountIds(addressAccountIdsList);
        // The order of addResponse calls fixes each choice's radio button id (0, 1, 2), and the
        // parent looks the response up by that index. On a fresh screen the first entry added is
        // the one clicked by default.
        addressAccountIds.addResponse(new MockResponse("Вернуть 3 аккаунта", addressAccountIdsResponse));

        // A new list is needed here because the first response still holds the previous list
        // object; clearing and reusing it would change the three-account choice too.
        addressAccountIdsList = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            addressAccountIdsList.add("ACCOUNT_" + i);
        }
        addressAccountIdsResponse = new AddressAccountIdsResponse();
        addressAccountIdsResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        addressAccountIdsResponse.setStatus(AddressAccountIdsResponse.Status.SUCCESS);
        addressAccountIdsResponse.setStatusName("Вернуть 1 аккаунт");
        addressAccountIdsResponse.setAccountIds(addressAccountIdsList);
        addressAccountIds.addResponse(new MockResponse("Вернуть 1 аккаунт", addressAccountIdsResponse));

        addressAccountIdsResponse = new AddressAccountIdsResponse();
        addressAccountIdsResponse.setGlobalStatus(Response.GlobalStatus.FAILED);
        addressAccountIdsResponse.setStatus(AddressAccountIdsResponse.Status.FAILED);
        addressAccountIdsResponse.setStatusName("Что-то пошло не так");
        // A failed lookup carries a null account list, so the screen under test sees the failure
        // with no accounts.
        addressAccountIdsResponse.setAccountIds(null);
        addressAccountIds.addResponse(new MockResponse("Что-то пошло не так", addressAccountIdsResponse));

        requests.add(addressAccountIds);

        // The setter lambda casts to AddAccountResponse, so only that type may be added to this
        // request.
        MockableRequest addAccount = new MockableRequest(
                "Результат вызова метода добавления аккаунта",
                data -> getMockAccountsApi().setAddAccountResponse((AddAccountResponse) data));
        AddAccountResponse addAccountResponse = new AddAccountResponse();
        addAccountResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        addAccountResponse.setStatus(AddAccountResponse.Status.SUCCESS);
        addAccountResponse.setStatusName("Аккаунт добавлен");
        addAccount.addResponse(new MockResponse("Аккаунт добавлен", addAccountResponse));

        addAccountResponse = new AddAccountResponse();
        addAccountResponse.setGlobalStatus(Response.GlobalStatus.FAILED);
        addAccountResponse.setStatus(AddAccountResponse.Status.FAILED);
        addAccountResponse.setStatusName("Что-то пошло не так");
        addAccount.addResponse(new MockResponse("Что-то пошло не так", addAccountResponse));

        // The remaining failure choices share GlobalStatus.FAILED and differ only in the specific
        // Status, so each error branch of the add-account flow can be chosen separately.
        addAccountResponse = new AddAccountResponse();
        addAccountResponse.setGlobalStatus(Response.GlobalStatus.FAILED);
        addAccountResponse.setStatus(AddAccountResponse.Status.ALREADY_EXISTS);
        addAccountResponse.setStatusName("Аккаунт уже существует");
        addAccount.addResponse(new MockResponse("Аккаунт уже существует", addAccountResponse));

        addAccountResponse = new AddAccountResponse();
        addAccountResponse.setGlobalStatus(Response.GlobalStatus.FAILED);
        addAccountResponse.setStatus(AddAccountResponse.Status.WRONG_NAME);
        addAccountResponse.setStatusName("Неправильное имя аккаунта");
        addAccount.addResponse(new MockResponse("Неправильное имя аккаунта", addAccountResponse));

        addAccountResponse = new AddAccountResponse();
        addAccountResponse.setGlobalStatus(Response.GlobalStatus.FAILED);
        addAccountResponse.setStatus(AddAccountResponse.Status.NOT_FOUND);
        addAccountResponse.setStatusName("Не найдено");
        addAccount.addResponse(new MockResponse("Не найдено", addAccountResponse));

        requests.add(addAccount);

        return requests;
    }
}
