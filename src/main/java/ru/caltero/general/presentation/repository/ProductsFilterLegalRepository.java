/*
 * Keeps the legal-entity product filters in step with a stream from
 * `FilteredProductDetailProvider`. Each emission replaces the full filter set and is re-emitted on
 * a `BehaviorSubject` that `getAllFilters` returns. The enabled set is reset to every filter only
 * while no non-empty set has been received yet, so the user's toggles survive later updates.
 */
package ru.caltero.general.presentation.repository;

import java.util.Collection;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.repository.data.DetailProductsFilter;
import ru.caltero.general.presentation.service.FilteredProductDetailProvider;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ProductsFilterLegalRepository extends ProductsFilterRepository {
    private final Account account;

    public ProductsFilterLegalRepository(Account account, FilteredProductDetailProvider productProvider) {
        this.account = account;

        // Subscribed for the life of the object. The subject field is already set here, because
        // field initializers run before the constructor body even though the field is declared
        // below.
        productProvider.getFiltersEmitter()
                .doOnNext(accountDetailedProducts -> {
                    // `empty` must be read before `setAllFilters` replaces the set. For example, a
                    // first emission of {A, B} finds an empty set, so enabled becomes {A, B}; a
                    // later {A, B, C} after B was toggled off keeps enabled as {A}.
                    boolean empty = isEmpty();
                    setAllFilters(accountDetailedProducts);
                    if (empty) {
                        recreateEnableFilters();
                    }
                })
                .subscribe(allFiltersEmitter::onNext);
    }

    private final BehaviorSubject<Collection<DetailProductsFilter>> allFiltersEmitter = BehaviorSubject.create();

    @Override
    public Observable<Collection<DetailProductsFilter>> getAllFilters() {
        return allFiltersEmitter;
    }
}
