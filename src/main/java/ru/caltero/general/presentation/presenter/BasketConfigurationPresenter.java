/*
 * Backs the dialog where the user edits one product's basket lines. It works on private copies of
 * the given items and keeps the total of the enabled ones on the view. Only on save does it hand
 * the copies back to the owning BasketPresenter, which applies them and closes the dialog, so
 * edits never reach the parent basket before onSaveClick.
 */
package ru.caltero.general.presentation.presenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.caltero.general.presentation.model.data.Basket;
import ru.caltero.general.presentation.view.BasketConfigurationView;

public class BasketConfigurationPresenter extends MvpPresenter<BasketConfigurationView> {

    /**
     * Copies of the incoming items; amount and enabled changes land here, and the total is
     * computed over this list only.
     */
    private List<Basket.Item> mBasketItems;
    private BasketPresenter mBasketPresenter;

    public BasketConfigurationPresenter(BasketPresenter basketPresenter, List<Basket.Item> items) {
        mBasketPresenter = basketPresenter;
        // Each item is rebuilt through the builder so that later setAmount and setEnabled calls
        // change the copy, not the caller's item.
        mBasketItems = new ArrayList<>(items.size());
        for (Basket.Item item : items) {
            mBasketItems.add(Basket.Item.builder()
                    .account(item.getAccount())
                    .product(item.getProduct())
                    .service(item.getService())
                    .amount(item.getAmount())
                    .isEnabled(item.isEnabled())
                    .build());
        }

        // Moxy's view state keeps these commands from the constructor and replays them once a view
        // attaches.
        getViewState().showBasketItems(mBasketItems);
        invalidateTotalAmount();
    }

    /**
     * The item must be one of the objects sent by showBasketItems; any other item is not in
     * mBasketItems and would not change the total.
     */
    public void changedItemAmount(Basket.Item item, double newAmount) {
        item.setAmount(newAmount);
        invalidateTotalAmount();
    }

    public void changedItemIsChecked(Basket.Item item, boolean isChecked) {
        item.setEnabled(isChecked);
        invalidateTotalAmount();
    }

    /**
     * Only enabled items count, e.g. items of 100 (enabled) and 50 (disabled) give 100.
     */
    private void invalidateTotalAmount() {
        double totalAmount = 0;
        for (Basket.Item item : mBasketItems) {
            if (item.isEnabled())
                totalAmount += item.getAmount();
        }

        getViewState().showTotalAmount(totalAmount);
    }

    /**
     * The list goes back first, so updateBasket refreshes the parent view and total before
     * onDismissDialog hides the dialog.
     */
    public void onSaveClick() {
        mBasketPresenter.updateBasket(mBasketItems);
        mBasketPresenter.onDismissDialog();
    }
}
