/*
 * Covers the feedback channel: loading themes and their templates, opening a feedback subject for
 * an account, attaching files to a message, paging through subjects, reading and replying to
 * messages, and counting unviewed or unread ones. Creating feedback and uploading an attachment
 * are separate requests, and the upload is keyed by a message id in the path. Subjects are
 * requested in pages whose size is the NumRows segment.
 */
package ru.caltero.general.presentation.model.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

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

public interface FeedbackApi {

    @GET("/api/Feedback/DistThemes")
    Observable<FeedbackThemesResponse> getThemes();

    /**
     * Templates can be fetched two ways: by a subject id in the path with GET, or by posting a
     * request object to the same path without the id.
     */
    @GET("/api/Feedback/DistTemplates/{id}")
    Observable<FeedbackTemplatesResponse> getThemeTemplates(@Path("id") String subjectId);

    @POST("/api/Feedback/DistTemplates")
    Observable<FeedbackTemplatesResponse> getThemeTemplatesByCity(@Body FeedbackTemplatesRequest request);

    @POST("/api/Feedback/SubjectCity/{LoginId}/{AbonentId}")
    Observable<CreateFeedbackResponse> createFeedback(@Path("LoginId") long LoginId, @Path("AbonentId") String abonentId, @Body CreateFeedbackRequest request);

    @POST("/api/Feedback/File/{MsgId}")
    Observable<Response<Response.Status>> uploadAttachment(@Path("MsgId") String msgId, @Body UploadAttachmentRequest request);

    /**
     * Loads subjects with only a row count, e.g. loginId 42 and numRows 20 give
     * /api/Feedback/subjects/42/20; the overload below inserts LastPeriod between those two
     * segments.
     */
    @GET("/api/Feedback/subjects/{LoginId}/{NumRows}")
    Observable<FeedbackSubjectsResponse> getSubjects(@Path("LoginId") long loginId, @Path("NumRows") int numRows);

    @GET("/api/Feedback/subjects/{LoginId}/{LastPeriod}/{NumRows}")
    Observable<FeedbackSubjectsResponse> getSubjects(@Path("LoginId") long loginId, @Path("LastPeriod") String lastPeriod, @Path("NumRows") int numRows);

    @GET("/api/Feedback/Msg/{SubjectId}")
    Observable<MessageListResponse> getMessages(@Path("SubjectId") String subjectId);

    /**
     * ParentMessageId names the message being answered, and the reply text is the raw body string.
     */
    @POST("/api/Feedback/Msg/{SubjectId}/{ParentMessageId}")
    Observable<SendMessageResponse> sendMessage(@Path("SubjectId") String subjectId, @Path("ParentMessageId") long parentMessageId, @Body String message);

    @GET("/api/NCon/feedback/MsgNoView/{LoginId}")
    Observable<CountNoViewMessageResponse> getCountOfNoViewMessages(@Path("LoginId") long loginId);

    @GET("/api/NCon/feedback/unRead/{LoginId}")
    Observable<CountNoViewMessageResponse> getCountOfFeedbackUnReadMessages(@Path("LoginId") long loginId);
}
