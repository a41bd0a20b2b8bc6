/*
 * Drives the basket screen for one account. It loads the account, turns each service of each
 * product into a basket line, keeps a payable total on the view, and passes the chosen lines to
 * BasketPayInteractor when the user pays. Per-product dialogs edit copies made by onAmountClick
 * and write them back through updateBasket. Planned charges, toggled per product id, are added on
 * top of line amounts both in the total and in the basket built for payment. Several methods read
 * mAccount, so they rely on the account subscription having delivered; onDestroy ends both
 * subscriptions.
 */
package ru.caltero.general.presentation.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.interactor.AccountInteractor;
import ru.caltero.general.presentation.interactor.BasketPayInteractor;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.BalanceState;
import ru.caltero.general.presentation.model.data.Basket;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Product;
import ru.caltero.general.presentation.model.data.Service;
import ru.caltero.general.presentation.model.data.User;
import ru.caltero.general.presentation.repository.BasketRepository;
import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.view.BasketView;
import ru.caltero.general.util.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasketPresenter extends MvpPresenter<BasketView> {

    @Inject
    BasketRepository basketRepository;
    @Inject
    UserRepository mUserRepository;

    /**
     * Set by the account subscription; onPayClick and userAcceptPayment treat null as a non-legal
     * client.
     */
    private Account mAccount;
    private final Basket mBasket;
    /**
     * Products whose planned charges the user added, keyed by product id, so different instances
     * of one product toggle the same entry.
     */
    private Map<String, Product> mSelectedProducts;

    private BasketPayInteractor basketPayInteractor;
    private final Subscription messageAcceptPaymentSubscription;
    private final Subscription accountSubscription;

    /**
     * Set only through setClientType and passed on to the interactor as is; null until that call.
     */
    private ClientType clientType;

    public BasketPresenter(String accountId) {
        // Injection runs first, so the repository fields are filled before anything below can use
        // them.
        SibecoApp.getAppComponent().inject(this);

        basketPayInteractor = new BasketPayInteractor(getViewState(), BasketPayInteractor.Type.ACCOUNT);
        mBasket = new Basket();
        mSelectedProducts = new HashMap<>();


        // Each emitted account rebuilds the basket: the lines for that account are cleared, then
        // one enabled line is added per product service, starting at 0 for a service in CREDIT
        // state and at its balance otherwise. Loading runs on the io scheduler and results arrive
        // on the main thread; errors are only printed.
        accountSubscription = new AccountInteractor(accountId).getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    mAccount = account;
                    mBasket.clear(account);

                    for (Product product : account.getProducts()) {
                        for (Service service : product.getServices()) {
                            Basket.Item item = Basket.Item.builder()
                                    .account(account)
                                    .product(product)
                                    .service(service)
                                    .amount(service.getBalanceState() != BalanceState.CREDIT ? service.getBalance() : 0)
                                    .isEnabled(true)
                                    .build();
                            mBasket.addItem(item);
                        }
                    }

                    getViewState().updateBasket(mBasket);
                    invalidateTotalAmount();
                }, Throwable::printStackTrace);

        // Requests from the interactor to confirm a payment are forwarded to the view on the main
        // thread.
        messageAcceptPaymentSubscription = basketPayInteractor.getShowAcceptPaymentMessageEmitter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageText -> getViewState().showAcceptPaymentDialog(messageText));
    }

    /**
     * Lines are matched by the current account plus product and service. Unmatched ones are
     * skipped, and matched ones take over amount and enabled flag before the view and total are
     * refreshed.
     */
    public void updateBasket(List<Basket.Item> items) {
        for (Basket.Item updateItem : items) {
            Basket.Item basketItem = mBasket.getItem(mAccount, updateItem.getProduct(), updateItem.getService());
            if (basketItem == null)
                continue;

            basketItem.setAmount(updateItem.getAmount());
            basketItem.setEnabled(updateItem.isEnabled());
        }

        getViewState().updateBasket(mBasket);
        invalidateTotalAmount();
    }

    /**
     * Toggles membership by product id; the recomputed total then adds or drops that product's
     * planned charges.
     */
    public void togglePlannedCharges(Product product) {
        if (mSelectedProducts.containsKey(product.getId()))
            mSelectedProducts.remove(product.getId());
        else
            mSelectedProducts.put(product.getId(), product);

        invalidateTotalAmount();
    }

    public boolean isPlannedChargesSelected(Product product) {
        return mSelectedProducts.containsKey(product.getId());
    }

    /**
     * For each line of the current account, a legal client's line whose service name equals the
     * plan literal is skipped. An enabled line adds its amount. If its product is selected, the
     * service's planned charge is added too, even for a disabled line: a non-CREDIT service adds
     * the whole plan, while a CREDIT one adds plan plus balance only when the plan exceeds the
     * absolute balance. E.g. balance -300 with plan 500 adds 200; with plan 200 it adds nothing.
     */
    private void invalidateTotalAmount() {
        List<Basket.Item> items = mBasket.getItems(mAccount);
        double totalAmount = 0;

        for (Basket.Item item : items) {
            if (mAccount.getType().equals(ClientType.LEGAL) && item.getService().getName().equals("\tв том числе план"))
                continue;

            if (item.isEnabled()) {
                totalAmount += item.getAmount();
            }
            if (mSelectedProducts.containsKey(item.getProduct().getId())) {
                Service service = item.getService();
                if (service != null) {
                    if (service.getBalanceState() != BalanceState.CREDIT) {
                        totalAmount += service.getChargesPlan();
                    } else if (service.getBalanceState() == BalanceState.CREDIT &&
                                service.getChargesPlan() > Math.abs(service.getBalance())) {
                        totalAmount += service.getChargesPlan() + service.getBalance();
                    }
                }
            }
        }

        // Payment needs at least 1: a total of 0.5 disables the pay button and shows the
        // minimum-sum warning, 0 shows neither, and 1 enables the button.
        getViewState().showTotalAmount(totalAmount);
        getViewState().togglePayButtonEnableState(totalAmount >= 1);
        getViewState().toggleMinPaySumWarning(totalAmount > 0 && totalAmount < 1);
    }

    public void onAmountClick(Product product) {
        // The dialog gets builder copies, without the plan line for legal clients, so its edits
        // stay apart from mBasket until updateBasket applies them.
        List<Basket.Item> items = mBasket.getItems(mAccount, product);

        List<Basket.Item> copyOfItems = new ArrayList<>(items.size());
        for (Basket.Item item : items) {
            if (!(mAccount.getType().equals(ClientType.LEGAL) && item.getService().getName().equals("\tв том числе план"))) {
                copyOfItems.add(Basket.Item.builder()
                        .account(item.getAccount())
                        .product(item.getProduct())
                        .service(item.getService())
                        .isEnabled(item.isEnabled())
                        .amount(item.getAmount())
                        .build());
            }
        }

        getViewState().showProductBasketDialog(product, copyOfItems);
    }

    /**
     * Also called by BasketConfigurationPresenter after it saves.
     */
    public void onDismissDialog() {
        getViewState().hideProductBasketDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the interactor and both subscriptions so no callbacks reach the view state after
        // the presenter is gone.
        basketPayInteractor.onDestroy();
        messageAcceptPaymentSubscription.unsubscribe();
        accountSubscription.unsubscribe();
    }

    /**
     * Pays without the recurrent option.
     */
    public void onPayClick(String type) { onPayClick(false, type);}

    public void checkEmail(String type){
        loadUser(type);
    }

    /**
     * Reloads the user, passing true, while progress is shown. A non-blank email goes straight to
     * payment, a missing or blank one makes the view ask for an email, and a failed load still
     * proceeds to payment.
     */
    public void loadUser(String type) {
        getViewState().startGetBasket();
        mUserRepository.loadUser(true)
                .compose(Utils.applySchedulers())
                .subscribe((User user) -> {
                    getViewState().finishGetBasket();
                    if (user.getEmail() != null && user.getEmail().trim().length() > 0) {
                        onPayClick(false, type);
                    }else{
                        getViewState().showEmailRequestMessage();

                    }
                }, (Throwable throwable) -> {
                    getViewState().finishGetBasket();
                    onPayClick(false, type);
                });
    }

    /**
     * Lets the user pay without giving an email.
     */
    public void skipClick(String type){
        onPayClick(false, type);
    }

    public void toProfileClick(){
        getViewState().goToProfile();
    }

    /**
     * With no planned charges selected, the live basket goes to the interactor unchanged.
     * Otherwise a new basket is built in which each line carries its amount if enabled, plus the
     * same planned-charge share as in invalidateTotalAmount for selected products. Each line is
     * marked enabled, so the amount alone decides. E.g. an enabled line of 200 in a selected
     * non-credit product with plan 150 becomes 350, and a disabled line in an unselected product
     * becomes 0.
     */
    public void onPayClick(boolean isRecurrentChecked, String type) {
        // False while the account has not loaded yet.
        boolean isClientTypeLegal = mAccount != null && mAccount.getType().equals(ClientType.LEGAL);

        Basket usedBasket = this.mBasket;
        if (mSelectedProducts.size() > 0) {
            usedBasket = new Basket();
            for (Basket.Item basketItem : this.mBasket.getItems(mAccount)) {
                if (basketItem == null)
                    continue;

                Service service = basketItem.getService();
                double amount = 0;

                if (service != null) {
                    if (mSelectedProducts.containsKey(basketItem.getProduct().getId())) {
                        if (service.getBalanceState() != BalanceState.CREDIT) {
                            amount += service.getChargesPlan();
                        } else if (service.getBalanceState() == BalanceState.CREDIT &&
                                service.getChargesPlan() > Math.abs(service.getBalance())) {
                            amount += service.getChargesPlan() + service.getBalance();
                        }
                    }
                }

                if (basketItem.isEnabled()) {
                    amount += basketItem.getAmount();
                }

                usedBasket.addItem(Basket.Item.builder()
                        .account(basketItem.getAccount())
                        .product(basketItem.getProduct())
                        .service(service)
                        .amount(amount)
                        .isEnabled(true)
                        .build());
            }
        }

        basketPayInteractor.onPayClick(usedBasket, isRecurrentChecked, isClientTypeLegal, clientType, type);
    }

    public void userClickHideRecurrentDialog() {
        basketPayInteractor.hideErrorDialog();
    }

    public void userCancelPayment() {
        getViewState().hideAcceptPaymentDialog();
    }

    /**
     * Hides the confirmation first, then lets the interactor continue with the same legal-client
     * flag and client type as onPayClick.
     */
    public void userAcceptPayment(String type) {
        getViewState().hideAcceptPaymentDialog();

        boolean isClientTypeLegal = mAccount != null && mAccount.getType().equals(ClientType.LEGAL);

        basketPayInteractor.userAcceptPayment(isClientTypeLegal, clientType, type);
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }
}
