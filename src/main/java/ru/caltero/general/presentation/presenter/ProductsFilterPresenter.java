package ru.caltero.general.presentation.presenter;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.repository.ProductsFilterRepository;
import ru.caltero.general.presentation.repository.data.DetailProductsFilter;
import ru.caltero.general.presentation.view.ProductsFilterView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Product filters of the account statement: shows every filter and the enabled ones, and toggles a
 * filter on click. The enabled set is shared with DetailedAccountPresenter through the repository.
 */
@InjectViewState
public class ProductsFilterPresenter extends MvpPresenter<ProductsFilterView> {

    @Inject
    ProductsFilterRepository mPhysicalProductsFilterRepository;
    @Inject
    Account account;

    private Subscription mAllFiltersSubscription;
    private Subscription mEnabledFiltersSubscription;

    public ProductsFilterPresenter() {
        // Without the detailed-account component there is nothing to filter, so the screen closes.
        if (SibecoApp.getDetailedAccountComponent() == null) {
            getViewState().closeScreen();
            return;
        }
        SibecoApp.getDetailedAccountComponent().inject(this);

        // Every known filter starts enabled, so a click on one switches it off.
        mPhysicalProductsFilterRepository.recreateEnableFilters();

        mAllFiltersSubscription = mPhysicalProductsFilterRepository.getAllFilters()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filters -> getViewState().showProducts(filters));
        mEnabledFiltersSubscription = mPhysicalProductsFilterRepository.getEnableFilters()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filters -> getViewState().showEnabledProducts(filters));
    }

    public void onProductClick(DetailProductsFilter filter) {
        mPhysicalProductsFilterRepository.toggleFilter(filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAllFiltersSubscription != null) {
            mAllFiltersSubscription.unsubscribe();
        }
        if (mEnabledFiltersSubscription != null) {
            mEnabledFiltersSubscription.unsubscribe();
        }
    }
}
