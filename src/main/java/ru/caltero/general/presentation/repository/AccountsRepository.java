/*
 * Keeps the user's accounts in memory and publishes them to subscribers, loading them from the
 * accounts API with the locally stored accounts as a second source. loadAccounts turns the flat
 * rows of the API response into Account → Product → Service trees through buildAccountsList, sorts
 * them, stores them, then saves them to mAccounts and emits them on the list subject. Rename and
 * delete change that same cached list after the server answers and emit on the change or list
 * subject. Adding an account forces a reload once the server responds, so subscribers of
 * getAccounts see the new list. Legal-entity login and instalment info are plain API calls mapped
 * to lists.
 */
package ru.caltero.general.presentation.repository;

import android.text.TextUtils;
import android.util.Log;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.model.data.BalanceState;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.LegalAccount;
import ru.caltero.general.presentation.model.data.Product;
import ru.caltero.general.presentation.model.data.Service;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.api.AccountsApi;
import ru.caltero.general.presentation.model.network.data.AccountsListResponse;
import ru.caltero.general.presentation.model.network.data.AddAccountRequest;
import ru.caltero.general.presentation.model.network.data.AddAccountResponse;
import ru.caltero.general.presentation.model.network.data.DeleteAccountResponse;
import ru.caltero.general.presentation.model.network.data.LoginLegalAccountRequest;
import ru.caltero.general.presentation.model.network.data.LoginLegalAccountResponse;
import ru.caltero.general.presentation.model.network.data.RassrochkaInfoResponse;
import ru.caltero.general.presentation.model.network.data.RenameAccountResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.offline.OfflineObservable;
import ru.caltero.general.presentation.storage.AccountStorage;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class AccountsRepository extends OfflineRepository {

    private ApiProvider mApiProvider;
    private SibecoPrefs mPrefs;
    private AccountStorage accountStorage;

    /**
     * In-memory cache of the last loaded list. It is empty until the first load, is returned as is
     * by loadAccounts(false), and is changed in place by rename and delete.
     */
    private List<Account> mAccounts;
    /**
     * A BehaviorSubject, so each new subscriber at once gets the latest list; before the first
     * load it emits nothing.
     */
    private Subject<List<Account>, List<Account>> mAccountsSubject;
    /**
     * A PublishSubject: only subscribers present at the moment of a successful rename receive the
     * renamed account; nothing is replayed.
     */
    private Subject<Account, Account> mLastChangedAccountSubject;

    public AccountsRepository(ApiProvider apiProvider, SibecoPrefs prefs, AccountStorage accountStorage) {
        mApiProvider = apiProvider;
        mPrefs = prefs;
        this.accountStorage = accountStorage;

        mAccounts = new ArrayList<>();
        mAccountsSubject = BehaviorSubject.create();
        mLastChangedAccountSubject = PublishSubject.create();
    }

    private AccountsApi getApi() {
        return mApiProvider.getAccountsApi();
    }

    /**
     * Подписка на список лицевых счетов
     */
    public Observable<List<Account>> getAccounts() {
        return mAccountsSubject;
    }

    /**
     * Подписка на изменение лицевых счетов
     */
    public Observable<Account> getLastChangedAccount() {
        return mLastChangedAccountSubject;
    }

    /**
     * Загрузить лицевые счета
     * @param forceReload если передать false, то лицевые счета будут взяты из кэша, если они там есть;
     *                    если true, то они загружаются заново
     */
    public Observable<List<Account>> loadAccounts(boolean forceReload) {
        // The cache is used only when it is non-empty, so a user with no accounts hits the network
        // even with forceReload false.
        if (!forceReload && !mAccounts.isEmpty()) {
            return Observable.just(mAccounts);
        } else {
            Log.d("account", String.valueOf(mPrefs.getLoginId()));
            // Pairs the network load with accountStorage.getAll() as the second source and passes
            // notifyOffline into the offline transform.
            return OfflineObservable.create(
                    getApi().getAccounts(mPrefs.getLoginId())
                            .map(response -> response == null ? new ArrayList<Account>() : buildAccountsList(response.getData()))
                            .doOnNext(accounts -> {
                                // Sorts by Account's natural ordering before storing, so the table
                                // and the emitted list share one order.
                                Collections.sort(accounts);
                                // The table is rebuilt only on the network path; accounts read
                                // back from storage are not written again.
                                accountStorage.recreateTable(accounts);
                            }),
                    accountStorage.getAll())
                    .compose(OfflineObservable.transform(this::notifyOffline))
                    .doOnNext(accounts -> {
                        // Results from either source end here, so the cache and the subject always
                        // hold whatever was emitted last.
                        mAccounts = accounts;
                        mAccountsSubject.onNext(accounts);
                    });
        }
    }

    /**
     * Изменение порядка лицевых счетов
     * @param accounts список в нужном порядке
     */
    public Observable<Response<Response.Status>> reorderAccounts(List<Account> accounts) {
        // Sends one order request per account through flatMap, so requests run concurrently and
        // responses arrive in completion order. The cached list is not reordered here, and an
        // empty list completes without any request.
        return Observable.from(accounts)
                .flatMap(account -> getApi().putAccountOrder(account.getId(), account.getOrder()));
    }

    /**
     * Переименование лицевого счета
     */
    public Observable<RenameAccountResponse> renameAccount(Account account, String name) {
        // The cache changes only after the server responds. Matching uses isSame rather than
        // equals; only the first match is renamed and emitted, and if nothing matches nothing is
        // emitted.
        return getApi().putAccountAlias(account.getId(), name)
                .doOnNext(response -> {
                    for (Account current : mAccounts) {
                        if (current.isSame(account)) {
                            current.setName(name);
                            mLastChangedAccountSubject.onNext(current);
                            break;
                        }
                    }
                });
    }

    /**
     * Удаление ЛС
     */
    public Observable<DeleteAccountResponse> deleteAccount(Account account) {
        return getApi().deleteAccount(account.getId())
                .doOnNext(response -> {
                    // Removal relies on Account.equals. The same list instance is emitted again,
                    // so subscribers receive the mutated cache object itself.
                    mAccounts.remove(account);
                    mAccountsSubject.onNext(mAccounts);
                });
    }

    //----------------------------------------------------------------------------------------------
    // ЛК ФЛ цепочка
    //----------------------------------------------------------------------------------------------

    /**
     * Формирует список объектов для отображения во вью, аккаунт->продукты->услуги
     * Возможно имеет смысл разделить на разные методы, например, аккаунт.
     */
    private List<Account> buildAccountsList(List<AccountsListResponse.AccountPaymentInfo> paymentsInfo) {
        // Each response row describes one service of one product of one account. Rows with the
        // same abonent id merge into one Account, and rows whose products are equal merge into one
        // Product. Debit, credit and planned totals add up row by row.
        List<Account> accounts = new ArrayList<>();
        for (int i = 0; i < paymentsInfo.size(); i++) {
            // в этих городах учитываются только записи с типом 1
            if (
                    (mPrefs.isKrasnoyarsk() ||
                    mPrefs.isNovosibirsk() ||
                    mPrefs.isBiysk() ||
                    mPrefs.isAbakan()) &&
                    paymentsInfo.get(i).getType() != 1
            ){
                // When any of the four city flags in prefs is set, rows whose type is not 1 are
                // dropped before grouping.
                continue;
            }

            Account account = null;
            // Linear search over the accounts built so far. An account is created only when none
            // matches, so ids stay unique and the missing break does not change the result.
            for (Account current : accounts) {
                if (current.getId().equals(paymentsInfo.get(i).getAbonentId())) {
                    account = current;
                }
            }

            if (account == null) {
                String accountName = paymentsInfo.get(i).getAbonentAlias();
                // An empty alias falls back to the abonent code as the display name.
                if (TextUtils.isEmpty(accountName)) {
                    accountName = paymentsInfo.get(i).getAbonentCode();
                }
                // All totals start at zero and grow as service rows arrive; districtId and region
                // both come from the bspid field.
                account = Account.builder()
                        .id(paymentsInfo.get(i).getAbonentId())
                        .name(accountName)
                        .uAccount(paymentsInfo.get(i).getUAccount())
                        .order(paymentsInfo.get(i).getOrderNumber())
                        .code(paymentsInfo.get(i).getAbonentCode())
                        .address(paymentsInfo.get(i).getAddress())
                        .districtId(paymentsInfo.get(i).getBspid())
                        .totalDebit(0)
                        .totalCredit(0)
                        .totalPlannedCharges(0)
                        .totalPlannedChargesMinusOverpay(0)
                        .type(paymentsInfo.get(i).getType())
                        .payLastDate(paymentsInfo.get(i).getPayLastDate())
                        .region(paymentsInfo.get(i).getBspid())
                        .payLastDate(paymentsInfo.get(i).getPayLastDate())
                        .products(new RealmList<>())
                        .isPlan(paymentsInfo.get(i).isPlan())
                        .isPPRF(paymentsInfo.get(i).isPPRF())
                        .build();

                accounts.add(account);
                Log.d("account", account.getName() + " " + account.getAddress());
            }

            // берем ссылку на список продуктов аккаунта, чтобы изменения в нем попадали в аккаунт
            List<Product> products = account.getProducts();
            Product product = Product.builder()
                    .id(paymentsInfo.get(i).getProdCode())
                    .name(paymentsInfo.get(i).getProdName())
                    .contractNumber(paymentsInfo.get(i).getDogovorId())
                    .services(new RealmList<>())
                    .status(paymentsInfo.get(i).isStatus())
                    .build();
            // indexOf depends on Product.equals. When a match exists, the stored instance is
            // reused so its services accumulate, and the freshly built product is dropped.
            int index = products.indexOf(product);
            if (index >= 0) {
                product = products.get(index);
            } else {
                products.add(product);
            }
            // The product is marked unavailable again for every matching row, so this holds even
            // when a product is reused.
            if (account.getAddress().contains("Назарово") && product.getName().contains("ХВС")) {
                // для ХВС в Назарово продукт помечается недоступным
                product.setStatus(false);
            }

            List<Service> services = product.getServices();

            boolean needAdd = true;
            String lastAmount = paymentsInfo.get(i).getPayLastSum();

            // For a legal account, a planned row with this service name becomes an indented "incl.
            // plan" line. It has no chargesPlan and adds nothing to any account total.
            if (account.getType().equals(ClientType.LEGAL) &&
                    paymentsInfo.get(i).getServiceName().equals("Энергоресурсы (НДС в тч)") &&
                    paymentsInfo.get(i).isPlan()) {
                services.add(Service.builder()
                        .id(paymentsInfo.get(i).getServiceCode())
                        .name("\tв том числе план")
                        .balanceState(paymentsInfo.get(i).getSaldoState().getId())
                        .balance(paymentsInfo.get(i).getSaldoService())
                        .lastPay(TextUtils.isEmpty(lastAmount) ? 0 : Double.valueOf(lastAmount))
                        .lastPayDate(paymentsInfo.get(i).getPayLastDate())
                        .build());
                needAdd = false;
            }

            if (needAdd) {
                Service service = Service.builder()
                        .id(paymentsInfo.get(i).getServiceCode())
                        .name(paymentsInfo.get(i).getServiceName())
                        .balanceState(paymentsInfo.get(i).getSaldoState().getId())
                        .balance(paymentsInfo.get(i).getSaldoService())
                        .chargesPlan(paymentsInfo.get(i).getChargesPlan())
                        .lastPay(TextUtils.isEmpty(lastAmount) ? 0 : Double.valueOf(lastAmount))
                        .lastPayDate(paymentsInfo.get(i).getPayLastDate())
                        .build();
                if (Objects.equals(account.getAddress(), "Образцовск, Примерная ул., 1-1")) {
                    Log.d("account", service.getId() + " " + service.getName());
                }
                services.add(service);
                // Every state other than CREDIT counts toward debit.
                if (service.getBalanceState() != BalanceState.CREDIT) {
                    account.setTotalDebit(account.getTotalDebit() + service.getBalance());
                } else {
                    account.setTotalCredit(account.getTotalCredit() + service.getBalance());
                }

                double totalPlan = 0;
                double totalPlanMinusOverpay = 0;

                // Добавляем данные для расчета отображаемой стоимости в договоре. Суммируем услуги с дебетовым сальдо или у которых начисления больше переплаты
                if (service != null) {
                    if (service.getBalanceState() != BalanceState.CREDIT || (service.getBalanceState() == BalanceState.CREDIT && (service.getChargesPlan() > Math.abs(service.getBalance())))) {
                        totalPlan = service.getChargesPlan();
                    }
                    // Добавляем данные для расчета остатка к оплате у которых переплата, суммируем положительную разницу от перепаты и начиления
                    if (service.getBalanceState() != BalanceState.CREDIT) {
                        totalPlanMinusOverpay = service.getChargesPlan();
                    } else {
                        if (service.getBalanceState() == BalanceState.CREDIT && (service.getChargesPlan() > Math.abs(service.getBalance()))) {
                            totalPlanMinusOverpay = service.getChargesPlan() + service.getBalance();
                        }
                    }
                }

                // Each service's share is added to the account, so the totals are sums over all of
                // its non-plan service rows.
                account.setTotalPlannedCharges(account.getTotalPlannedCharges() + totalPlan);
                account.setTotalPlannedChargesMinusOverpay(account.getTotalPlannedChargesMinusOverpay() + totalPlanMinusOverpay);
            }
        }
        return accounts;
    }

    /**
     * Добавление ЛС
     */
    public Observable<AddAccountResponse> addAccount(String lastName, String firstName, String middleName, Address address, String accountId) {
        // The login id and site code come from prefs. City, street, house and flat must all be set
        // on the address, since each is read directly.
        AddAccountRequest request = AddAccountRequest.builder()
                .loginId(mPrefs.getLoginId())
                .accountId(accountId)
                .firstName(lastName)
                .secondName(firstName)
                .thirdName(middleName)
                .cityId(address.getCity().getId())
                .city(address.getCity().getValue())
                .street(address.getStreet().getValue())
                .house(address.getHouse().getValue())
                .flat(address.getFlat().getValue())
                .siteFlag(mPrefs.getSiteCode())
                .build();
        // The reload is started and not awaited; its list reaches callers through getAccounts, not
        // through this observable.
        return getApi().addAccount(request)
                .doOnNext(response -> loadAccounts(true).subscribe());
    }

    //----------------------------------------------------------------------------------------------
    // ЛК ЮЛ цепочка
    //----------------------------------------------------------------------------------------------

    /**
      * Поиск лицевых счетов ЮЛ
      */
    public Observable<List<LegalAccount>> loginLegalAccount(String login, String psw) {
        // Only runs the search with the site code from prefs; nothing is cached or emitted on the
        // account subjects.
        LoginLegalAccountRequest request = LoginLegalAccountRequest.builder()
                .login(login)
                .psw(psw)
                .siteFlag(mPrefs.getSiteCode())
                .build();
        return getApi().loginLegalAccount(request)
                .map(LoginLegalAccountResponse::getData);
    }

    /**
     * Добавление ЮЛ
     */
    public Observable<Response<Response.Status>> addLegalAccount(List<LegalAccount> accounts) {
        // Same pattern as addAccount: after the server replies, a forced reload refreshes the
        // cache and subscribers.
        return getApi().addLegalAccount(mPrefs.getLoginId(), accounts)
                .doOnNext(response -> loadAccounts(true).subscribe());
    }

    /**
     * Rebuilds each instalment entry from six copied fields (days to pay, abonent id, facenum,
     * allowed flag, sum, minimum payment) and keeps the response order.
     */
    public Observable<List<RassrochkaInfoResponse.RassrochkaInfo>> loadRassrochkaInfo() {
        return getApi().getRassrochkaInfo(mPrefs.getLoginId())
                .map(response -> {
                    List<RassrochkaInfoResponse.RassrochkaInfo> infos = new ArrayList<>();

                    for (RassrochkaInfoResponse.RassrochkaInfo _info : response.getData()) {
                        RassrochkaInfoResponse.RassrochkaInfo new_info = RassrochkaInfoResponse.RassrochkaInfo.builder()
                                .daysToPay(_info.getDaysToPay())
                                .abonentId(_info.getAbonentId())
                                .facenum(_info.getFacenum())
                                .isAllowed(_info.isAllowed())
                                .sum(_info.getSum())
                                .minSumPay(_info.getMinSumPay())
                                .build();
                        infos.add(new_info);
                    }

                    return infos;
                });
    }

}
