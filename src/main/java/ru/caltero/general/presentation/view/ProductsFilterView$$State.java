/*
 * Queues and forwards ProductsFilterView calls through the Moxy view state. Each method records a
 * command with beforeApply, delivers the call to every attached view unless none is attached, and
 * then calls afterApply. All three commands use the add-to-end strategy, which appends each
 * command and removes none, so a view that attaches later receives every recorded call in the
 * order it was made.
 */
package ru.caltero.general.presentation.view;

import java.util.Collection;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.caltero.general.presentation.repository.data.DetailProductsFilter;

public class ProductsFilterView$$State extends MvpViewState<ProductsFilterView> implements ProductsFilterView {

    @Override
    public void showProducts(Collection<DetailProductsFilter> products) {
        // The command is recorded before the view check, so the call is kept even while no view is
        // attached.
        ShowProductsCommand showProductsCommand = new ShowProductsCommand(products);
        viewCommands.beforeApply(showProductsCommand);

        if (hasNotView()) {
            return;
        }

        for (ProductsFilterView view : views) {
            view.showProducts(products);
        }

        viewCommands.afterApply(showProductsCommand);
    }

    @Override
    public void showEnabledProducts(Collection<DetailProductsFilter> products) {
        ShowEnabledProductsCommand showEnabledProductsCommand = new ShowEnabledProductsCommand(products);
        viewCommands.beforeApply(showEnabledProductsCommand);

        if (hasNotView()) {
            return;
        }

        for (ProductsFilterView view : views) {
            view.showEnabledProducts(products);
        }

        viewCommands.afterApply(showEnabledProductsCommand);
    }

    @Override
    public void closeScreen() {
        // Closing also goes through the add-to-end queue, so it stays recorded after it runs and
        // is replayed with the earlier calls when a view attaches.
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
        viewCommands.beforeApply(closeScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ProductsFilterView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(closeScreenCommand);
    }

    public class ShowProductsCommand extends ViewCommand<ProductsFilterView> {
        /**
         * Holds the same collection reference that was passed to showProducts, so any later
         * changes to that collection are seen when the command is replayed.
         */
        public final Collection<DetailProductsFilter> product;

        ShowProductsCommand(Collection<DetailProductsFilter> product) {
            // Each call adds another command, so two showProducts calls replay as two calls, in
            // order.
            super("showProducts", AddToEndStrategy.class);
            this.product = product;
        }

        @Override
        public void apply(ProductsFilterView view) {
            view.showProducts(product);
        }
    }

    public class ShowEnabledProductsCommand extends ViewCommand<ProductsFilterView> {
        public final Collection<DetailProductsFilter> products;

        ShowEnabledProductsCommand(Collection<DetailProductsFilter> products) {
            super("showEnabledProducts", AddToEndStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(ProductsFilterView view) {
            view.showEnabledProducts(products);
        }
    }

    public class CloseScreenCommand extends ViewCommand<ProductsFilterView> {
        CloseScreenCommand() {
            super("closeScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(ProductsFilterView view) {
            view.closeScreen();
        }
    }
}
