/*
 * Lets a presenter show the basket's items and its total amount.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;

import ru.caltero.general.presentation.model.data.Basket;

public interface BasketConfigurationView extends MvpView {

    void showBasketItems(List<Basket.Item> basketItems);

    void showTotalAmount(double amount);
}
