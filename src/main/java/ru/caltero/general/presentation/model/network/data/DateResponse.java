/*
 * Lets a response return its payload of type T through getData.
 */
package ru.caltero.general.presentation.model.network.data;

public interface DateResponse<T> {

    T getData();

}
