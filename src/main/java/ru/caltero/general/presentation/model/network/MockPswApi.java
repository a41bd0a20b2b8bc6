/*
 * Stands in for the password API: replacePassword ignores its request and hands a stored status
 * response to the inherited execute helper. That response starts as a success at both status
 * levels, and a test can swap it through the setter before the call is made.
 */
package ru.caltero.general.presentation.model.network;

import ru.caltero.general.presentation.model.network.api.PswApi;
import ru.caltero.general.presentation.model.network.data.ReplacePasswordRequest;
import ru.caltero.general.presentation.model.network.data.Response;

import rx.Observable;

public class MockPswApi extends MockApi implements PswApi {

	private Response<Response.Status> replacePasswordResponse;

	public MockPswApi() {
		replacePasswordResponse = new Response<>();
		replacePasswordResponse.setStatus(Response.Status.SUCCESS);
		replacePasswordResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
	}

	public void setReplacePasswordResponse(Response<Response.Status> replacePasswordResponse) {
		this.replacePasswordResponse = replacePasswordResponse;
	}

	@Override
	public Observable<Response<Response.Status>> replacePassword(final ReplacePasswordRequest replacePasswordRequest) {
		return execute(replacePasswordResponse);
	}
}
