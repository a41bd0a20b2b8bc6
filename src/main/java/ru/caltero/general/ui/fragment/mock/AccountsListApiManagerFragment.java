/*
 * Builds the set of canned responses for a mock-API control screen. getMockableRequests returns
 * seven MockableRequest entries, one each for the accounts list, feedback list, public-control
 * incidents, user, news, cards and card deletion. Each entry holds labelled MockResponse options
 * and a lambda that casts a response back to its concrete type and stores it in the matching mock
 * API. Every mock comes from SibecoApp's app component through the getters at the bottom, and the
 * delay and exception switches are inherited from AccountsApiManagerFragment. All sample data is
 * built eagerly on each call, so dates and generated items reflect that moment.
 */
package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.BalanceState;
import ru.caltero.general.presentation.model.network.MockFeedbackApi;
import ru.caltero.general.presentation.model.network.MockNewsApi;
import ru.caltero.general.presentation.model.network.MockPayApi;
import ru.caltero.general.presentation.model.network.MockPublicControlApi;
import ru.caltero.general.presentation.model.network.MockUserApi;
import ru.caltero.general.presentation.model.network.data.AccountsListResponse;
import ru.caltero.general.presentation.model.network.data.CardsResponse;
import ru.caltero.general.presentation.model.network.data.FeedbackSubjectsResponse;
import ru.caltero.general.presentation.model.network.data.NewsResponse;
import ru.caltero.general.presentation.model.network.data.PublicControlListResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.UserResponse;

public class AccountsListApiManagerFragment extends AccountsApiManagerFragment {

