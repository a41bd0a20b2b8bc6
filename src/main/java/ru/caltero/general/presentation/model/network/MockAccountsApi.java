/*
 * Stands in for the accounts API with canned responses. Each one is returned through
 * MockApi.execute, so it arrives after the configured delay or is replaced by an error when the
 * exception flag is on. The constructor prebuilds an accounts list of three entries. The rename,
 * delete and add responses stay null until their setters are called. The order, legal-login and
 * installment-info endpoints always emit null. Every endpoint ignores its arguments, so calls
 * never change the stored responses.
 */
package ru.caltero.general.presentation.model.network;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.data.BalanceState;
import ru.caltero.general.presentation.model.data.LegalAccount;
import ru.caltero.general.presentation.model.network.api.AccountsApi;
import ru.caltero.general.presentation.model.network.data.AccountsListResponse;
import ru.caltero.general.presentation.model.network.data.AddAccountRequest;
import ru.caltero.general.presentation.model.network.data.AddAccountResponse;
import ru.caltero.general.presentation.model.network.data.DeleteAccountResponse;
import ru.caltero.general.presentation.model.network.data.LoginLegalAccountRequest;
import ru.caltero.general.presentation.model.network.data.LoginLegalAccountResponse;
import ru.caltero.general.presentation.model.network.data.RassrochkaInfoResponse;
import ru.caltero.general.presentation.model.network.data.RenameAccountResponse;
import ru.caltero.general.presentation.model.network.data.Response;

import rx.Observable;

public class MockAccountsApi extends MockApi implements AccountsApi {

    private AccountsListResponse mAccountsListResponse;
    private RenameAccountResponse mRenameAccountResponse;
    private DeleteAccountResponse mDeleteAccountResponse;
    private AddAccountResponse mAddAccountResponse;

    /**
     * Unlike the other response fields, this one starts as a success response instead of null.
     */
    private Response<Response.Status> addLegalAccountResponse = Response.successResponse();

    public MockAccountsApi() {
        List<AccountsListResponse.AccountPaymentInfo> accountPaymentInfos = new ArrayList<>();
        // saldos and states are indexed in step with the loop counter, so entry 0 is DEBTS with
        // 123.45, entry 1 is CREDIT with -345.54, and entry 2 is INVOICE with 0. Both arrays need
        // at least as many elements as the loop runs.
        float[] saldos = new float[]{123.45f, -345.54f, 0};
        BalanceState[] states = new BalanceState[]{BalanceState.DEBTS, BalanceState.CREDIT, BalanceState.INVOICE};
        for (int i = 0; i < 3; i++) {
            // The abonent fields are the same text for all three entries, so the list describes
            // one abonent with three services. Only the service code, the service name and
            // dogovorId carry the index. In payLastSum, Math.max(i, 1) keeps the divisor at 1 or
            // more, so entry 0 does not divide by zero. Entry 0 gives "123.45", entry 1 gives
            // "-345.54", and entry 2 gives 0/2, which is "0.0".
            accountPaymentInfos.add(AccountsListResponse.AccountPaymentInfo.builder()
                    .abonentId("Abonent Id 0")
                    .abonentCode("Code 0")
                    .abonentAlias("Alias 0")
                    .orderNumber(0)
                    .bspid("TSB")
                    .address("Address 0")
                    .prodCode("Prod Code 0")
                    .prodName("Prod Name 0")
                    .serviceCode("Service Code " + i)
                    .serviceName("Service Name " + i)
                    .dogovorId("Dogovor Id " + i)
                    .saldoState(states[i])
                    .saldoService(saldos[i])
                    .payLastDate(new Date())
                    .payLastSum(String.valueOf(saldos[i] / Math.max(i, 1)))
                    .build());
        }

        mAccountsListResponse = AccountsListResponse.builder()
                .data(accountPaymentInfos)
                .build();
    }

    /**
     * Replaces the list for every later getAccounts call. Passing null makes getAccounts emit
     * null.
     */
    public void setAccountsListResponse(AccountsListResponse accountsListResponse) {
        mAccountsListResponse = accountsListResponse;
    }

    public void setRenameAccountResponse(RenameAccountResponse renameAccountResponse) {
        mRenameAccountResponse = renameAccountResponse;
    }

    public void setDeleteAccountResponse(DeleteAccountResponse deleteAccountResponse) {
        mDeleteAccountResponse = deleteAccountResponse;
    }

    public void setAddAccountResponse(AddAccountResponse addAccountResponse) {
        mAddAccountResponse = addAccountResponse;
    }

    @Override
    public Observable<AccountsListResponse> getAccounts(
            @Path("loginId") long loginId
    ) {
        // loginId is not used, so every login sees the same stored list.
        return execute(mAccountsListResponse);
    }

    @Override public Observable<Response<Response.Status>> putAccountOrder(
            @Path("abonentId")
                    String AbonentId,

            @Body int order
    ) {
        // Emits a null item after the delay, which RxJava 1 allows. The order value is not stored,
        // so the account list keeps its original order.
        return execute(null);
    }

    @Override public Observable<RenameAccountResponse> putAccountAlias(
            @Path("AbonentId")
                    String AbonentId,

            @Body String alias
    ) {
        // Emits null until setRenameAccountResponse has been called. The alias is not written into
        // the account list.
        return execute(mRenameAccountResponse);
    }

    @Override public Observable<DeleteAccountResponse> deleteAccount(
            @Path("AbonentId") String abonentId
    ) {
        return execute(mDeleteAccountResponse);
    }

    @Override public Observable<AddAccountResponse> addAccount(
            @Body AddAccountRequest login
    ) {
        return execute(mAddAccountResponse);
    }

    @Override public Observable<LoginLegalAccountResponse> loginLegalAccount(
            @Body LoginLegalAccountRequest request
    ) {
        return execute(null);
    }

    @Override public Observable<Response<Response.Status>> addLegalAccount(
            @Path("LoginId") long loginId,
            @Body List<LegalAccount> body
    ) {
        // Emits a success response by default. A replacement set with FAILED global status turns
        // this call into an error with that response's status name.
        return execute(addLegalAccountResponse);
    }
    public void setAddLegalAccountResponse(Response<Response.Status> addLegalAccountResponse) {
        this.addLegalAccountResponse = addLegalAccountResponse;
    }

    @Override
    public Observable<RassrochkaInfoResponse> getRassrochkaInfo(@Path("loginId") long loginId) {
        return execute(null);
    }
}
