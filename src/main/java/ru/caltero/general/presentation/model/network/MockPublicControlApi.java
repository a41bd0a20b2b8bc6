/*
 * Fakes the public-control (incident) API with canned data built in the constructor. The list
 * response holds ten generated incidents and the types response holds three generated types, both
 * marked successful at status and global-status level. Both incident-list overloads share one
 * stored response, which a test may replace through the setter. The create, upload, message and
 * send calls pass fixed values to the inherited execute helper and never read their arguments.
 */
package ru.caltero.general.presentation.model.network;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.http.Body;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.api.PublicControlApi;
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

public class MockPublicControlApi extends MockApi implements PublicControlApi {

	private PublicControlListResponse publicControlListResponse;
	private PublicControlTypesResponse publicControlTypesResponse;

	/**
	 * Statuses are set through setters on the built objects, so each canned response reports
	 * success alongside its generated data.
	 */
	public MockPublicControlApi() {
		publicControlListResponse = PublicControlListResponse.builder()
				.data(generateListIncidents(10))
				.build();
		publicControlListResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
		publicControlListResponse.setStatus(Response.Status.SUCCESS);

		publicControlTypesResponse = PublicControlTypesResponse.builder()
				.data(generateListIncidentTypes(3))
				.build();
		publicControlTypesResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
		publicControlTypesResponse.setStatus(Response.Status.SUCCESS);
	}

	public void setPublicControlListResponse(PublicControlListResponse publicControlListResponse) {
		this.publicControlListResponse = publicControlListResponse;
	}

	/**
	 * Creates countOfElements incidents whose subject carries the index and whose creation date
	 * steps back one day per index from the moment of the call. For example, element 3 is dated 3
	 * × 86,400,000 ms before now. A zero or negative count yields an empty list.
	 */
	public List<PublicControlListResponse.Element> generateListIncidents(int countOfElements) {
		List<PublicControlListResponse.Element> list = new ArrayList<>();
		for (int i = 0; i < countOfElements; i++) {
			PublicControlListResponse.Element element = PublicControlListResponse.Element.builder()
					.subject("Test incident name " + i)
					.dateCreate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i)))
					.build();
			list.add(element);
		}
		return list;
	}

	/**
	 * Same pattern for types: index i gives a name suffixed with i, so a count of 3 yields
	 * suffixes 0, 1 and 2.
	 */
	public List<PublicControlTypesResponse.Element> generateListIncidentTypes(int countOfElements) {
		List<PublicControlTypesResponse.Element> list = new ArrayList<>();
		for (int i = 0; i < countOfElements; i++) {
			PublicControlTypesResponse.Element element = PublicControlTypesResponse.Element.builder()
					.name("Test incident type " + i)
					.build();
			list.add(element);
		}
		return list;
	}

	@Override
	public Observable<PublicControlListResponse> getIncidents(@Path("LoginId") final long loginId,
	                                                          @Path("NumRows") final int numRows) {
		// loginId and numRows are ignored, so the stored list comes back in full whatever row
		// count is requested.
		return execute(publicControlListResponse);
	}

	@Override
	public Observable<PublicControlListResponse> getIncidents(@Path("LoginId") long loginId,
	                                                          @Path("LastDate") String lastDate,
	                                                          @Path("NumRows") int numRows) {
		// The paged overload also ignores lastDate, so every page request returns the same stored
		// response.
		return execute(publicControlListResponse);
	}

	@Override
	public Observable<PublicControlTypesResponse> getIncidentTypes() {
		return execute(publicControlTypesResponse);
	}

	@Override
	public Observable<CreateIncidentResponse> createIncident(final CreateIncidentRequest createIncidentRequest) {
		// Each call builds a fresh response carrying an empty message id; the request is not read.
		return execute(CreateIncidentResponse.builder()
				.messageId("")
				.build());
	}

	@Override
	public Observable<Response<Response.Status>> uploadAttachment(final @Path("IncidentId") String incidentId,
	                                                              final @Body UploadAttachmentRequest uploadAttachmentRequest) {
		// Upload, getMessages and sendMessage pass null to execute, so what callers receive
		// depends on how the inherited helper treats a null response.
		return execute(null);
	}

	@Override
	public Observable<MessageIncidentListResponse> getMessages(final @Path("IncidentId") String incidentId) {
		return execute(null);
	}

	@Override
	public Observable<SendMessageResponse> sendMessage(final @Path("IncidentId") String incidentId,
	                                                   final @Body SendMessageRequest sendMessageRequest) {
		return execute(null);
	}
}
