/*
 * Contract for a product-detail filter that exposes an id and a name.
 */
package ru.caltero.general.presentation.repository.data;

public interface DetailProductsFilter {

    String getId();

    String getName();
}
