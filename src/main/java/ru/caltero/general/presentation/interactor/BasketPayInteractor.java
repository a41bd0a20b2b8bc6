/*
 * Connects a BasketPayView to BasketRepository's payment flow. The Type name becomes a tag that
 * goes with every tagged repository call. The constructor subscribes on the main thread to two
 * streams, recurrent-payment status and basket response. It turns each loading, error or success
 * response into view calls. onPayClick starts a payment and remembers the basket.
 * userAcceptPayment resends it once as accepted and non-recurrent. onDestroy ends both
 * subscriptions; until then they hold the view.
 */
package ru.caltero.general.presentation.interactor;

import javax.inject.Inject;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Basket;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.formatter.DecimalFormatter;
import ru.caltero.general.presentation.model.provider.ResourceProvider;
import ru.caltero.general.presentation.repository.BasketRepository;
import ru.caltero.general.presentation.view.BasketPayView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BasketPayInteractor {

  @Inject BasketRepository basketRepository;
  @Inject ResourceProvider resourceProvider;
  @Inject DecimalFormatter decimalFormatter;

  private final Subscription recurrentSubscription;
  private final Subscription basketResponseSubscription;
  BasketPayView basketPayView;
  /**
   * Either "ACCOUNT" or "ACCOUNTS", taken from Type.name().
   */
  private String tag;
  /**
   * Set by onPayClick and cleared by userAcceptPayment, so acceptance resends a basket at most
   * once per click.
   */
  private Basket basket;

  public enum Type {
    ACCOUNT,
    ACCOUNTS
  }

  public BasketPayInteractor(BasketPayView basketPayView, Type type) {
    SibecoApp.getAppComponent().inject(this);

    this.basketPayView = basketPayView;
    tag = type.name();

    // Subscribed in the constructor, so the view must be ready to receive loading and result calls
    // immediately.
    recurrentSubscription = basketRepository.getRecurrentPayStatusEmitter(tag)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          if (response.isLoading()) {
            basketPayView.startLoadingRecurrentPayment();
          } else if (response.isError()) {
            basketPayView.finishLoadingRecurrentPayment();
            basketPayView.showRecurrentError(response.getThrowable());
          } else {
            basketPayView.finishLoadingRecurrentPayment();
            basketPayView.successRecurrentPayment(response.getModel().getStatusName());
          }
        });

    basketResponseSubscription = basketRepository.getBasketResponseEmitter(tag)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          if (response.isLoading()) {
            basketPayView.startGetBasket();
          } else if (response.isError()) {
            basketPayView.finishGetBasket();
            basketPayView.basketRequestFailed(response.getThrowable());
          } else {
            // The success branch hands over the bank URL before finishGetBasket, while the error
            // branch finishes first.
            basketPayView.basketRequestSucceed(response.getModel().getBankUrl());
            basketPayView.finishGetBasket();
          }
        });
  }

  public Observable<String> getShowAcceptPaymentMessageEmitter() {
    return basketRepository.getShowAcceptPaymentMessageEmitter(tag);
  }

  public void onPayClick(Basket basket, boolean isRecurrent, boolean isContact, ClientType clientType, String clientData) {
    // Reset to false on each new payment; only userAcceptPayment sets it true before resending.
    basketRepository.setAcceptRecurrentPayment(false);
    this.basket = basket;
    basketRepository.requestPayBasket(basket, isRecurrent, tag, isContact, clientType, clientData);
  }

  public void userAcceptPayment(boolean isContact, ClientType clientType, String clientData) {
    // Does nothing when no payment was started or acceptance already ran, since basket is null
    // then.
    if (basket != null) {
      basketRepository.setAcceptRecurrentPayment(true);
      // Resent with isRecurrent false, whatever the original click asked for.
      basketRepository.requestPayBasket(basket, false, tag, isContact, clientType, clientData);
      basket = null;
    }
  }

  /**
   * Must be called when the screen goes away, or both subscriptions keep calling the view.
   */
  public void onDestroy() {
    basketResponseSubscription.unsubscribe();
    recurrentSubscription.unsubscribe();
  }

  public void hideErrorDialog() {
    basketPayView.hideRecurrentError();
  }

}
