/*
 * Wraps the stock RxJava call adapter so that every Retrofit Observable turns bad results into
 * errors. For each return type, the factory asks the stock factory for an adapter and wraps it.
 * The wrapper reports the same response type and post-processes the Observable the wrapped adapter
 * produces. Empty bodies and failed global statuses become exceptions in doOnNext;
 * onErrorResumeNext then maps network failures to RuntimeExceptions carrying localized messages.
 */
package ru.caltero.general.presentation.model.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.data.DateResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.exception.ServiceException;

import rx.Observable;
import rx.functions.Func1;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

	private final RxJavaCallAdapterFactory original;

	public RxErrorHandlingCallAdapterFactory() {
		original = RxJavaCallAdapterFactory.create();
	}

	@Override
	public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
		// Retrofit calls this per service method; the wrapped adapter decides which element type
		// the Observable emits.
		return new RxErrorHandlingCallAdapter(original.get(returnType, annotations, retrofit));
	}

	private static class RxErrorHandlingCallAdapter implements CallAdapter<Observable<?>> {
		private CallAdapter<?> mRxCallAdapter;

		public RxErrorHandlingCallAdapter(CallAdapter<?> wrapped) {
			mRxCallAdapter = wrapped;
		}

		@Override
		public Type responseType() {
			return mRxCallAdapter.responseType();
		}

		@SuppressWarnings("unchecked")
		@Override
		public <S> Observable<?> adapt(Call<S> call) {
			// The raw Observable cast is needed because the wrapped adapter's element type is
			// unknown here, so emitted items reach doOnNext as plain objects.
			return ((Observable) mRxCallAdapter.adapt(call))
					// Empty bodies and responses with a failed global status are turned into errors
					.doOnNext(response -> {
						if (response == null) {
							throw new IllegalArgumentException(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_404));
						}
						// A DateResponse with null data counts as empty and gets the same
						// not-found message as a missing body.
						if (response instanceof DateResponse && ((DateResponse) response).getData() == null) {
							throw new IllegalArgumentException(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_404));
						}
						if (response instanceof Response) {
							final Response response1 = (Response) response;
							if (response1.getGlobalStatus() == Response.GlobalStatus.FAILED) {
								// Only a FAILED global status is checked, not the per-call status.
								// The server's status name becomes the ServiceException message.
								throw new ServiceException(response1.getStatusName());
							}
						}
					})
					.onErrorResumeNext(new Func1<Throwable, Observable>() {
						@Override
						public Observable<?> call(Throwable throwable) {
							// HTTP errors with a non-200 code and socket timeouts both map to the
							// not-found message, and an unknown host or refused connection maps to
							// the no-connection message. Anything else passes through unchanged,
							// including the exceptions thrown in doOnNext and an HttpException
							// whose code is 200.
							if (throwable instanceof HttpException) {
								HttpException exception = (HttpException) throwable;
								if (exception.code() != 200) {
									return Observable.error(new RuntimeException(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_404)));
								}
							} else if (throwable instanceof SocketTimeoutException) {
								return Observable.error(new RuntimeException(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_404)));
							} else if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
								return Observable.error(new RuntimeException(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_no_connection)));
							}
							return Observable.error(throwable);
						}
					});
		}
	}
}
