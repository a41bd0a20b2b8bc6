/*
 * Loads a physical account's detailed products for a chosen period. loadByEnableFilters issues one
 * service request per enabled filter for the given start and end dates. Each response's data
 * becomes a date-keyed map through the inherited generateDateProductMap. The maps are collected
 * into one list, emitted once all requests finish; flatMap merges them in arrival order, so the
 * list order need not match the filter order.
 */
package ru.caltero.general.presentation.repository;

import androidx.core.util.Pair;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.caltero.general.di.component.DetailedAccountComponent;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.DetailedProduct;
import ru.caltero.general.presentation.model.data.Product;
import ru.caltero.general.presentation.model.formatter.DetailPeriodFormatter;
import ru.caltero.general.presentation.model.network.data.DetailedProductResponse;
import ru.caltero.general.presentation.repository.data.DetailProductsFilter;
import ru.caltero.general.presentation.service.DetailedProductService;

import rx.Observable;

@DetailedAccountComponent.Scope
public class DetailedProductsPhysicalRepository extends DetailedProductsRepository {

    DetailedProductService detailedProductService;
    DetailPeriodFormatter detailPeriodFormatter;

    @Inject
    public DetailedProductsPhysicalRepository(DetailedProductService detailedProductService, DetailPeriodFormatter detailPeriodFormatter, Account account) {
        super(account);
        this.detailedProductService = detailedProductService;
        this.detailPeriodFormatter = detailPeriodFormatter;
    }

    @Override
    protected Observable<List<Map<Date, DetailedProduct>>> loadByEnableFilters(Collection<DetailProductsFilter> enabledFilters, Date startDate, Date endDate) {

        Pair<Date, Date> dates = new Pair<>(startDate, endDate);

        return Observable.from(enabledFilters)
                .flatMap(filter -> loadEnabledProductDetails(dates, filter))
                .toList();
    }

    /**
     * Casts the filter to Product, so a filter that is not a Product raises a ClassCastException
     * here; the filter's name labels the resulting map.
     */
    protected Observable<Map<Date, DetailedProduct>> loadEnabledProductDetails(Pair<Date, Date> datePair, DetailProductsFilter filter) {
        return detailedProductService.getPhysicalDetailedProduct(
                getAccount(),
                (Product) filter,
                datePair.first,
                datePair.second)
                .map(DetailedProductResponse::getData)
                .map(detailedProducts -> generateDateProductMap(filter.getName(), detailedProducts));
    }

}
