/*
 * Stubs the version API: both methods return null directly instead of an Observable and ignore
 * their arguments, without going through the inherited execute helper.
 */
package ru.caltero.general.presentation.model.network;

import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.api.VersionApi;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponse;
import ru.caltero.general.presentation.model.network.data.AbonentsDetailsRequest;
import ru.caltero.general.presentation.model.network.data.VersionVerifyResponse;

import rx.Observable;

public class MockVersionApi extends MockApi implements VersionApi {

	private VersionVerifyResponse mVersionVerifyResponse;

	@Override
	public Observable<VersionVerifyResponse> getVersionVerify(@Path("Platform") String platform, @Path("AppVersion") String version) {
		return null;
	}

	@Override
	public Observable<AbonentNotificationResponse> showMessage(AbonentsDetailsRequest abonentsRequestDetail) {
		return null;
	}
}
