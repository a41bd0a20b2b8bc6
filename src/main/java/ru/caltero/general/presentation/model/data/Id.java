/*
 * Contract for objects exposing an identifier of type T; Feedback implements it with a Long id.
 */
package ru.caltero.general.presentation.model.data;

public interface Id<T> {
    T getId();
}
