/*
 * Loads a legal account's detailed products for the current calendar year. The constructor starts
 * a load of that whole year through the filtered provider. loadByEnableFilters then listens to the
 * provider's emitter and keeps products whose type name matches an enabled filter. It groups them
 * per type into date-keyed maps, sorted with one fixed name first. The start and end dates passed
 * to loadByEnableFilters are not used; the period always comes from the year field.
 */
package ru.caltero.general.presentation.repository;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.DetailedProduct;
import ru.caltero.general.presentation.model.formatter.DetailPeriodFormatter;
import ru.caltero.general.presentation.model.network.data.DetailedProductResponse;
import ru.caltero.general.presentation.repository.data.DetailProductsFilter;
import ru.caltero.general.presentation.repository.data.StringDetailProductsFilter;
import ru.caltero.general.presentation.service.FilteredProductDetailProvider;

import rx.Observable;

public class DetailedProductsLegalRepository extends DetailedProductsRepository {

    /**
     * Set once to the current year and passed to the period formatter to get the start and end
     * dates.
     */
    private int year;

    DetailPeriodFormatter detailPeriodFormatter;
    FilteredProductDetailProvider filteredProductDetailProvider;

    public DetailedProductsLegalRepository(FilteredProductDetailProvider filteredProductDetailProvider, DetailPeriodFormatter detailPeriodFormatter, Account account) {
        super(account);
        this.filteredProductDetailProvider = filteredProductDetailProvider;
        this.detailPeriodFormatter = detailPeriodFormatter;
        this.year = Calendar.getInstance().get(Calendar.YEAR);
        // Runs from the constructor, so the fields it reads must be assigned before this call; the
        // result arrives later on the provider's emitter.
        requestLoadLegalDetailedProducts();
    }

    protected void requestLoadLegalDetailedProducts() {

        Pair<Date, Date> datePair = detailPeriodFormatter.format(year);

        filteredProductDetailProvider.requestLegalDetailedProduct(
                getAccount(),
                datePair.first,
                datePair.second);
    }

    /**
     * Each emission of the provider stream is filtered and regrouped, so every later provider
     * result yields a new list here. Matching wraps the type name in a StringDetailProductsFilter
     * and relies on its equals against the enabled filters.
     */
    @Override
    protected Observable<List<Map<Date, ru.caltero.general.presentation.model.data.DetailedProduct>>> loadByEnableFilters(Collection<DetailProductsFilter> enabledFilters, Date startDate, Date endDate) {

        return filteredProductDetailProvider.getDetailedProductsEmitter()
                .flatMap(detailedProducts -> {
                    return Observable.from(detailedProducts)
                            .filter(detailedProduct -> enabledFilters.contains(new StringDetailProductsFilter(detailedProduct.getTypeName())))
                            .toList();
                })
                .map(this::generateDateProductMap);
    }

    /**
     * Groups records by type name, then by period date. A second record with the same type and
     * date adds its sum to the existing entry instead of creating a new one. Example: two records
     * of one type and date, the second with getSumNach 5, give one DetailedProduct whose accrued
     * grows by 5.
     */
    protected List<Map<Date, DetailedProduct>> generateDateProductMap(Collection<DetailedProductResponse.DetailedProduct> detailedProductModels) {
        Map<String, Map<Date, DetailedProduct>> service = new HashMap<>();

        Map<Date, DetailedProduct> serviceFilter;
        DetailedProduct detailedProduct;

        for (DetailedProductResponse.DetailedProduct detailedProductModel : detailedProductModels) {
            serviceFilter = service.get(detailedProductModel.getTypeName());
            if (serviceFilter == null) {
                serviceFilter = new HashMap<>();
                service.put(detailedProductModel.getTypeName(), serviceFilter);
            }

            detailedProduct = serviceFilter.get(detailedProductModel.getDatePeriod());
            if (detailedProduct == null) {
                serviceFilter.put(detailedProductModel.getDatePeriod(), DetailedProduct.createFromModel(detailedProductModel.getTypeName(), detailedProductModel, getAccount()));
            } else {
                detailedProduct.setAccrued(detailedProduct.getAccrued() + detailedProductModel.getSumNach());
            }

        }

        List<Map<Date, ru.caltero.general.presentation.model.data.DetailedProduct>> res = new ArrayList<>(service.values());

        // Sorts by the name of a first value taken from each map's iteration order. Empty maps go
        // last, a map whose first product carries the fixed literal name goes first, and the rest
        // sort by name.
        Collections.sort(res, (o1, o2) -> {
            Iterator<DetailedProduct> iterator1 = o1.values().iterator();
            if (!iterator1.hasNext()) {
                return +1;
            }
            Iterator<DetailedProduct> iterator2 = o2.values().iterator();
            if (!iterator2.hasNext()) {
                return -1;
            }
            DetailedProduct first = iterator1.next();
            DetailedProduct second = iterator2.next();
            if (first.getName().equals("Энергоресурсы (НДС в тч)")) {
                return -1;
            } else if (second.getName().equals("Энергоресурсы (НДС в тч)")) {
                return +1;
            } else {
                return first.getName().compareTo(second.getName());
            }

        });

        return res;
    }

}
