/*
 * Converts one value of type Params into a Result.
 */
package ru.caltero.general.presentation.model.formatter;

public interface Formatter<Params, Result> {
    Result format(Params val);
}
