/*
 * Records basket item lists and totals as commands and forwards them to every attached
 * BasketConfigurationView. Each method queues its command with viewCommands.beforeApply, returns
 * if no view is attached, calls each view, and then calls afterApply. Both commands use
 * AddToEndStrategy, so every call stays in the queue, and a newly attached view receives all of
 * them again in call order.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.caltero.general.presentation.model.data.Basket;

public class BasketConfigurationView$$State extends MvpViewState<BasketConfigurationView> implements BasketConfigurationView {

    @Override
    public void showBasketItems(List<Basket.Item> basketItems) {
        ShowBasketItemsCommand command = new ShowBasketItemsCommand(basketItems);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BasketConfigurationView view : views) {
            view.showBasketItems(basketItems);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTotalAmount(double total) {
        ShowTotalAmountCommand command = new ShowTotalAmountCommand(total);
        // If the totals 10.0 and then 25.5 were sent, a view attaching afterwards is shown 10.0
        // and then 25.5, ending on the latest value.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BasketConfigurationView view : views) {
            view.showTotalAmount(total);
        }

        viewCommands.afterApply(command);
    }

    public class ShowBasketItemsCommand extends ViewCommand<BasketConfigurationView> {
        public final List<Basket.Item> basketItems;

        ShowBasketItemsCommand(List<Basket.Item> basketItems) {
            super("showBasketItems", AddToEndStrategy.class);
            // The list is held by reference. Each queued command therefore replays whatever the
            // list contains at the moment the command is applied, not what it held when the call
            // was made.
            this.basketItems = basketItems;
        }

        @Override
        public void apply(BasketConfigurationView mvpView) {
            mvpView.showBasketItems(basketItems);
        }
    }

    public class ShowTotalAmountCommand extends ViewCommand<BasketConfigurationView> {
        public final double total;

        ShowTotalAmountCommand(double total) {
            super("showTotalAmount", AddToEndStrategy.class);
            this.total = total;
        }

        @Override
        public void apply(BasketConfigurationView mvpView) {
            mvpView.showTotalAmount(total);
        }
    }
}
