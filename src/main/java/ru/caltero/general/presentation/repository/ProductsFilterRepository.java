/*
 * Holds the complete set of product filters and a mutable subset that is currently enabled, and
 * publishes the enabled set on a `BehaviorSubject`. Subclasses supply where all filters come from
 * and call `setAllFilters`. `recreateEnableFilters` turns every filter on, and `toggleFilter`
 * flips one. The same set instance is emitted each time, so subscribers hold a live, changing
 * collection.
 */
package ru.caltero.general.presentation.repository;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import ru.caltero.general.presentation.repository.data.DetailProductsFilter;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public abstract class ProductsFilterRepository {

    private Subject<Collection<DetailProductsFilter>, Collection<DetailProductsFilter>> mEnabledSubject;
    /**
     * A single `HashSet` that is mutated in place and never replaced.
     */
    private Collection<DetailProductsFilter> mEnabledProducts;
    /**
     * Starts as an empty list, so `isEmpty` is true until a subclass supplies filters.
     */
    private Collection<DetailProductsFilter> allFilters = Collections.emptyList();

    public ProductsFilterRepository() {
        mEnabledProducts = new HashSet<>();
        // Seeded with the empty enabled set, so a subscriber gets a value at once.
        mEnabledSubject = BehaviorSubject.create(mEnabledProducts);
    }

    private void addAllEnabledProducts() {
        mEnabledProducts.clear();
        mEnabledProducts.addAll(allFilters);
    }

    public abstract Observable<Collection<DetailProductsFilter>> getAllFilters();

    public Observable<Collection<DetailProductsFilter>> getEnableFilters() {
        return mEnabledSubject;
    }

    public void recreateEnableFilters() {
        addAllEnabledProducts();

        // An empty filter set leaves the subject without a new emission, although the enabled set
        // has still been cleared.
        if (!mEnabledProducts.isEmpty()) {
            mEnabledSubject.onNext(mEnabledProducts);
        }
    }

    public void toggleFilter(DetailProductsFilter filter) {
        // `remove` returns false when the filter was absent, so a disabled filter is added and an
        // enabled one is removed.
        if (!mEnabledProducts.remove(filter)) {
            mEnabledProducts.add(filter);
        }

        mEnabledSubject.onNext(mEnabledProducts);
    }

    protected Subject<Collection<DetailProductsFilter>, Collection<DetailProductsFilter>> getEnabledSubject() {
        return mEnabledSubject;
    }

    public void setAllFilters(Collection<DetailProductsFilter> allFilters) {
        this.allFilters = allFilters;
    }

    /**
     * Reports on all filters, not on the enabled subset.
     */
    protected boolean isEmpty() {
        return allFilters.isEmpty();
    }
}
