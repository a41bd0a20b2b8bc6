/*
 * Fakes the user API with responses that tests can swap through setters. The constructor prepares
 * a successful user profile, a successful save status and a subscription list of four entries.
 * Each API method ignores its arguments and hands the matching stored response, or null for
 * notifications and debt requests, to the inherited execute helper. getSuccessUserResponse reads
 * the application component's time formatter, so that component must be available before this mock
 * is constructed.
 */
package ru.caltero.general.presentation.model.network;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import retrofit2.http.Body;
import retrofit2.http.Path;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.presentation.model.data.UserDebtRequest;
import ru.caltero.general.presentation.model.network.api.UserApi;
import ru.caltero.general.presentation.model.network.data.ChangeDateSubscribeRequest;
import ru.caltero.general.presentation.model.network.data.NotificationsResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SaveUserRequest;
import ru.caltero.general.presentation.model.network.data.SubscribeResponse;
import ru.caltero.general.presentation.model.network.data.UserResponse;

import rx.Observable;

public class MockUserApi extends MockApi implements UserApi {

	private UserResponse mUserResponse;
	private Response<Response.Status> mSaveUserResponse;
	private SubscribeResponse subscribeResponse;
	/**
	 * The constructor leaves the two update responses null; they get a value only through their
	 * setters.
	 */
	private Response<Response.Status> updateDateResponse;
	private Response<Response.Status> updateSubscribeResponse;

	public MockUserApi() {
		mUserResponse = getSuccessUserResponse();
		mUserResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);
		mUserResponse.setStatus(Response.Status.SUCCESS);

		mSaveUserResponse = new Response<>();
		mSaveUserResponse.setStatus(Response.Status.SUCCESS);
		mSaveUserResponse.setGlobalStatus(Response.GlobalStatus.SUCCESS);

		subscribeResponse = getSuccessSubscribeResponse();
	}

	/**
	 * Working hours are formatted from epoch offsets of 10 and 18 hours, that is 36,000,000 and
	 * 64,800,000 ms after the epoch. The clock text therefore depends on the formatter supplied by
	 * the application component.
	 */
	public UserResponse getSuccessUserResponse() {
		return UserResponse.builder()
				.loginId(0L)
				.surname("Иванов")
				.name("Иван")
				.patronymic("Иванович")
				.sex(0)
				.phone("+7(800)000-00-00")
				.email("user@mail.example")
				.timeBegin(SibecoApp.getAppComponent().timeFormatter().format(new Date(TimeUnit.HOURS.toMillis(10L))))
				.timeEnd(SibecoApp.getAppComponent().timeFormatter().format(new Date(TimeUnit.HOURS.toMillis(18L))))
				.build();
	}

	/**
	 * Builds an empty user and marks it failed at both status levels with a fixed status name, for
	 * exercising error paths.
	 */
	public UserResponse getErrorUserResponse() {
		final UserResponse userResponse = UserResponse.builder()
				.build();
		setUnsuccessfulResponse(userResponse);
		return userResponse;
	}

	/**
	 * Mutates the given response in place; a null argument throws NullPointerException at the
	 * first setter.
	 */
	public void setUnsuccessfulResponse(Response<Response.Status> response) {
		response.setStatusName("Что-то пошло не так");
		response.setStatus(Response.Status.FAILED);
		response.setGlobalStatus(Response.GlobalStatus.FAILED);
	}

	public void setUserResponse(final UserResponse userResponse) {
		this.mUserResponse = userResponse;
	}

	private SubscribeResponse getSuccessSubscribeResponse() {
		SubscribeResponse subscribeResponse = new SubscribeResponse();
		subscribeResponse.setData(getListOfSubscribe(4));
		return subscribeResponse;
	}

	/**
	 * Each entry allows sending and gets an index-based code and name. The send path cycles
	 * through three values via i % 3, so indexes 0 to 3 give suffixes 0, 1, 2, 0. The client type
	 * is drawn at random from all ClientType values, so it can differ between runs.
	 */
	public List<SubscribeResponse.SubscribeData> getListOfSubscribe(int count) {
		List<SubscribeResponse.SubscribeData> list = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			SubscribeResponse.SubscribeData data = SubscribeResponse.SubscribeData.builder()
					.allowSend(true)
					.clientType(ClientType.values()[new Random().nextInt(ClientType.values().length)])
					.groupCode(i)
					.groupName("Group name " + i)
					.sendPath("Send Path " + i % 3)
					.build();
			list.add(data);
		}
		return list;
	}

	/**
	 * The id is ignored; every login receives the same stored profile.
	 */
	@Override
	public Observable<UserResponse> getUser(@Path("LoginId") final long id) {
		return execute(mUserResponse);
	}

	@Override
	public Observable<Response<Response.Status>> saveUser(final @Body SaveUserRequest saveUserRequest) {
		return execute(mSaveUserResponse);
	}

	@Override
	public Observable<SubscribeResponse> getSubscribe(@Path("LoginId") long loginId) {
		return execute(subscribeResponse);
	}

	@Override
	public Observable<Response<Response.Status>> updateSubscribe(@Path("LoginId") long loginId,
	                                                             @Body Subscribe subscribe) {
		// Passes whatever the setter stored, which is null until setUpdateSubscribeResponse has
		// been called; updateSubscribeDate behaves the same with its own field.
		return execute(updateSubscribeResponse);
	}

	@Override
	public Observable<Response<Response.Status>> updateSubscribeDate(@Path("LoginId") long loginId,
	                                                                 @Body ChangeDateSubscribeRequest changeDateSubscribeRequest) {
		return execute(updateDateResponse);
	}

	@Override
	public Observable<NotificationsResponse> getNotifications(@Path("LoginId") long loginId,
	                                                          @Path("NumRows") int numRows) {
		// Both notification overloads pass null to execute, whatever login, period or row count is
		// asked for.
		return execute(null);
	}

	@Override
	public Observable<NotificationsResponse> getNotifications(@Path("LoginId") long loginId,
	                                                          @Path("PeriodEnd") String periodEnd,
	                                                          @Path("NumRows") int numRows) {
		return execute(null);
	}

	public void setSubscribeResponse(SubscribeResponse subscribeResponse) {
		this.subscribeResponse = subscribeResponse;
	}

	public void setSaveUserResponse(Response<Response.Status> saveUserResponse) {
		this.mSaveUserResponse = saveUserResponse;
	}

	public void setUpdateDateResponse(Response<Response.Status> updateDateResponse) {
		this.updateDateResponse = updateDateResponse;
	}

	public void setUpdateSubscribeResponse(Response<Response.Status> updateSubscribeResponse) {
		this.updateSubscribeResponse = updateSubscribeResponse;
	}

	@Override
	public Observable<Response<Response.Status>> putDebtRequest(@Body UserDebtRequest userDebtRequest) {
		return execute(null);
	}
}
