/*
 * Filter identified by name alone. getId always returns null, and Lombok derives equality and hash
 * code from the name field.
 */
package ru.caltero.general.presentation.repository.data;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class StringDetailProductsFilter implements DetailProductsFilter {

    String name;

    public StringDetailProductsFilter(String name) {
        this.name = name;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }
}
