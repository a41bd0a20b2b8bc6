/*
 * Drives the accounts list screen. It keeps the account list received from AccountsInteractor, the
 * set of accounts chosen for payment and the set whose planned charges are added, and sends both
 * totals to AccountsView after every change. Paying takes two calls: the first onPayClick only
 * switches the view into selection mode, and the next one builds a Basket from the selected
 * accounts and hands it to BasketPayInteractor. Basket and recurrent-payment responses end
 * selection mode and restore the default selection. Dragging an account renumbers the list
 * locally, and the new order is sent to the repository after a quiet period.
 */
package ru.caltero.general.presentation.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.interactor.AccountsInteractor;
import ru.caltero.general.presentation.interactor.BasketPayInteractor;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.BalanceState;
import ru.caltero.general.presentation.model.data.Basket;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Product;
import ru.caltero.general.presentation.model.data.Service;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;
import ru.caltero.general.presentation.model.network.data.RassrochkaInfoResponse;
import ru.caltero.general.presentation.model.network.data.ScreenName;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.repository.BasketRepository;
import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.service.VersionService;
import ru.caltero.general.presentation.view.AccountsView;
import ru.caltero.general.util.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

@InjectViewState
public class AccountsPresenter extends MvpPresenter<AccountsView> {
    /**
     * Preference key; while it is false or absent, showKrasnoyarskHeatingMessage returns true.
     */
    private static final String KEY_KRASNOYARSK_HEATING_MESSAGE_HIDE = "KrasnoyarskHeatingMessageHide";

    /**
     * Latest list from the getAccounts stream; it is null until the first emission, and
     * reorderAccounts changes it in place.
     */
    private List<Account> mAccounts;
    /**
     * Rassrochka info entries that onAccountClick matches against an account; null until
     * loadRassrochkaInfo first succeeds, and a failed load keeps the previous value.
     */
    private List<RassrochkaInfoResponse.RassrochkaInfo> mRassrochkaInfo;
    /**
     * Accounts whose debt is paid. The default selection is every non-legal account with a
     * positive debit or planned charge.
     */
    private Set<Account> mCheckedAccounts = new HashSet<>();
    /**
     * Accounts whose planned charges are added to the payment; onPayClick iterates
     * mCheckedAccounts, so an account here only counts if it is also in that set.
     */
    private Set<Account> mCheckedPlannedChargesAccounts = new HashSet<>();
    /**
     * True while the view is in selection mode; it changes how onAccountClick, onBackPressed and
     * onPayClick behave.
     */
    private boolean mIsAccountSelectionEnabled = false;
    /**
     * Only the value "SBER" is tested. Together with the Sber-allowed preference it switches
     * checking to a server-verified, single-account mode.
     */
    private String chosenBankName = "";
    @Inject
    AccountsRepository mAccountsRepository;
    @Inject
    BasketRepository basketRepository;
    @Inject
    UserRepository mUserRepository;
    @Inject
    VersionService mVersionService;
    @Inject
    SibecoPrefs sibecoPrefs;
    private BasketPayInteractor basketPayInteractor;
    /**
     * Receives the whole account list after each drag; the debounce means only the last order,
     * after 5 seconds without a new drag, is saved.
     */
    private final Subject<List<Account>, List<Account>> reorder;
    private final Subscription mSubscription;
    private Subscription basketResponseSubscription;
    private final Subscription recurrentPaySubscription;
    private final Subscription messageAcceptPaymentSubscription;
    private SharedPreferences mPreferences;

    public AccountsPresenter() {
        super();
        // Fills the @Inject fields; this must run before anything below, because the subscriptions
        // use the injected repositories.
        SibecoApp.getAppComponent().inject(this);

        // Created before messageAcceptPaymentSubscription, which subscribes to this interactor's
        // emitter.
        basketPayInteractor = new BasketPayInteractor(getViewState(), BasketPayInteractor.Type.ACCOUNTS);

        reorder = PublishSubject.create();
        // Each emission replaces mAccounts and rebuilds both selection sets from scratch, so
        // manual choices are discarded whenever a new list arrives.
        mSubscription = new AccountsInteractor().getAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accounts -> {
                    mAccounts = accounts;
                    mCheckedAccounts = new HashSet<>();
                    mCheckedPlannedChargesAccounts = new HashSet<>();
                    for (Account account : mAccounts) {
                        // Legal-entity accounts are never preselected. 1e-323 is a tiny positive
                        // double, so effectively any positive planned charge qualifies: debit 0
                        // with planned 120.5 is selected, but debit 0 with planned 0 is not.
                        if (!account.getType().equals(ClientType.LEGAL)
                                && (account.getTotalDebit() > 0 || account.getTotalPlannedCharges() > 1e-323)) {
                            mCheckedAccounts.add(account);
                        }
                    }

                    // In selection mode, a fresh list ends selection, and finishAccountsSelection
                    // rebuilds the same default set again.
                    if (mIsAccountSelectionEnabled) {
                        finishAccountsSelection();
                    } else {
                        getViewState().finishLoadAccounts();
                    }
                    showCheckedAccounts();

                    // Reloaded on each account update so that onAccountClick matches against info
                    // for the current accounts.
                    loadRassrochkaInfo();

                    getViewState().showAccounts(mAccounts);
                }, Throwable::printStackTrace);