    /**
     * Builds the list from scratch on every call. For each request, all of its responses are added
     * before the request is appended, and the requests appear in the list in the order they are
     * created below.
     */
    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> list = new ArrayList<>();
        // The lambda looks up the accounts mock only when it runs, not when the request is built.
        // A response of any type other than AccountsListResponse fails the cast with
        // ClassCastException.
        MockableRequest accountsListRequest =
                new MockableRequest("Результат вызова метода получения списка счетов",
                        response -> getMockAccountsApi().setAccountsListResponse((AccountsListResponse) response));
        {
            {
                // Three entries share every abonent field (id, code, alias, order number 0,
                // address, product) and differ only in service, contract, balance state and saldo.
                // The result is one abonent with three service lines.
                List<AccountsListResponse.AccountPaymentInfo> data = new ArrayList<>();
                BalanceState[] states = new BalanceState[]{BalanceState.DEBTS, BalanceState.CREDIT, BalanceState.INVOICE};
                // Paired by index with states: i=0 gives DEBTS with 123.45, i=1 gives CREDIT with
                // -345.54, and i=2 gives INVOICE with 0. payLastSum is String.valueOf of the same
                // float, for example "-345.54" and "0.0".
                float[] saldos = new float[]{123.45F, -345.54F, 0};
                for (int i = 0; i < 3; i++) {
                    // payLastDate is new Date(), the moment this list is built, so it changes
                    // every time getMockableRequests runs.
                    AccountsListResponse.AccountPaymentInfo info = AccountsListResponse.AccountPaymentInfo.builder().abonentId("Abonent Id 0")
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
                            .payLastSum(String.valueOf(saldos[i]))
                            .build();
                    data.add(info);
                }
                accountsListRequest.addResponse(
                        new MockResponse("Вернуть 1 многокомпонентный элемент"
                                , AccountsListResponse.builder()
                                .data(data).build()));
            }

            {
                List<AccountsListResponse.AccountPaymentInfo> data = new ArrayList<>();
                BalanceState[] states = new BalanceState[]{BalanceState.DEBTS, BalanceState.CREDIT, BalanceState.INVOICE};
                float[] saldos = new float[]{123.45F, -345.54F, 0};
                // With a bound of 1, only index 0 of the three-element arrays is read, giving a
                // single DEBTS entry with saldo 123.45.
                for (int i = 0; i < 1; i++) {
                    AccountsListResponse.AccountPaymentInfo info = AccountsListResponse.AccountPaymentInfo.builder()
                            .abonentId("Abonent Id " + i)
                            .abonentCode("Code " + i)
                            .abonentAlias("Alias " + i)
                            .orderNumber(i)
                            .bspid("TSB")
                            .address("Address " + i)
                            .prodCode("Prod Code " + i)
                            .prodName("Prod Name " + i)
                            .serviceCode("Service Code " + i)
                            .serviceName("Service Name " + i)
                            .dogovorId("Dogovor Id " + i)
                            .saldoState(states[i])
                            .saldoService(saldos[i])
                            .payLastDate(new Date())
                            .payLastSum(String.valueOf(saldos[i]))
                            .build();
                    data.add(info);
                }
                accountsListRequest.addResponse(
                        new MockResponse("Вернуть 1 элемента"
                                , AccountsListResponse.builder()
                                .data(data).build()));
            }

            {
                List<AccountsListResponse.AccountPaymentInfo> data = new ArrayList<>();
                // Neither non-zero saldo is positive and the states contain no DEBTS, which
                // matches the fully paid label of this option.
                BalanceState[] states = new BalanceState[]{BalanceState.CREDIT, BalanceState.CREDIT, BalanceState.INVOICE};
                float[] saldos = new float[]{-123.45F, -345.54F, 0};
                // Eight entries cycle through the three-element arrays via i % 3. i=0,3,6 get
                // CREDIT/-123.45, i=1,4,7 get CREDIT/-345.54, and i=2,5 get INVOICE/0. The modulo
                // is what lets the loop bound exceed the array length.
                for (int i = 0; i < 8; i++) {
                    AccountsListResponse.AccountPaymentInfo info = AccountsListResponse.AccountPaymentInfo.builder()
                            .abonentId("Abonent Id " + i)
                            .abonentCode("Code " + i)
                            .abonentAlias("Alias " + i)
                            .orderNumber(i)
                            .bspid("TSB")
                            .address("Address " + i)
                            .prodCode("Prod Code " + i)
                            .prodName("Prod Name " + i)
                            .serviceCode("Service Code " + i)
                            .serviceName("Service Name " + i)
                            .dogovorId("Dogovor Id " + i)
                            .saldoState(states[i % 3])
                            .saldoService(saldos[i % 3])
                            .payLastDate(new Date())
                            .payLastSum(String.valueOf(saldos[i % 3]))
                            .build();
                    data.add(info);
                }
                accountsListRequest.addResponse(
                        new MockResponse("Вернуть 8 элементов, полностью оплаченных"
                                , AccountsListResponse.builder()
                                .data(data).build()));
            }

            {
                List<AccountsListResponse.AccountPaymentInfo> data = new ArrayList<>();
                // Both arrays are four long to match the loop bound of 4, because indexing here is
                // direct, without a modulo. The fourth pair is INVOICE with 554.62.
                BalanceState[] states = new BalanceState[]{BalanceState.DEBTS, BalanceState.CREDIT,
                        BalanceState.INVOICE, BalanceState.INVOICE};
                float[] saldos = new float[]{123.45F, -345.54F, 0, 554.62F};
                for (int i = 0; i < 4; i++) {
                    AccountsListResponse.AccountPaymentInfo info = AccountsListResponse.AccountPaymentInfo.builder()
                            .abonentId("Abonent Id " + i)
                            .abonentCode("Code " + i)
                            .abonentAlias("Alias " + i)
                            .orderNumber(i)
                            .bspid("TSB")
                            .address("Address " + i)
                            .prodCode("Prod Code " + i)
                            .prodName("Prod Name " + i)
                            .serviceCode("Service Code " + i)
                            .serviceName("Service Name " + i)
                            .dogovorId("Dogovor Id " + i)
                            .saldoState(states[i])
                            .saldoService(saldos[i])
                            .payLastDate(new Date())
                            .payLastSum(String.valueOf(saldos[i]))
                            .build();
                    data.add(info);
                }
                accountsListRequest.addResponse(
                        new MockResponse("Вернуть 4 элемента"
                                , AccountsListResponse.builder()
                                .data(data).build()));
            }

            {
                // data is set to an empty list rather than left to the builder, giving the
                // no-accounts case.
                List<AccountsListResponse.AccountPaymentInfo> data = new ArrayList<>();
                accountsListRequest.addResponse(
                        new MockResponse("Ни одного счета"
                                , AccountsListResponse.builder()
                                .data(data).build()));
            }
        }
        list.add(accountsListRequest);

