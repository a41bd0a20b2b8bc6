/*
 * Builds a payment request from the enabled items of a Basket. It then either emits a confirmation
 * message with the formatted total, or sends the request to the pay API and publishes loading,
 * result and error wrappers. Every stream is keyed by the caller's analyticName: per-name
 * PublishSubjects carry confirmation texts, basket responses and recurrent-pay statuses, and
 * per-name Subscriptions let a new request cancel the earlier one for that name. A request made
 * while acceptPayment is false only emits the message; the payment is sent only by a request made
 * after setAcceptRecurrentPayment(true). setDefaultCard decides between the recurrent, card and
 * cardless paths.
 */
package ru.caltero.general.presentation.repository;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Basket;
import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.IsSberAllowedForFnumResponse;
import ru.caltero.general.presentation.model.formatter.DecimalFormatter;
import ru.caltero.general.presentation.model.formatter.params.DecimalFormatterParams;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.data.BasketItem;
import ru.caltero.general.presentation.model.network.data.BasketResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.provider.ResourceProvider;
import ru.caltero.general.presentation.repository.data.ResponseWrapper;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class BasketRepository {

    /**
     * Confirmation flag shared by all three paths. It is set through setAcceptRecurrentPayment and
     * reset to false only after a recurrent payment is started, so the card and cardless paths
     * leave it true for later requests.
     */
    private boolean acceptPayment;

    ApiProvider mApiProvider;
    SibecoPrefs sibecoPrefs;
    ResourceProvider resourceProvider;
    DecimalFormatter decimalFormatter;
    /**
     * Null or CardInfo.EMPTY sends requestPayBasket down the cardless path; a recurrent card takes
     * the recurrent path unless the caller skips it.
     */
    private CardInfo defaultCard;

    public BasketRepository(ApiProvider apiProvider, SibecoPrefs sibecoPrefs, ResourceProvider resourceProvider, DecimalFormatter decimalFormatter) {
        mApiProvider = apiProvider;
        this.sibecoPrefs = sibecoPrefs;
        this.resourceProvider = resourceProvider;
        this.decimalFormatter = decimalFormatter;
    }

    /**
     * Converts the basket to request items and sums their amounts into resultBasket. It cancels
     * any earlier subscription for the same analyticName, then routes the request: recurrent card
     * first (unless skipRecurrentPayment), otherwise the card path, or the cardless path when no
     * usable default card is set. negative only chooses the confirmation text; type picks the
     * analytics screen name and is sent to the API.
     */
    public void requestPayBasket(Basket basket, boolean skipRecurrentPayment, String analyticName, boolean negative, ClientType type, String provideBasket) {

        List<BasketItem> items = new ArrayList<>();
        double resultBasket = 0.0d;
        for (Basket.Item item : basket.getItems()) {
            // Skips disabled items and, for legal-entity accounts only, the service whose name
            // equals this tab-prefixed literal; && binds tighter than ||, so the name test never
            // applies to other account types. Skipped items add nothing to the total.
            if (!item.isEnabled() || item.getAccount().getType().equals(ClientType.LEGAL) && item.getService().getName().equals("\tв том числе план")) {
                continue;
            }

            BasketItem basketItem = BasketItem.builder()
                    .accountId(item.getAccount().getId())
                    .contractNumber(item.getProduct().getContractNumber())
                    .districtId(item.getAccount().getDistrictId())
                    .serviceCode(item.getService().getId())
                    .paymentAmount(item.getAmount())
                    .balance(item.getService().getBalance())
                    .build();
            // Example: enabled amounts 100.5 and 49.5 give resultBasket 150.0, the figure
            // formatted into the confirmation message.
            resultBasket += item.getAmount();
            items.add(basketItem);
        }

        // Unsubscribes any earlier request stored under this name in the three subscription maps
        // before a new one is stored. Emitters are left in place, so existing subscribers stay
        // attached.
        unsubscribeBasketSubscriptions(analyticName);

        if (defaultCard != null && !CardInfo.EMPTY.equals(defaultCard)) {

            if (!skipRecurrentPayment) {
                // Returns true whenever the card is recurrent, even when it only emitted a
                // confirmation, so the card path does not also run.
                if (subscribeIfRecurrent(items, analyticName, resultBasket, negative, type, provideBasket)) {
                    return;
                }
            }
            subscribeCardBasket(items, analyticName, resultBasket, negative, type, provideBasket);

        } else {
            subscribeBasket(items, analyticName, resultBasket, negative, type, provideBasket);
        }
    }

    /**
     * Handles a recurrent default card. Without confirmation it tracks the screen and emits the
     * formatted total; with confirmation it starts the recurrent payment and then polls its status
     * on the recurrent-pay emitter. It returns false for a non-recurrent card so the caller falls
     * back to the card path, and it needs defaultCard non-null, which requestPayBasket checks
     * first.
     */
    private boolean subscribeIfRecurrent(List<BasketItem> items, String analyticName, double resultBasket, boolean negative, ClientType type, String provideBasket) {

        if (defaultCard.isRecurrent()) {

            if (!acceptPayment) {

                if (type.equals(ClientType.LEGAL)) {
                    AnalyticHelper.trackScreen("Сумма к оплате ЮЛ");
                } else {
                    AnalyticHelper.trackScreen("Сумма к оплате ФЛ");
                }

                if (negative) {
                    getOrCreateShowAcceptPaymentMessage(analyticName)
                            .onNext(resourceProvider.getString(
                                    R.string.recurrentPaymentPlusBankPercentageMessage_acceptPayment,
                                    decimalFormatter.format(DecimalFormatterParams.get(resultBasket))));
                } else {
                    getOrCreateShowAcceptPaymentMessage(analyticName)
                            .onNext(resourceProvider.getString(
                                    R.string.recurrentPayment_acceptPayment,
                                    decimalFormatter.format(DecimalFormatterParams.get(resultBasket))));
                }

            } else {

                PublishSubject<ResponseWrapper<BasketResponse>> emitter = getOrCreateRecurrentPayStatusEmitter(analyticName);

                // Exact match on the provider code; any other value, including null, takes the
                // other recurrent endpoint.
                if (Objects.equals(provideBasket, "GPB")) {
                    // The loading wrapper is emitted on subscribe. A successful reply does not
                    // finish the flow; it starts polling checkPay with its payId, timing from now,
                    // with a first wait of 2 seconds.
                    Subscription subscription = mApiProvider.getPayApi()
                            .recurrentPay(sibecoPrefs.getSiteCode(), defaultCard.getCardId(), items)
                            .doOnSubscribe(() -> emitter.onNext(ResponseWrapper.<BasketResponse>createLoadingWrapper()))
                            .subscribeOn(Schedulers.io())
                            .subscribe(response -> checkPayStatus(response.payId, emitter, SystemClock.elapsedRealtime(), 2),
                                    throwable -> emitter.onNext(ResponseWrapper.<BasketResponse>createErrorWrapper(throwable)));
                    recurrentSubscriptions.put(analyticName, subscription);
                    // Clears confirmation so the next request for a recurrent card asks again.
                    acceptPayment = false;
                } else  {
                    Subscription subscription = mApiProvider.getPayApi()
                            .recurrentPaySBER(sibecoPrefs.getSiteCode(), defaultCard.getCardId(), items)
                            .doOnSubscribe(() -> emitter.onNext(ResponseWrapper.<BasketResponse>createLoadingWrapper()))
                            .subscribeOn(Schedulers.io())
                            .subscribe(response -> checkPayStatus(response.payId, emitter, SystemClock.elapsedRealtime(), 2),
                                    throwable -> emitter.onNext(ResponseWrapper.<BasketResponse>createErrorWrapper(throwable)));
                    recurrentSubscriptions.put(analyticName, subscription);
                    acceptPayment = false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Waits delay seconds, then calls checkPay. A successful reply becomes a BasketResponse (any
     * status but SUCCESS maps to FAILED) and is emitted. A failed call retries with the delay
     * doubled until more than 120 whole seconds have passed since startTime, then emits an error
     * saying the payment is still processing. Example from 2: the waits are 2, 4, 8, 16, 32 and 64
     * seconds, ending about 2, 6, 14, 30, 62 and 126 seconds in, so the sixth failure sends the
     * error.
     */
    public void checkPayStatus(String payId, PublishSubject<ResponseWrapper<BasketResponse>> emitter, long startTime, int delay) {
        Observable.timer(delay, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map((aLong) -> {
                            // This checkPay subscription is started inside map and is not stored
                            // in any subscription map, so unsubscribeBasketSubscriptions does not
                            // cancel it; map itself passes the timer value through unchanged.
                            mApiProvider.getPayApi()
                                    .checkPay(payId)
                                    .subscribe(response -> {
                                                BasketResponse basketResponse = BasketResponse.builder().build();
                                                basketResponse.setGlobalStatus(response.getGlobalStatus());
                                                basketResponse.setStatus(response.getStatus() == Response.Status.SUCCESS ? BasketResponse.Status.SUCCESS : BasketResponse.Status.FAILED);
                                                basketResponse.setStatusName(response.getStatusName());
                                                emitter.onNext(ResponseWrapper.createModelWrapper(basketResponse));
                                            },
                                            throwable -> {
                                                if ((SystemClock.elapsedRealtime() - startTime) / 1000 > 120) {
                                                    emitter.onNext(ResponseWrapper.<BasketResponse>createErrorWrapper(new Exception("Платеж обрабатывается. Проверьте оплату через несколько минут и повторите, если попытка оказалась неудачной.")));
                                                } else {
                                                    checkPayStatus(payId, emitter, startTime, delay * 2);
                                                }
                                            });
                            return aLong;
                        }
                ).subscribe();
    }

    /**
     * Returns the per-name confirmation-text stream, creating it if needed. PublishSubject does
     * not replay, so texts emitted before a subscriber attaches are lost.
     */
    public Observable<String> getShowAcceptPaymentMessageEmitter(String analyticName) {
        return getOrCreateShowAcceptPaymentMessage(analyticName);
    }

    /**
     * Records the confirmation for the next requestPayBasket. The flag is not keyed by
     * analyticName, so it applies to whichever name requests next.
     */
    public void setAcceptRecurrentPayment(boolean accept) {
        acceptPayment = accept;
    }

    /**
     * Non-recurrent card path. Without confirmation it emits the formatted total; with it, the
     * basket is sent with the card id to the endpoint chosen by the provider code, and responses
     * go to the basket-response emitter. A provider code matching neither literal does nothing.
     */
    private void subscribeCardBasket(List<BasketItem> basketItems, String analyticName, double resultBasket, boolean negative, ClientType type, String paymentBasket) {

        if (!acceptPayment) {

            if (type.equals(ClientType.LEGAL)) {
                AnalyticHelper.trackScreen("Сумма к оплате ЮЛ");
            } else {
                AnalyticHelper.trackScreen("Сумма к оплате ФЛ");
            }

            if (negative) {
                getOrCreateShowAcceptPaymentMessage(analyticName)
                        .onNext(resourceProvider.getString(
                                R.string.recurrentPaymentPlusBankPercentageMessage_acceptPayment,
                                decimalFormatter.format(DecimalFormatterParams.get(resultBasket))));
            } else {
                getOrCreateShowAcceptPaymentMessage(analyticName)
                        .onNext(resourceProvider.getString(
                                R.string.recurrentPayment_acceptPayment,
                                decimalFormatter.format(DecimalFormatterParams.get(resultBasket))));
            }
        } else if (Objects.equals(paymentBasket, "GPB")) {
            Subscription subscription = subscribeObservable(mApiProvider.getPayApi().getBasket(sibecoPrefs.getSiteCode(), defaultCard.getCardId(),
                    type.type, sibecoPrefs.getLoginId(), basketItems)
                            .doOnNext(basketResponse -> {
                                // A FAILED status is thrown as an exception, so
                                // subscribeObservable emits an error wrapper carrying the status
                                // name instead of a model wrapper.
                                if (basketResponse.getStatus() == BasketResponse.Status.FAILED) {
                                    throw new RuntimeException(basketResponse.getStatusName());
                                }
                            }),
                    getOrCreateBasketResponseEmitter(analyticName));
            cardBasketSubscriptions.put(analyticName, subscription);
        } else if (Objects.equals(paymentBasket, "SBER")) {
            Subscription subscription = subscribeObservable(mApiProvider.getPayApi().getBasketSBER(sibecoPrefs.getSiteCode(), defaultCard.getCardId(),
                    type.type, sibecoPrefs.getLoginId(), basketItems)
                            .doOnNext(basketResponse -> {
                                if (basketResponse.getStatus() == BasketResponse.Status.FAILED) {
                                    throw new RuntimeException(basketResponse.getStatusName());
                                }
                            }),
                    getOrCreateBasketResponseEmitter(analyticName));
            cardBasketSubscriptions.put(analyticName, subscription);
        }

    }

    public Observable<IsSberAllowedForFnumResponse> isSberAllowedForFaceNum(String faceNum) {
        return mApiProvider.getPayApi().isSberAllowedForFaceNum(faceNum);
    }

    /**
     * Cardless path, shaped like the card path but without a card id. The getBasket overloads used
     * here take the login id first and the site code second.
     */
    private void subscribeBasket(List<BasketItem> items, String analyticName, double resultBasket, boolean negative, ClientType type, String paymentBasket) {

        if (!acceptPayment) {

            if (type.equals(ClientType.LEGAL)) {
                AnalyticHelper.trackScreen("Сумма к оплате ЮЛ");
            } else {
                AnalyticHelper.trackScreen("Сумма к оплате ФЛ");
            }

            if (negative) {
                getOrCreateShowAcceptPaymentMessage(analyticName)
                        .onNext(resourceProvider.getString(
                                R.string.recurrentPaymentPlusBankPercentageMessage_acceptPayment,
                                decimalFormatter.format(DecimalFormatterParams.get(resultBasket))));
            } else {
                getOrCreateShowAcceptPaymentMessage(analyticName)
                        .onNext(resourceProvider.getString(
                                R.string.recurrentPayment_acceptPayment,
                                decimalFormatter.format(DecimalFormatterParams.get(resultBasket))));
            }
        } else if (Objects.equals(paymentBasket, "GPB")) {
            Subscription subscription = subscribeObservable(mApiProvider.getPayApi().getBasket(sibecoPrefs.getLoginId(), sibecoPrefs.getSiteCode(), type.type, items)
                            .doOnNext(basketResponse -> {
                                if (basketResponse.getStatus() == BasketResponse.Status.FAILED) {
                                    throw new RuntimeException(basketResponse.getStatusName());
                                }
                            }),
                    getOrCreateBasketResponseEmitter(analyticName));
            basketSubscriptions.put(analyticName, subscription);
        } else if (Objects.equals(paymentBasket, "SBER")) {
            Subscription subscription = subscribeObservable(mApiProvider.getPayApi().getBasketSBER(sibecoPrefs.getLoginId(), sibecoPrefs.getSiteCode(), type.type, items)
                            .doOnNext(basketResponse -> {
                                if (basketResponse.getStatus() == BasketResponse.Status.FAILED) {
                                    throw new RuntimeException(basketResponse.getStatusName());
                                }
                            }),
                    getOrCreateBasketResponseEmitter(analyticName));
            basketSubscriptions.put(analyticName, subscription);
        }
    }

    /**
     * Emits a loading wrapper when subscribed and runs on the IO scheduler. It then emits a model
     * wrapper per item or one error wrapper. Errors never reach the subject's onError, so the
     * subject stays open for later requests.
     */
    private <T> Subscription subscribeObservable(Observable<T> observable, Subject<ResponseWrapper<T>, ResponseWrapper<T>> emitter) {

        return observable.doOnSubscribe(() -> emitter.onNext(ResponseWrapper.<T>createLoadingWrapper()))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> emitter.onNext(ResponseWrapper.createModelWrapper(response)),
                        throwable -> emitter.onNext(ResponseWrapper.<T>createErrorWrapper(throwable)));

    }

    /**
     * The containsKey checks avoid calling unsubscribe on null. Entries are only unsubscribed, not
     * removed; the next request for the name overwrites them.
     */
    private void unsubscribeBasketSubscriptions(String analyticName) {
        if (recurrentSubscriptions.containsKey(analyticName)) {
            recurrentSubscriptions.get(analyticName).unsubscribe();
        }
        if (cardBasketSubscriptions.containsKey(analyticName)) {
            cardBasketSubscriptions.get(analyticName).unsubscribe();
        }
        if (basketSubscriptions.containsKey(analyticName)) {
            basketSubscriptions.get(analyticName).unsubscribe();
        }
    }

    /**
     * Changing the card only affects which path the next requestPayBasket takes; requests already
     * running keep going.
     */
    public void setDefaultCard(CardInfo defaultCard) {
        this.defaultCard = defaultCard;
    }

    public Observable<ResponseWrapper<BasketResponse>> getBasketResponseEmitter(String analyticName) {
        return getOrCreateBasketResponseEmitter(analyticName);
    }

    public Observable<ResponseWrapper<BasketResponse>> getRecurrentPayStatusEmitter(String analyticName) {
        return getOrCreateRecurrentPayStatusEmitter(analyticName);
    }

    /**
     * Emitters and subscriptions per analyticName, created lazily and never removed.
     */
    private Map<String, PublishSubject<ResponseWrapper<BasketResponse>>> basketResponseEmitters = new HashMap<>();
    private Map<String, PublishSubject<ResponseWrapper<BasketResponse>>> recurrentPayStatusEmitters = new HashMap<>();
    private Map<String, PublishSubject<String>> showAcceptPaymentMessageEmitters = new HashMap<>();
    private Map<String, Subscription> recurrentSubscriptions = new HashMap<>();
    private Map<String, Subscription> cardBasketSubscriptions = new HashMap<>();
    private Map<String, Subscription> basketSubscriptions = new HashMap<>();

    /**
     * Get-or-create: every call with a given name returns the same subject, which lets the public
     * getter and the request paths share one stream.
     */
    public PublishSubject<ResponseWrapper<BasketResponse>> getOrCreateBasketResponseEmitter(String analyticName) {
        PublishSubject<ResponseWrapper<BasketResponse>> emitter = basketResponseEmitters.get(analyticName);
        if (emitter == null) {
            emitter = PublishSubject.create();
            basketResponseEmitters.put(analyticName, emitter);
        }
        return emitter;
    }

    public PublishSubject<ResponseWrapper<BasketResponse>> getOrCreateRecurrentPayStatusEmitter(String analyticName) {
        PublishSubject<ResponseWrapper<BasketResponse>> emitter = recurrentPayStatusEmitters.get(analyticName);
        if (emitter == null) {
            emitter = PublishSubject.create();
            recurrentPayStatusEmitters.put(analyticName, emitter);
        }
        return emitter;
    }

    public PublishSubject<String> getOrCreateShowAcceptPaymentMessage(String analyticName) {
        PublishSubject<String> emitter = showAcceptPaymentMessageEmitters.get(analyticName);
        if (emitter == null) {
            emitter = PublishSubject.create();
            showAcceptPaymentMessageEmitters.put(analyticName, emitter);
        }
        return emitter;
    }

}
