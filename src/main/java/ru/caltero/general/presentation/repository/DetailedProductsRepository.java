/*
 * Defines the common pipeline for detailed product data. A subclass supplies loadByEnableFilters,
 * which emits a list of date-keyed product maps. getData merges those maps into one list of
 * products per date and wraps each date in a MonthlyDetailedAccount. generateDateProductMap helps
 * subclasses build such a map from raw response items, adding up accruals of items that share a
 * period. The account passed to the constructor is attached to every product that helper creates.
 */
package ru.caltero.general.presentation.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.DetailedProduct;
import ru.caltero.general.presentation.model.data.MonthlyDetailedAccount;
import ru.caltero.general.presentation.model.network.data.DetailedProductResponse;
import ru.caltero.general.presentation.repository.data.DetailProductsFilter;

import rx.Observable;

public abstract class DetailedProductsRepository {

    private Account mAccount;

    public DetailedProductsRepository(Account account) {
        this.mAccount = account;
    }

    public Account getAccount() {
        return mAccount;
    }

    /**
     * Each list emitted by the subclass goes through two steps in order: the maps are merged by
     * date, then turned into sorted MonthlyDetailedAccount objects.
     */
    public Observable<List<MonthlyDetailedAccount>> getData(Collection<DetailProductsFilter> filterCollection, Date dateMonth,
                                                            Date dateReport) {
        return loadByEnableFilters(filterCollection, dateMonth, dateReport)
                .map(this::combineDetailedProducts)
                .map(this::transformToMonthlyDetailedAccount);
    }

    private List<MonthlyDetailedAccount> transformToMonthlyDetailedAccount(Map<Date, List<DetailedProduct>> map) {

        List<MonthlyDetailedAccount> detailedAccounts = new ArrayList<>();
        for (Map.Entry<Date, List<DetailedProduct>> pair : map.entrySet()) {
            detailedAccounts.add(MonthlyDetailedAccount.builder()
                    .date(pair.getKey())
                    .detailedProducts(pair.getValue())
                    .build());
        }
        // HashMap iteration gives no order, so sorting by MonthlyDetailedAccount's own comparison
        // and then reversing leaves the list in descending order of that comparison.
        Collections.sort(detailedAccounts);
        Collections.reverse(detailedAccounts);
        return detailedAccounts;
    }

    /**
     * For input [{Jan: A, Feb: B}, {Jan: C}] the result is {Jan: [A, C], Feb: [B]}. Products under
     * one date keep the order of the maps in the input list, and an empty input list gives an
     * empty map.
     */
    private Map<Date, List<DetailedProduct>> combineDetailedProducts(List<Map<Date, DetailedProduct>> mapList) {

        Map<Date, List<DetailedProduct>> detailedProductMap = new HashMap<>();
        for (Map<Date, DetailedProduct> map : mapList)
        {
            for (Date date : map.keySet())
            {
                List<DetailedProduct> detailedProductList = detailedProductMap.get(date);
                if (detailedProductList == null) {
                    detailedProductList = new ArrayList<>();
                    detailedProductMap.put(date, detailedProductList);
                }
                detailedProductList.add(map.get(date));
            }
        }
        return detailedProductMap;
    }

    /**
     * Subclasses load data for the given filters and dates and emit one list of date-to-product
     * maps per result.
     */
    protected abstract Observable<List<Map<Date, DetailedProduct>>> loadByEnableFilters(
            Collection<DetailProductsFilter> filterCollection, Date dateMonth, Date dateReport);

    /**
     * The first item for a period creates the product through createFromModel, and later items for
     * that period only add their getSumNach to its accrued value. For items Jan 100, Jan 50 and
     * Feb 30, the Jan product's accrued is whatever createFromModel set from the first item plus
     * 50, and Feb gets its own product. An empty collection gives an empty map.
     */
    protected Map<Date, DetailedProduct> generateDateProductMap(String nameCounter,
                                                                Collection<DetailedProductResponse.DetailedProduct> detailedProductCollection)
    {
        Map<Date, DetailedProduct> dateDetailedProductMap = new HashMap<>();
        for (DetailedProductResponse.DetailedProduct product : detailedProductCollection) {
            DetailedProduct detailedProduct = dateDetailedProductMap.get(product.getDatePeriod());
            if (detailedProduct == null) {
                dateDetailedProductMap.put(product.getDatePeriod(),
                        DetailedProduct.createFromModel(nameCounter, product, getAccount()));
            }
            else {
                detailedProduct.setAccrued(detailedProduct.getAccrued() + product.getSumNach());
            }
        }
        return dateDetailedProductMap;
    }
}