        // Feedback items come from MockFeedbackApi.generateListFeedback and are generated here,
        // when the list is built, not when an option is applied.
        MockableRequest feedbackListRequest =
                new MockableRequest("Результат получения списка обращений",
                        response -> getMockFeedbackApi().setFeedbackSubjectsResponse((FeedbackSubjectsResponse) response));
        feedbackListRequest.addResponse(
                new MockResponse("Вернуть 10 элеменотв"
                        , FeedbackSubjectsResponse.builder()
                        .data(getMockFeedbackApi().generateListFeedback(10)).build()));

        feedbackListRequest.addResponse(
                new MockResponse("Вернуть 5 элеменотв"
                        , FeedbackSubjectsResponse.builder()
                        .data(getMockFeedbackApi().generateListFeedback(5)).build()));

        // This failure response is built by hand from an empty builder result, with global status,
        // status and status name all set. The cards request below uses Response.failedResponse
        // instead.
        FeedbackSubjectsResponse failedResponse = FeedbackSubjectsResponse.builder().build();
        failedResponse.setGlobalStatus(Response.GlobalStatus.FAILED);
        failedResponse.setStatusName("Что-то пошло не так");
        failedResponse.setStatus(Response.Status.FAILED);
        feedbackListRequest.addResponse(
                new MockResponse("Что-то пошло не так"
                        , failedResponse));
        list.add(feedbackListRequest);

        // Same three-option shape as the feedback request: 10 and 5 generated incidents, then a
        // hand-built failure whose cast target is PublicControlListResponse.
        MockableRequest incidentsListRequest =
                new MockableRequest("Результат получения списка инцидентов " +
                        "в народном контроле",
                        response -> getMockPublicControlApi().setPublicControlListResponse(((PublicControlListResponse) response)));
        incidentsListRequest.addResponse(
                new MockResponse("Вернуть 10 элеменотв"
                        , PublicControlListResponse.builder()
                        .data(getMockPublicControlApi().generateListIncidents(10)).build()));

        incidentsListRequest.addResponse(
                new MockResponse("Вернуть 5 элеменотв"
                        , PublicControlListResponse.builder()
                        .data(getMockPublicControlApi().generateListIncidents(5)).build()));

        PublicControlListResponse failedResponse1 = PublicControlListResponse.builder().build();
        failedResponse1.setGlobalStatus(Response.GlobalStatus.FAILED);
        failedResponse1.setStatusName("Что-то пошло не так");
        failedResponse1.setStatus(Response.Status.FAILED);
        incidentsListRequest.addResponse(
                new MockResponse("Что-то пошло не так"
                        , failedResponse1));
        list.add(incidentsListRequest);

        // The user mock supplies both the success and the error response itself, so this request
        // adds no data of its own.
        MockableRequest userRequest = new MockableRequest("Результат метода получения юзера",
                response -> getMockUserApi().setUserResponse(((UserResponse) response)));
        userRequest.addResponse(
                new MockResponse("Успех", getMockUserApi().getSuccessUserResponse()));
        userRequest.addResponse(
                new MockResponse("Что-то пошло не так"
                        , getMockUserApi().getErrorUserResponse()));
        list.add(userRequest);

        // News goes through the private getNewsApi helper. The counts 4, 100 and 0 go to
        // MockNewsApi.getNewsResponse, and 0 covers the empty feed.
        MockableRequest newsRequest = new MockableRequest("Результат метода загрузки новостей",
                response -> getNewsApi().setNewsResponse(((NewsResponse) response)));
        newsRequest.addResponse(
                new MockResponse("Вернуть 4 элемента", getNewsApi().getNewsResponse(4)));
        newsRequest.addResponse(
                new MockResponse("Вернуть 100 элемента", getNewsApi().getNewsResponse(100)));
        newsRequest.addResponse(
                new MockResponse("Ни одного элемента", getNewsApi().getNewsResponse(0)));

