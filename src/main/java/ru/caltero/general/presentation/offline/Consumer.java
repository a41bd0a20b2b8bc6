/*
 * Single-method callback that receives one value; OfflineObservable.transform uses it to report
 * errors.
 */
package ru.caltero.general.presentation.offline;

public interface Consumer<T> {
    void accept(T t);
}
