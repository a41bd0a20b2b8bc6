/*
 * Builds the product filters of a private client's account from its product list, and pushes that
 * set to the enabled-filters stream once, when the object is created.
 */
package ru.caltero.general.presentation.repository;

import java.util.Collection;
import java.util.HashSet;

import ru.caltero.general.di.component.DetailedAccountComponent;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.repository.data.DetailProductsFilter;

import rx.Observable;

@DetailedAccountComponent.Scope
public class ProductsFilterPhysicalRepository extends ProductsFilterRepository {

    private final Account account;

    /**
     * The set from `getAllFilters` is stored as all filters and is also emitted on the enabled
     * subject, so `getEnableFilters` subscribers receive the full product set first.
     */
    public ProductsFilterPhysicalRepository(final Account account) {
        this.account = account;

        getAllFilters()
                .filter(accountDetailedProducts -> accountDetailedProducts != null)
                .doOnNext(this::setAllFilters)
                .subscribe(getEnabledSubject()::onNext);
    }


    /**
     * Each call builds a new `HashSet` from the account's products, which also drops duplicate
     * filters.
     */
    @Override
    public Observable<Collection<DetailProductsFilter>> getAllFilters() {
        return Observable.just(new HashSet<>(account.getProducts()));
    }
}
