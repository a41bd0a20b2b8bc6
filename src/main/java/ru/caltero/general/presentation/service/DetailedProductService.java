/*
 * Loads detailed-product data from the pay API, either for a legal-entity account or for one
 * product of an individual account, over a date range formatted as yyyy-MM-dd. Results can be
 * memoised per key in a map of BehaviorSubjects, where the key joins the account id, both dates
 * and a contract number or product id. getCachedOrLoad chooses between returning the subject and
 * calling the network, whose results are observed on the io scheduler.
 */
package ru.caltero.general.presentation.service;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Product;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.data.DetailedProductResponse;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

@Singleton
public class DetailedProductService {
    /**
     * One yyyy-MM-dd pattern serves both the request parameters and the cache keys, so the two
     * always use the same date text.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    ApiProvider apiProvider;

    @Inject
    public DetailedProductService(ApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * Holds one subject per key. Entries are added and never removed, so the map grows with each
     * distinct account, range and contract.
     */
    private Map<String, BehaviorSubject<DetailedProductResponse>> accountsDetailedProducts = new HashMap<>();

    public Observable<DetailedProductResponse> getLegalDetailedProduct(Account account, Date from, Date to) {

        // The contract number comes from the account's first product. An account with no products
        // uses null, which the key renders as the text null.
        String contractNumber = account.getProducts().isEmpty() ? null : account.getProducts().get(0).getContractNumber();
        String key = generateKey(account, from, to, contractNumber);

        // A cache hit needs the subject to hold a value, not just to exist. A key whose earlier
        // request has not yet emitted therefore triggers another load.
        boolean inCache = accountsDetailedProducts.containsKey(key) && accountsDetailedProducts.get(key).hasValue();
        BehaviorSubject<DetailedProductResponse> subject = getOrCreateDetailedResponseSubject(account, from, to, contractNumber);
        // Each response is pushed into the subject, so the next call with the same key returns the
        // subject and replays this response without a new request.
        Observable<DetailedProductResponse> source = apiProvider.getPayApi()
                .getDetailedProduct(account.getDistrictId(), contractNumber, DATE_FORMAT.format(from), DATE_FORMAT.format(to))
                .doOnNext(subject::onNext);

        return getCachedOrLoad(inCache, subject, source);
    }

    /**
     * The cached path returns the subject itself, which replays its latest value and stays open.
     * The load path delivers on the io scheduler.
     */
    protected Observable<DetailedProductResponse> getCachedOrLoad(
            boolean inCache,
            BehaviorSubject<DetailedProductResponse> subject,
            Observable<DetailedProductResponse> source) {
        if (inCache) {
            return subject;
        } else {
            return source.observeOn(Schedulers.io());
        }
    }

    /**
     * Always passes false to getCachedOrLoad, so every call sends a new request built from the
     * product id and the product's contract number.
     */
    public Observable<DetailedProductResponse> getPhysicalDetailedProduct(Account account, Product product, Date from, Date to) {
        String key = generateKey(account, from, to, product.getId());

        boolean inCache = accountsDetailedProducts.containsKey(key);
        BehaviorSubject<DetailedProductResponse> subject = getOrCreateDetailedResponseSubject(account, from, to, product.getId());
        Observable<DetailedProductResponse> source = apiProvider.getPayApi()
                .getDetailedProductWithProdId(
                        account.getDistrictId(),
                        account.getCode(),
                        product.getId(),
                        DATE_FORMAT.format(from),
                        DATE_FORMAT.format(to),
                        product.getContractNumber().toString())
                .observeOn(Schedulers.io());

        return getCachedOrLoad(false, subject, source);
    }


    /**
     * Creates the subject the first time a key is requested and returns the same instance
     * afterwards.
     */
    private BehaviorSubject<DetailedProductResponse> getOrCreateDetailedResponseSubject(Account account, Date from, Date to, String contractNumber) {
        String key = generateKey(account, from, to, contractNumber);

        if (!accountsDetailedProducts.containsKey(key)) {
            accountsDetailedProducts.put(key, BehaviorSubject.<DetailedProductResponse>create());
        }

        return accountsDetailedProducts.get(key);
    }

    private String generateKey(Account account, Date from, Date to, String contractNumber) {
        // Joins the parts with no separator, in the order account id, from date, to date,
        // contract. For example, account id 7 with contract null yields 7, then both date strings,
        // then null.
        return account.getId() + DATE_FORMAT.format(from) + DATE_FORMAT.format(to) + contractNumber;
    }
}
