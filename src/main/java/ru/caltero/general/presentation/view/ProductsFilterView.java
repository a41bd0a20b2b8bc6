/*
 * Declares the calls a products filter screen accepts: a product collection, an enabled product
 * collection, and closing the screen.
 */
package ru.caltero.general.presentation.view;

import java.util.Collection;

import moxy.MvpView;

import ru.caltero.general.presentation.repository.data.DetailProductsFilter;

public interface ProductsFilterView extends MvpView {

    void showProducts(Collection<DetailProductsFilter> products);

    void showEnabledProducts(Collection<DetailProductsFilter> products);

    void closeScreen();
}
