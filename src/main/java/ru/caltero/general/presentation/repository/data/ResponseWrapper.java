/*
 * Carries one of three states in a single object: a model, a loading flag, or a throwable. Each
 * factory sets exactly one of them. isError looks only at the throwable, so loading and model
 * wrappers report false.
 */
package ru.caltero.general.presentation.repository.data;

import lombok.Builder;
import lombok.Getter;

@Getter
public class ResponseWrapper<T> {

    T model;
    boolean loading;
    Throwable throwable;

    @Builder
    public ResponseWrapper(T model, boolean loading, Throwable throwable) {
        this.model = model;
        this.loading = loading;
        this.throwable = throwable;
    }

    public static <T> ResponseWrapper<T> createLoadingWrapper() {
        return new ResponseWrapper<>(null, true, null);
    }

    public static <T> ResponseWrapper<T> createErrorWrapper(Throwable throwable) {
        return new ResponseWrapper<>(null, false, throwable);
    }

    public static <T> ResponseWrapper<T> createModelWrapper(T model) {
        return new ResponseWrapper<>(model, false, null);
    }

    public boolean isError() {
        return throwable != null;
    }
}
