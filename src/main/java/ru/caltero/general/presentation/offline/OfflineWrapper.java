/*
 * Holds either a loaded model or an error, plus an offline flag that marks data taken from local
 * storage after a failed remote load. Lombok adds getters and setters.
 */
package ru.caltero.general.presentation.offline;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OfflineWrapper<T> {
    T model;
    Throwable throwable;
    boolean offline;

    public OfflineWrapper(T model) {
        this.model = model;
    }

    public OfflineWrapper(Throwable throwable) {
        this.throwable = throwable;
        // Each error prints its stack trace when wrapped; a null throwable throws
        // NullPointerException here.
        throwable.printStackTrace();
    }

    public OfflineWrapper(T model, Throwable throwable, boolean offline) {
        this.model = model;
        this.throwable = throwable;
        this.offline = offline;
    }

    public OfflineWrapper(T model, boolean offline) {
        this.model = model;
        this.offline = offline;
    }
}
