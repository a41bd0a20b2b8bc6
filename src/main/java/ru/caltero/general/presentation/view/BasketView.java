/*
 * Declares the basket screen's view calls and, through annotations, how each call is stored for
 * views that attach later; BasketView$$State uses the same tags and strategies in its command
 * constructors.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Basket;
import ru.caltero.general.presentation.model.data.Product;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;
import ru.caltero.general.presentation.view.statestrategy.SingleTagCommandStrategy;

/**
 * Default for every method here that has no annotation of its own, keeping one queued entry per
 * command class.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface BasketView extends MvpView, BasketPayView
{
    void updateBasket(Basket basket);

    /**
     * The shared tag "dialog" puts the show and hide calls under one key.
     */
    @StateStrategyType(tag = "dialog", value = SingleTagCommandStrategy.class)
    void showProductBasketDialog(Product product, List<Basket.Item> items);

    @StateStrategyType(tag = "dialog", value = SingleTagCommandStrategy.class)
    void hideProductBasketDialog();

    void showTotalAmount(double totalAmount);

    void togglePayButtonEnableState(boolean isEnabled);

    void toggleMinPaySumWarning(boolean isVisible);

    @StateStrategyType(SingleExecuteStrategy.class)
    void showEmailRequestMessage();

    @StateStrategyType(SingleExecuteStrategy.class)
    void goToProfile();
}
