/*
 * Supplies fixed news data for the NewsApi interface. A four-item news list and one detail article
 * are built when the instance is created. The list and detail methods hand these stored objects to
 * the inherited execute whatever their arguments. Setters replace the stored objects for later
 * calls, while the unread-count and mark-all-read methods pass null to execute.
 */
package ru.caltero.general.presentation.model.network;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.api.NewsApi;
import ru.caltero.general.presentation.model.network.data.CountNoViewMessageResponse;
import ru.caltero.general.presentation.model.network.data.NewsDetailResponse;
import ru.caltero.general.presentation.model.network.data.NewsResponse;
import ru.caltero.general.presentation.model.network.data.Response;

import rx.Observable;

public class MockNewsApi extends MockApi implements NewsApi {
    /**
     * Both initializers call builder methods that read no instance fields, so they do not depend
     * on the order in which fields are set up.
     */
    NewsResponse newsResponse = getNewsResponse(4);
    NewsDetailResponse newsDetailResponse = getNewsDetail();

    public void setNewsDetailResponse(NewsDetailResponse newsDetailResponse) {
        this.newsDetailResponse = newsDetailResponse;
    }

    public void setNewsResponse(NewsResponse newsResponse) {
        this.newsResponse = newsResponse;
    }

    /**
     * Returns a detail with id 0, no image and a fixed two-paragraph text separated by a blank
     * line.
     */
    public NewsDetailResponse getNewsDetail() {
        return NewsDetailResponse.builder().newsId(0).content("Повседневная практика показывает, что начало повседневной работы по формированию позиции способствует подготовки и реализации форм развития. Значимость этих проблем настолько очевидна, что постоянное информационно-пропагандистское обеспечение нашей деятельности позволяет выполнять важные задания по разработке направлений прогрессивного развития. Идейные соображения высшего порядка, а также сложившаяся структура организации влечет за собой процесс внедрения и модернизации систем массового участия. Задача организации, в особенности же дальнейшее развитие различных форм деятельности позволяет выполнять важные задания по разработке новых предложений.\n" +
                "\n" +
                "Значимость этих проблем настолько очевидна, что начало повседневной работы по формированию позиции влечет за собой процесс внедрения и модернизации систем массового участия. Равным образом дальнейшее развитие различных форм деятельности способствует подготовки и реализации соответствующий условий активизации. С другой стороны сложившаяся структура организации способствует подготовки и реализации новых предложений. Повседневная практика показывает, что новая модель организационной деятельности представляет собой интересный эксперимент проверки соответствующий условий активизации.")
                .isImageExisting(false)
                .build();
    }

    /**
     * Creates count items with ids 0 to count-1, each dated i days before now. For count 4 the
     * dates are today and 1, 2 and 3 days ago, so newer items come first. Only data is set on the
     * returned response.
     */
    public NewsResponse getNewsResponse(int count) {
        List<NewsResponse.NewsData> responses = new ArrayList<>();
        for (int i = 0; i < count; i++)
            responses.add(NewsResponse.NewsData.builder().newsId(i).title("News Title " + i)
                    .dateCreated(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i))).build());
        return NewsResponse.builder().data(responses).build();
    }

    @Override
    public Observable<NewsResponse> getNewsList(@Path("LoginId") long loginId, @Path("NumRows") int count) {
        // The requested row count is not applied, so the whole stored list comes back.
        return execute(newsResponse);
    }

    @Override
    public Observable<NewsResponse> getNewsList(@Path("LoginId") long loginId, @Path("PeriodEnd") String dateFrom, @Path("NumRows") int count) {
        // Returns the same stored list as the other overload, so the PeriodEnd value filters
        // nothing.
        return execute(newsResponse);
    }

    @Override
    public Observable<NewsDetailResponse> getNewsDetail(@Path("LoginId") long loginId, @Path("NewsId") long newsId) {
        return execute(newsDetailResponse);
    }

    @Override
    public Observable<CountNoViewMessageResponse> getCountNotViewMessages(@Path("LoginId") long loginId) {
        return execute(null);
    }

    @Override
    public Observable<Response<Response.Status>> setAllNewsAsRead(@Path("LoginId") long loginId) {
        return execute(null);
    }
}