        // The repository result is ignored and errors are only printed; a failed save leaves the
        // local order in place.
        reorder.debounce(5, TimeUnit.SECONDS)
                .subscribe(accounts -> {
                    mAccountsRepository.reorderAccounts(accounts)
                            .compose(Utils.applySchedulers())
                            .subscribe(response -> {
                                // do nothing
                            }, Throwable::printStackTrace);
                });

        // Only responses that carry a model end selection mode; empty ones are filtered out.
        basketResponseSubscription = basketRepository.getBasketResponseEmitter(BasketPayInteractor.Type.ACCOUNTS.name())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response.getModel() != null)
                .subscribe(response -> finishAccountsSelection());

        // A recurrent-payment status with a model ends selection and forces a fresh account and
        // rassrochka load, so the balances shown reflect the payment.
        recurrentPaySubscription = basketRepository.getOrCreateRecurrentPayStatusEmitter(BasketPayInteractor.Type.ACCOUNTS.name())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response.getModel() != null)
                .subscribe(response -> {
                    finishAccountsSelection();
                    // Обновить счета
                    loadAccounts(true);
                    loadRassrochkaInfo();
                });

        // Shown on the main thread; the user's answer comes back through userAcceptPayment or
        // userCancelPayment.
        messageAcceptPaymentSubscription = basketPayInteractor.getShowAcceptPaymentMessageEmitter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> getViewState().showAcceptPaymentDialog(message));

        // The first load passes isForce false, while completion of a recurrent payment passes
        // true.
        loadAccounts(false);

        loadRassrochkaInfo();

        SibecoApp.getAppComponent().getSibecoPrefs().setAccountsPresenter(this);
        // A private "AccountsPreferences" file that holds only the heating-message flag used
        // below.
        mPreferences = SibecoApp.getAppComponent().getContext().getSharedPreferences("AccountsPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Shows a loading state and always ends it, whether the load succeeds or fails. The emitted
     * list is not used here, because mAccounts is only assigned by the constructor's getAccounts
     * subscription.
     */
    public void loadAccounts(boolean isForce) {
        getViewState().startLoadAccounts();
        mAccountsRepository.loadAccounts(isForce)
                .compose(Utils.applySchedulers())
                .subscribe(accounts -> {
                    getViewState().finishLoadAccounts();
                    showCheckedAccounts();
                }, e -> {
                    // Totals are refreshed before the failure is reported, so the view keeps
                    // showing the current selection.
                    getViewState().finishLoadAccounts();
                    showCheckedAccounts();
                    getViewState().failedLoadAccounts();
                });
    }

    /**
     * Errors are swallowed, leaving mRassrochkaInfo unchanged.
     */
    public void loadRassrochkaInfo() {
        mAccountsRepository.loadRassrochkaInfo()
                .compose(Utils.applySchedulers())
                .subscribe(rassrochkaInfo -> mRassrochkaInfo = rassrochkaInfo, e -> {});
    }

    public void setChosenBankName(String bankName){chosenBankName = bankName;}

    public String getChosenBankName(){
        return chosenBankName;
    }

    /**
     * Unchecking removes the account from both sets. Checking only changes state in Sber mode,
     * that is, when Sber is allowed and chosenBankName is "SBER". In that mode the server is asked
     * whether the account's UAccount may be paid: on yes the selection becomes this single
     * account; on no or on error the checkbox is reset, and the no case also shows a message.
     * Outside Sber mode a check records nothing here.
     */
    public void setAccountChecked(Account account, boolean isChecked, CompoundButton checkBox) {
        if (isChecked) {
            if(SibecoApp.getAppComponent().getSibecoPrefs().isSberAllowed()){
                if(Objects.equals(chosenBankName, "SBER")){
                    basketRepository.isSberAllowedForFaceNum(account.getUAccount()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                if(response.Data) {
                                    // Clearing both sets keeps at most one account selected in
                                    // Sber mode.
                                    if(!mCheckedAccounts.isEmpty()){
                                        mCheckedPlannedChargesAccounts.clear();
                                        mCheckedAccounts.clear();
                                    }
                                    mCheckedAccounts.add(account);
                                    showCheckedAccounts();
                                } else {
                                    checkBox.setChecked(false);
                                    getViewState().showSberDisallowedForFnumMessage();
                                }
                            }, e -> {
                                checkBox.setChecked(false);
                                Log.d("Network Error - isSberAllowed", String.valueOf(e.getMessage()));
                            });
                }
            }
        } else {
            mCheckedAccounts.remove(account);
            mCheckedPlannedChargesAccounts.remove(account);
            showCheckedAccounts();
        }
    }

    /**
     * In Sber mode with any account checked, the planned set is emptied before the add, so it ends
     * up holding only this account; otherwise accounts accumulate.
     */
    public void setAccountPlannedChargesChecked(Account account, boolean isChecked) {
        if (isChecked) {
            if(SibecoApp.getAppComponent().getSibecoPrefs().isSberAllowed()){
                if (Objects.equals(chosenBankName, "SBER")){
                    if(!mCheckedAccounts.isEmpty()){
                        mCheckedPlannedChargesAccounts.clear();
                    }
                }
            }
            mCheckedPlannedChargesAccounts.add(account);
        } else {
            mCheckedPlannedChargesAccounts.remove(account);
        }

        showCheckedAccounts();
    }

    /**
     * Both totals are summed as negatives: checked debits of 100 and 50 give totalDebits -150. The
     * planned total uses the overpay-adjusted amount of each account.
     */
    private void showCheckedAccounts() {
        double totalDebits = 0;
        for (Account acc : mCheckedAccounts) {
            totalDebits -= acc.getTotalDebit();
        }

        double totalPlannedCharges = 0;
        for (Account acc : mCheckedPlannedChargesAccounts) {
            totalPlannedCharges -= acc.getTotalPlannedChargesMinusOverpay();
        }

        getViewState().setCheckedAccounts(mCheckedAccounts, totalDebits, mCheckedPlannedChargesAccounts, totalPlannedCharges);
    }

    /**
     * Returns the live set itself, so callers see later changes to it.
     */
    public Set<Account> getSelectedAccounts() {
        return mCheckedAccounts;
    }

    public void onAccountClick(Account account) {
        if (!mIsAccountSelectionEnabled) {
            // Outside selection mode, the details view gets four strings: allowed flag, abonent
            // id, days to pay and minimum sum. An entry matches when its abonent id equals the
            // account id and its facenum equals the account code, both ignoring case.
            final RassrochkaInfoResponse.RassrochkaInfo info;
            if (mRassrochkaInfo != null) {
                RassrochkaInfoResponse.RassrochkaInfo i = null;
                for (RassrochkaInfoResponse.RassrochkaInfo rassrochkaInfo : mRassrochkaInfo) {
                    if (rassrochkaInfo.getAbonentId().equalsIgnoreCase(account.getId())
                            && rassrochkaInfo.getFacenum().equalsIgnoreCase(account.getCode())) {
                        i = rassrochkaInfo;
                        break;
                    }
                }
                info = i;
            } else {
                info = null;
            }

            // Without a matching entry, the defaults "false", "0", "0" and the text of
            // Double.MAX_VALUE are passed.
            final String[] rassrochkaInfo = info == null
                    ? new String[] {
                            String.valueOf(false),
                            "0",
                            String.valueOf(0),
                            String.valueOf(Double.MAX_VALUE)
                    }
                    : new String[] {
                            String.valueOf(info.isAllowed()),
                            info.getAbonentId(),
                            String.valueOf(info.getDaysToPay()),
                            String.valueOf(info.getMinSumPay())
            };
            getViewState().showAccountDetails(account, rassrochkaInfo);
        } else {
            // Лицевые счета юридических лиц не выбираются
            if (!account.getType().equals(ClientType.LEGAL)) {
                // remove reports whether the account was checked. That result decides the toggle:
                // a checked account is dropped together with its planned charges, while an
                // unchecked one is added only if it has debit or planned charges, so clicking an
                // empty account does nothing.
                boolean remove = mCheckedAccounts.remove(account);
                if (remove) {
                    mCheckedPlannedChargesAccounts.remove(account);
                }
                if ((account.getTotalDebit() > 0
                        || account.getTotalPlannedCharges() > 1e-323)
                        && !remove) {
                    mCheckedAccounts.add(account);
                }

                showCheckedAccounts();
            }
        }
    }

    /**
     * Shortcut that passes false for isRepeatedScreen.
     */
    public void onPayClick(String screenName) {
        onPayClick(false, screenName);
    }

    public void checkEmail(String page){
       loadUser(page);
    }

    /**
     * Checks for an email before paying. A non-blank email goes on to onPayClick, and a blank one
     * asks the user for an email. A failed user load still goes on to payment.
     */
    public void loadUser(String page){
        getViewState().startGetBasket();
        mUserRepository.loadUser(true)
                .compose(Utils.applySchedulers())
                .subscribe(user -> {
                    getViewState().finishGetBasket();
                    if(user.getEmail() != null && user.getEmail().trim().length() > 0){
                        onPayClick(false, page);
                    } else {
                        getViewState().showEmailRequestMessage();
                    }
                }, e -> {
                    getViewState().finishGetBasket();
                    onPayClick(false, page);
                });
    }

    /**
     * Goes on to payment without an email.
     */
    public void skipClick(String page){
        onPayClick(false, page);
    }
    public void toProfileClick(){
        getViewState().goToProfile();
    }

    public void onBackPressed() {
        // Back first leaves selection mode; only outside selection mode does it reach the view.
        if (mIsAccountSelectionEnabled) {
            finishAccountsSelection();
        } else {
            getViewState().pressBack();
        }
    }

    /**
     * Leaves selection mode and restores the default selection, using the same rule as when
     * accounts arrive. It iterates mAccounts, so it relies on the list having been received.
     */
    private void finishAccountsSelection() {
        mIsAccountSelectionEnabled = false;
        getViewState().finishAccountsSelection();
        mCheckedAccounts.clear();
        mCheckedPlannedChargesAccounts.clear();
        for (Account account : mAccounts) {
            if (!account.getType().equals(ClientType.LEGAL)
                    && (account.getTotalDebit() > 0 || account.getTotalPlannedCharges() > 1e-323)) {
                mCheckedAccounts.add(account);
            }
        }

        showCheckedAccounts();
    }

    /**
     * Removes the account by object, inserts it at the target index and renumbers every order from
     * zero: [A,B,C] moved from 0 to 2 becomes [B,C,A] with orders 0, 1 and 2. The changed list
     * then goes into the debounced reorder stream.
     */
    public void reorderAccounts(int from, int to) {
        final Account movedAccount = mAccounts.get(from);
        mAccounts.remove(movedAccount);
        mAccounts.add(to, movedAccount);

        for (int i = 0; i < mAccounts.size(); i++) {
            mAccounts.get(i).setOrder(i);
        }

        getViewState().moveAccount(from, to);

        reorder.onNext(mAccounts);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        basketResponseSubscription.unsubscribe();
        recurrentPaySubscription.unsubscribe();
        basketPayInteractor.onDestroy();
        messageAcceptPaymentSubscription.unsubscribe();
    }

    public void onPayClick(boolean isRepeatedScreen, String page) {
        // The first call only enters selection mode. Each later call, unless in demo mode, builds
        // one basket item per service of every product of each checked account and pays for the
        // basket as a physical client.
        if (!mIsAccountSelectionEnabled) {
            mIsAccountSelectionEnabled = true;
            getViewState().startAccountsSelection();
        } else {
            if (sibecoPrefs.isDemo()) {
                getViewState().showDemoWarning();
            } else {
                Basket basket = new Basket();
                for (Account account : mCheckedAccounts) {
                    for (Product product : account.getProducts()) {
                        for (Service service : product.getServices()) {
                            // Planned part for this service, used only when the account is in the
                            // planned set. When the service is not in credit, it is the full
                            // charges plan. When in credit, it is plan plus balance if the plan
                            // exceeds the absolute balance (plan 100 and balance -30 give 70), and
                            // 0 otherwise.
                            double servicePlans = service != null && mCheckedPlannedChargesAccounts.contains(account) ?
                                    service.getBalanceState() != BalanceState.CREDIT ?
                                        service.getChargesPlan() : service.getBalanceState() == BalanceState.CREDIT && service.getChargesPlan() > Math.abs(service.getBalance()) ?
                                        service.getChargesPlan() + service.getBalance() : 0
                                    : 0;

                            // Copies the account into a new object. The type becomes a number, 1
                            // for PHYSICAL and 3 for any other type, and isPlan and isPPRF are set
                            // to false.
                            Account itemAccount = Account.builder()
                                    .id(account.getId())
                                    .name(account.getName())
                                    .code(account.getCode())
                                    .order(account.getOrder())
                                    .address(account.getAddress())
                                    .districtId(account.getDistrictId())
                                    .products(account.getProducts())
                                    .totalDebit(account.getTotalDebit())
                                    .totalCredit(account.getTotalCredit())
                                    .totalPlannedCharges(account.getTotalPlannedCharges())
                                    .totalPlannedChargesMinusOverpay(account.getTotalPlannedChargesMinusOverpay())
                                    .payLastDate(account.getPayLastDate())
                                    .region(account.getRegion())
                                    .latsValueDate(account.getLatsValueDate())
                                    .type(account.getType() == ClientType.PHYSICAL ? 1 : 3)
                                    .isPlan(false)
                                    .isPPRF(false)
                                    .build();

                            Product itemProduct = Product.builder()
                                    .id(product.getId())
                                    .name(product.getName())
                                    .contractNumber(product.getContractNumber())
                                    .services(product.getServices())
                                    .status(true)
                                    .build();

                            // The balance state is passed as a number: 1 for DEBTS, 2 for CREDIT
                            // and 3 for any other state.
                            Service itemService = Service.builder()
                                    .id(service.getId())
                                    .name(service.getName())
                                    .balance(service.getBalance())
                                    .balanceState(service.getBalanceState() == BalanceState.DEBTS ?
                                            1 : service.getBalanceState() == BalanceState.CREDIT ? 2 : 3)
                                    .lastPay(service.getLastPay())
                                    .lastPayDate(service.getLastPayDate())
                                    .region(service.getRegion())
                                    .chargesPlan(service.getChargesPlan())
                                    .build();

                            // The amount is the service balance unless the item is in credit, plus
                            // the planned part; a debt balance of 250 with a planned part of 80
                            // gives 330.
                            Basket.Item item = Basket.Item.builder()
                                    .account(itemAccount)
                                    .product(itemProduct)
                                    .service(itemService)
                                    .amount((itemService.getBalanceState() != BalanceState.CREDIT ? itemService.getBalance() : 0) + servicePlans)
                                    .isEnabled(true)
                                    .build();

                            basket.addItem(item);
                        }
                    }
                }
                // If no account is checked, the basket has no items but is still passed on.
                basketPayInteractor.onPayClick(basket, isRepeatedScreen, false, ClientType.PHYSICAL, page);
            }
        }
    }

    public void userClickHideRecurrentDialog() {
        basketPayInteractor.hideErrorDialog();
    }

    public void userAcceptPayment(String page) {
        // Closes the dialog first, then confirms through the interactor as a physical client.
        getViewState().hideAcceptPaymentDialog();
        basketPayInteractor.userAcceptPayment(false, ClientType.PHYSICAL, page);
    }

    public void userCancelPayment() {
        getViewState().hideAcceptPaymentDialog();
    }

    public void hideKrasnoyarskHeatingMsgDialog(){
        getViewState().hideKrasnoyarskHeatingMsgDialog();
    }

    public void setHideKrasnoyarskHeatingMessage(){
        // Written with apply, so the value is saved to disk asynchronously while later reads in
        // this process already see it.
        mPreferences.edit().putBoolean(KEY_KRASNOYARSK_HEATING_MESSAGE_HIDE, true).apply();
    }

    public boolean showKrasnoyarskHeatingMessage(){
        return !mPreferences.getBoolean(KEY_KRASNOYARSK_HEATING_MESSAGE_HIDE, false);
    }

    /**
     * Shows the notification only when the response's IsShow flag is set; errors are only logged.
     */
    public void showMessageIfNeed() {
        mVersionService.showMessage(ScreenName.F_NUM_LIST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    final AbonentNotificationResponseData data = res.getData();
                    if (data.IsShow){
                        AccountsView viewState = getViewState();
                        viewState.showMessage(data);
                    }
                }, e -> {
                    Log.d("ShowMessageError", String.valueOf(e.getMessage()));
                });
    }

    public void userMoveOutFromScreen() {
    }
}
