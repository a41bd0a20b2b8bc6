/*
 * Loads detailed products for an account and date range, and keeps a growing set of type-name
 * filters built from every response. getLegalDetailedProduct maps the service response to its
 * data. Before each list moves on, it records new filter states and then pushes the enabled
 * filters to filtersEmitter. requestLegalDetailedProduct subscribes to that chain and forwards
 * each list to detailedProductsEmitter. Both emitters are BehaviorSubjects, so a late observer
 * first gets the latest list or filters.
 */
package ru.caltero.general.presentation.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import ru.caltero.general.di.component.DetailedAccountComponent;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.network.data.DetailedProductResponse;
import ru.caltero.general.presentation.repository.data.DetailProductsFilter;
import ru.caltero.general.presentation.repository.data.StringDetailProductsFilter;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

@DetailedAccountComponent.Scope
public class FilteredProductDetailProvider {
    @Inject
    DetailedProductService detailedProductService;

    /**
     * Grows across requests and is never pruned here; HashSet order is unspecified, so the emitted
     * filter list has no stable order.
     */
    private Set<DetailProductsFilterState> detailProductsFilters = new HashSet<>();
    /**
     * Replays the most recent filter list to each new subscriber, so a screen opened after a load
     * still gets the current filters.
     */
    private BehaviorSubject<Collection<DetailProductsFilter>> filtersEmitter = BehaviorSubject.create();
    private BehaviorSubject<Collection<DetailedProductResponse.DetailedProduct>> detailedProductsEmitter = BehaviorSubject.create();

    @Inject
    public FilteredProductDetailProvider() {
    }

    /**
     * The subscription is not kept, and errors are dropped here. Results reach observers only
     * through detailedProductsEmitter.
     */
    public void requestLegalDetailedProduct(Account account, Date dateStart, Date dateEnd) {
        getLegalDetailedProduct(account, dateStart, dateEnd).subscribe(x -> detailedProductsEmitter.onNext(x), throwable -> { });
    }

    /**
     * The filter work runs in doOnNext, so it only happens when something subscribes;
     * subscribeOn(io) puts the request and the set updates on an io thread.
     */
    public Observable<Collection<DetailedProductResponse.DetailedProduct>> getLegalDetailedProduct(Account account, Date dateStart, Date dateEnd) {
        return detailedProductService.getLegalDetailedProduct(account, dateStart, dateEnd)
                .map(DetailedProductResponse::getData)
                .doOnNext(this::updateDetailProductsFilters)
                .doOnNext(x -> notifyFiltersEmitter())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Collects the filters of states whose enable flag is set and emits them as a new list, so
     * observers never share the set itself.
     */
    private void notifyFiltersEmitter() {
        List<DetailProductsFilter> filters = new ArrayList<>();
        for (DetailProductsFilterState filtersState : detailProductsFilters) {
            if (filtersState.enable) {
                filters.add(filtersState.detailProductsFilter);
            }
        }
        filtersEmitter.onNext(filters);
    }

    /**
     * Each product adds an enabled filter built from its type name; products sharing a type name
     * collapse to one state only as far as the filter's own equality allows.
     */
    private void updateDetailProductsFilters(Collection<DetailedProductResponse.DetailedProduct> detailedProducts) {
        for (DetailedProductResponse.DetailedProduct data : detailedProducts) {
            DetailProductsFilterState detailProductsFilterState = DetailProductsFilterState.builder()
                    .enable(true)
                    .detailProductsFilter(new StringDetailProductsFilter(data.getTypeName()))
                    .build();
            // Equality comes from Lombok over both fields, so the same filter with a different
            // enable value counts as a separate state.
            if (!detailProductsFilters.contains(detailProductsFilterState)) {
                detailProductsFilters.add(detailProductsFilterState);
            }
        }
    }

    public Observable<Collection<DetailProductsFilter>> getFiltersEmitter() {
        return filtersEmitter;
    }

    public Observable<Collection<DetailedProductResponse.DetailedProduct>> getDetailedProductsEmitter() {
        return detailedProductsEmitter;
    }

    /**
     * Lombok generates equals/hashCode over the filter and the flag, which the HashSet uses to
     * drop duplicate states.
     */
    @EqualsAndHashCode
    @Builder
    public static class DetailProductsFilterState {
        DetailProductsFilter detailProductsFilter;
        boolean enable;
    }
}
