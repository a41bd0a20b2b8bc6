/*
 * Builds a remote-first stream that falls back to local data, plus a transformer that unwraps the
 * result. create wraps each remote item, or the remote error, in an OfflineWrapper. When the
 * remote call fails, it switches to getLocal and marks those items offline, keeping the original
 * error. transform then passes that error to a Consumer for offline items and emits the bare
 * model.
 */
package ru.caltero.general.presentation.offline;

import rx.Observable;

public class OfflineObservable {
    public static <T> Observable<OfflineWrapper<T>> create(Observable<T> loadRemote,
                                                                  Observable<T> getLocal) {

        return loadRemote
                .map(OfflineWrapper::new)
                .onErrorReturn(OfflineWrapper::new)
                .flatMap(wrapper -> {
                    if (wrapper.getThrowable() != null) {
                        return getLocal
                                .map((T data) -> new OfflineWrapper<>(data, wrapper.getThrowable(), true))
                                .onErrorResumeNext(Observable.error(wrapper.getThrowable()));
                    } else {
                        return Observable.just(wrapper);
                    }
                });
    }

    public static <T> Observable.Transformer<OfflineWrapper<T>, T> transform(Consumer<Throwable> consumer) {
        return (o) -> o
                .map((wrapper) -> {
                    if (wrapper.isOffline()) {
                        // An offline result still delivers its model, after the consumer is told
                        // why the remote load failed.
                        consumer.accept(wrapper.getThrowable());
                        return wrapper.getModel();
                    }

                    // A wrapper that is not offline and has no model fails the stream with a
                    // RuntimeException wrapping whatever throwable it holds.
                    if (wrapper.getModel() == null) {
                        throw new RuntimeException(wrapper.getThrowable());
                    }

                    return wrapper.getModel();
                });
    }
}
