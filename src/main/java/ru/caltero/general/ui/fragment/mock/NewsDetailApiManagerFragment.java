/*
 * Registers one request for the news-detail call. Choosing an option stores it on the shared mock
 * news API through setNewsDetailResponse. The success option reuses the mock API's own detail
 * data, and the failure is assembled here.
 */
package ru.caltero.general.ui.fragment.mock;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.network.data.NewsDetailResponse;
import ru.caltero.general.presentation.model.network.data.Response;

public class NewsDetailApiManagerFragment extends NewsApiManagerFragment {

    private static final String REQUEST_MESSAGE = "Результат вызова метода получения деталей новостей";

    @Override
    protected List<MockableRequest> getMockableRequests() {
        List<MockableRequest> mockableRequests = new ArrayList<>();

        MockableRequest newsDetailRequest = new MockableRequest(REQUEST_MESSAGE,
                response -> getMockNewsApi().setNewsDetailResponse((NewsDetailResponse) response));
        newsDetailRequest.addResponse(new MockResponse("Успех", getMockNewsApi().getNewsDetail()));
        // The failure starts as an empty builder result. Status, global status and status name are
        // set afterwards, so this option carries a status name, which the success option does not
        // set here.
        NewsDetailResponse failedResponse = NewsDetailResponse.builder().build();
        failedResponse.setStatus(Response.Status.FAILED);
        failedResponse.setGlobalStatus(Response.GlobalStatus.FAILED);
        failedResponse.setStatusName("Что-то пошло не так.");
        newsDetailRequest.addResponse(new MockResponse("Что-то пошло не так", failedResponse));
        mockableRequests.add(newsDetailRequest);

        return mockableRequests;
    }

}
