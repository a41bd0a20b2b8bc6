/*
 * Reports incidents and follows their message threads: listing incident types, paging through a
 * login's incidents, creating one, sending and reading messages, and uploading a file to a
 * message. Incident lists take NumRows alone, or, in the overload, with a LastDate segment
 * inserted before it.
 */
package ru.caltero.general.presentation.model.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.data.CreateIncidentRequest;
import ru.caltero.general.presentation.model.network.data.CreateIncidentResponse;
import ru.caltero.general.presentation.model.network.data.MessageIncidentListResponse;
import ru.caltero.general.presentation.model.network.data.PublicControlListResponse;
import ru.caltero.general.presentation.model.network.data.PublicControlTypesResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SendMessageRequest;
import ru.caltero.general.presentation.model.network.data.SendMessageResponse;
import ru.caltero.general.presentation.model.network.data.UploadAttachmentRequest;

import rx.Observable;

public interface PublicControlApi {
    @GET("/api/NCon/Types")
    Observable<PublicControlTypesResponse> getIncidentTypes();

    @GET("/api/NCon/List/{LoginId}/{NumRows}")
    Observable<PublicControlListResponse> getIncidents(@Path("LoginId") long loginId, @Path("NumRows") int numRows);

    @GET("/api/NCon/List/{LoginId}/{LastDate}/{NumRows}")
    Observable<PublicControlListResponse> getIncidents(@Path("LoginId") long loginId, @Path("LastDate") String lastDate, @Path("NumRows") int numRows);

    /**
     * The upload is keyed by a message id, not an incident id, and returns only a status.
     */
    @POST("/api/NCon/File/Msg/{MsgId}")
    Observable<Response<Response.Status>> uploadAttachment(@Path("MsgId") String msgId, @Body UploadAttachmentRequest request);

    @POST("/api/NCon/Incident")
    Observable<CreateIncidentResponse> createIncident(@Body CreateIncidentRequest request);

    /**
     * Unlike the feedback reply, the message here is a SendMessageRequest object rather than a raw
     * string, and no parent message id is passed.
     */
    @POST("/api/NCon/Incident/{IncidentId}/Msg")
    Observable<SendMessageResponse> sendMessage(@Path("IncidentId") String incidentId, @Body SendMessageRequest body);

    @GET("/api/NCon/Msgs/{IncidentId}")
    Observable<MessageIncidentListResponse> getMessages(@Path("IncidentId") String incidentId);
}
