/*
 * Base for the mock APIs. execute and executeSingle wrap a canned value so that it is delivered
 * after a delay, or replaced by an error. Two mutable settings, shared by all calls on one
 * instance, steer this. The exception flag and the delay are both read when execute or
 * executeSingle is called. The throwing Observables read the delay again only when someone
 * subscribes.
 */
package ru.caltero.general.presentation.model.network;

import java.util.concurrent.TimeUnit;

import ru.caltero.general.presentation.model.network.data.Response;

import rx.Observable;
import rx.Single;

public class MockApi {

    protected boolean mThrowInternalException;

    /**
     * The delay is in seconds and becomes whole milliseconds through a truncating cast. For
     * example, 1.5 gives 1500 ms and 0.0004 gives 0 ms.
     */
    protected float mDelayInSeconds = 1.0f;

    //region getters setters

    public void setDelay(float delayInSeconds) {
        mDelayInSeconds = delayInSeconds;
    }

    public void setThrowInternalException(boolean throwInternalException) {
        mThrowInternalException = throwInternalException;
    }

    protected Observable getThrowInternalException() {
        return Observable.create(subscriber -> {
            try {
                // Sleeps on the subscribing thread, blocking it for the whole delay. An interrupt
                // only prints the stack trace and still falls through to the throw.
                Thread.sleep((long) (mDelayInSeconds * 1000));

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            throw new RuntimeException("thrown exception");
        });
    }

    protected Single getThrowInternalExceptionSingle() {
        return Single.create(subscriber -> {
            try {
                Thread.sleep((long) (mDelayInSeconds * 1000));

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            throw new RuntimeException("thrown exception");
        });
    }

    //endregion

    protected <T> Observable<T> execute(T result) {
        // The flag is checked here rather than at subscription, so changing it later does not
        // affect Observables that were already returned.
        if (mThrowInternalException) {
            return getThrowInternalException();

        } else {
            // RxJava's delay without a scheduler argument runs on the computation scheduler, so
            // the value reaches subscribers on another thread.
            return Observable.just(result)
                    .delay((long) (mDelayInSeconds * 1000), TimeUnit.MILLISECONDS)
                    .doOnNext(response -> {
                        // Only values that are a Response are checked. A FAILED global status
                        // turns the emission into an error carrying the status name. A null value
                        // passes unchecked because instanceof is false for null.
                        if (response instanceof Response) {
                            Response resp = (Response) response;

                            if (resp.getGlobalStatus() == Response.GlobalStatus.FAILED) {
                                throw new RuntimeException(resp.getStatusName());
                            }
                        }
                    });
        }
    }

    protected <T> Single<T> executeSingle(T result) {
        if (mThrowInternalException) {
            return getThrowInternalExceptionSingle();

        } else {
            // This mirrors execute for a Single, with the same delay and the same FAILED check
            // done in doOnSuccess.
            return Single.just(result)
                    .delay((long) (mDelayInSeconds * 1000), TimeUnit.MILLISECONDS)
                    .doOnSuccess(response -> {
                        if (response instanceof Response) {
                            Response resp = (Response) response;

                            if (resp.getGlobalStatus() == Response.GlobalStatus.FAILED) {
                                throw new RuntimeException(resp.getStatusName());
                            }
                        }
                    });
        }
    }
}