        // A separate failure object of the news type is needed because the news lambda casts to
        // NewsResponse. A feedback or incidents failure would fail that cast.
        NewsResponse failedResponse2 = NewsResponse.builder().build();
        failedResponse2.setGlobalStatus(Response.GlobalStatus.FAILED);
        failedResponse2.setStatusName("Что-то пошло не так");
        failedResponse2.setStatus(Response.Status.FAILED);
        newsRequest.addResponse(
                new MockResponse("Вернуть ошибку"
                        , failedResponse2));
        list.add(newsRequest);

        MockableRequest cardsRequest = new MockableRequest(
                "Результат выполнения метода на получение списка карт",
                response -> getMockPayApi().setCardsResponse(((CardsResponse) response)));

        // Each option gets its own new CardsResponse, which is passed to MockPayApi.addCards with
        // a count of 10, 3 or 0. The three options therefore do not share one object.
        CardsResponse cardsResponseFull = new CardsResponse();
        getMockPayApi().addCards(cardsResponseFull, 10);
        cardsRequest.addResponse(new MockResponse("Вернуть 10 карт", cardsResponseFull));

        CardsResponse cardsResponseFull3 = new CardsResponse();
        getMockPayApi().addCards(cardsResponseFull3, 3);
        cardsRequest.addResponse(new MockResponse("Вернуть 3 карт", cardsResponseFull3));

        CardsResponse cardsResponse0 = new CardsResponse();
        getMockPayApi().addCards(cardsResponse0, 0);
        cardsRequest.addResponse(new MockResponse("Вернуть 0 карт", cardsResponse0));

        // Here the failure goes through Response.failedResponse on a fresh CardsResponse instead
        // of setting status fields by hand.
        cardsRequest.addResponse(new MockResponse("Что-то пошло не так",
                Response.failedResponse(new CardsResponse())));
        list.add(cardsRequest);

        // Card deletion has no payload type, so the lambda casts to the base Response. Its options
        // are the plain Response.successResponse and Response.failedResponse factories.
        MockableRequest deleteCardReuqest = new MockableRequest(
                "Результат выполнения метода удаления карты",
                response -> getMockPayApi().setDeleteCardResponse(((Response) response)));
        deleteCardReuqest.addResponse(new MockResponse("Успех", Response.successResponse()));
        deleteCardReuqest.addResponse(new MockResponse("Что-то пошло не так", Response.failedResponse()));
        list.add(deleteCardReuqest);


        // Callers get the freshly built list; nothing is kept in a field.
        return list;
    }


    /**
     * Unlike the three getters in AccountsApiManagerFragment, the news, pay and user mocks are not
     * reached by the inherited setDelay and setThrowInternalException. Those switches therefore do
     * not affect these three mocks.
     */
    private MockNewsApi getNewsApi(){
        return SibecoApp.getAppComponent().getMockNewsApi();
    }

    /**
     * Same body as the inherited getter. Both return whatever instance the app component provides.
     */
    @Override
    public MockFeedbackApi getMockFeedbackApi() {
        return SibecoApp.getAppComponent().getMockFeedbackApi();
    }

    /**
     * Same body as the inherited getter, returning the component's public-control mock on each
     * call.
     */
    @Override
    public MockPublicControlApi getMockPublicControlApi() {
        return SibecoApp.getAppComponent().getMockPublicControlApi();
    }

    /**
     * Private, used only by the cards and delete-card requests. It is fetched from the app
     * component on every call like the other getters.
     */
    private MockPayApi getMockPayApi(){
        return SibecoApp.getAppComponent().getMockPayApi();
    }

    /**
     * Public, unlike the news and pay getters, and used here both to read the prepared user
     * responses and to set the chosen one.
     */
    public MockUserApi getMockUserApi() {
        return SibecoApp.getAppComponent().getMockUserApi();
    }
}
