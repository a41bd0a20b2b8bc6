/*
 * Fakes the feedback API. Subject lists come from a list generated once in the constructor, create
 * and upload return fixed responses, and the remaining endpoints emit null. Every answer goes
 * through MockApi.execute, so the base class's delay and failure settings apply. Both getSubjects
 * overloads read one stored response, which setFeedbackSubjectsResponse replaces for both.
 */
package ru.caltero.general.presentation.model.network;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import retrofit2.http.Body;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.api.FeedbackApi;
import ru.caltero.general.presentation.model.network.data.CountNoViewMessageResponse;
import ru.caltero.general.presentation.model.network.data.CreateFeedbackRequest;
import ru.caltero.general.presentation.model.network.data.CreateFeedbackResponse;
import ru.caltero.general.presentation.model.network.data.FeedbackSubjectsResponse;
import ru.caltero.general.presentation.model.network.data.FeedbackTemplatesRequest;
import ru.caltero.general.presentation.model.network.data.FeedbackTemplatesResponse;
import ru.caltero.general.presentation.model.network.data.FeedbackThemesResponse;
import ru.caltero.general.presentation.model.network.data.MessageListResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SendMessageResponse;
import ru.caltero.general.presentation.model.network.data.UploadAttachmentRequest;

import rx.Observable;

public class MockFeedbackApi extends MockApi implements FeedbackApi {

    private FeedbackSubjectsResponse feedbackSubjectsResponse;

    public MockFeedbackApi() {
        // Five subjects are generated once, so their dates and new-message marks stay fixed for
        // the life of the instance. Both statuses are set to SUCCESS so that execute's FAILED
        // check passes.
        feedbackSubjectsResponse =
                FeedbackSubjectsResponse.builder().data(generateListFeedback(5)).build();
        feedbackSubjectsResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        feedbackSubjectsResponse.setStatus(Response.Status.SUCCESS);
    }

    public void setFeedbackSubjectsResponse(
            FeedbackSubjectsResponse feedbackSubjectsResponse) {
        this.feedbackSubjectsResponse = feedbackSubjectsResponse;
    }

    /**
     * Subject i is dated i days before the moment of generation, so i=0 is now and i=4 is four
     * days back, and the list runs newest first. nextInt(2) yields 0 or 1 at random, so which
     * subjects are marked new differs between instances. A count of zero or less gives an empty
     * list.
     */
    public List<FeedbackSubjectsResponse.Subject> generateListFeedback(int count) {
        List<FeedbackSubjectsResponse.Subject> subjectList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            subjectList.add(FeedbackSubjectsResponse.Subject.builder()
                    .name("Test feedback subject name " + i)
                    .lastMessageTime(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i)))
                    .newMessage(new Random().nextInt(2))
                    .build());
        }

        return subjectList;
    }

    @Override
    public Observable<FeedbackSubjectsResponse> getSubjects(
            @Path("LoginId") long loginId,
            @Path("NumRows") int numRows
    ) {
        // numRows is not applied, so all stored subjects come back whatever limit is requested.
        return execute(feedbackSubjectsResponse);
    }

    @Override public Observable<FeedbackSubjectsResponse> getSubjects(
            @Path("LoginId") long loginId,
            @Path("LastPeriod") String lastPeriod,
            @Path("NumRows") int numRows
    ) {
        // lastPeriod and numRows are both ignored, so this overload returns the same list as the
        // other one.
        return execute(feedbackSubjectsResponse);
    }

    @Override
    public Observable<CreateFeedbackResponse> createFeedback(
            @Path("LoginId") long loginId,
            @Path("AbontentId") String abonentId,

            @Body CreateFeedbackRequest message) {
        // A new response with an empty message id is built on each call. The message is not
        // stored, so getMessages still emits null afterwards.
        return execute(CreateFeedbackResponse.builder().messageId("").build());
    }

    @Override
    public Observable<Response<Response.Status>> uploadAttachment(
            @Path("MsgId") String messageId,
            @Body UploadAttachmentRequest request
    ) {
        // Reports success for any attachment, and the attachment is not kept anywhere.
        return execute(Response.successResponse());
    }

    // region others

    @Override public Observable<MessageListResponse> getMessages(
            @Path("SubjectId") String subjectId
    ) {
        // The endpoints below emit a null item after the delay, so callers must cope with a null
        // response.
        return execute(null);
    }

    @Override public Observable<SendMessageResponse> sendMessage(
            @Path("SubjectId")
                    String parentSubjectId,

            @Path("ParentMessageId")
                    long parentMessageId,

            @Body String message
    ) {
        return execute(null);
    }

    @Override
    public Observable<CountNoViewMessageResponse> getCountOfNoViewMessages(
            @Path("LoginId") long loginId
    ) {
        return execute(null);
    }

    @Override public Observable<CountNoViewMessageResponse> getCountOfFeedbackUnReadMessages(
            @Path("LoginId") long loginId
    ) {
        return execute(null);
    }

    @Override public Observable<FeedbackThemesResponse> getThemes() {
        return execute(null);
    }

    @Override public Observable<FeedbackTemplatesResponse> getThemeTemplates(
            @Path("id") String themesId
    ) {
        return execute(null);
    }

    @Override
    public Observable<FeedbackTemplatesResponse> getThemeTemplatesByCity(
            @Body FeedbackTemplatesRequest request
    ) {
        return execute(null);
    }

    //endregion

}
