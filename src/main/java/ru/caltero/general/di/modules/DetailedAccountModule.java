/*
 * A Dagger module that holds one Account and builds the account-detail objects around it, choosing
 * legal or physical implementations by the account's client type. Every binding carries
 * DetailedAccountComponent.Scope, so within one component instance each object is created once and
 * reused. Both repository methods read the same account field, so the Account passed in, and its
 * type, must be non-null before either method runs.
 */
package ru.caltero.general.di.modules;

import dagger.Module;
import dagger.Provides;

import ru.caltero.general.di.component.DetailedAccountComponent;
import ru.caltero.general.presentation.model.DetailedAccountDateProvider;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.formatter.DetailPeriodFormatter;
import ru.caltero.general.presentation.repository.DetailedProductsLegalRepository;
import ru.caltero.general.presentation.repository.DetailedProductsPhysicalRepository;
import ru.caltero.general.presentation.repository.DetailedProductsRepository;
import ru.caltero.general.presentation.repository.ProductsFilterLegalRepository;
import ru.caltero.general.presentation.repository.ProductsFilterPhysicalRepository;
import ru.caltero.general.presentation.repository.ProductsFilterRepository;
import ru.caltero.general.presentation.service.DetailedProductService;
import ru.caltero.general.presentation.service.FilteredProductDetailProvider;

@Module
public class DetailedAccountModule {

    private Account account;

    public DetailedAccountModule(Account account) {
        this.account = account;
    }

    @Provides
    @DetailedAccountComponent.Scope
    Account provideAccount(){
        // Makes the constructor's Account injectable, so that classes in this scope receive the
        // same Account the repositories were built for.
        return account;
    }

    @Provides
    @DetailedAccountComponent.Scope
    DetailedProductsRepository provideDetailedProductsRepository(DetailedProductService detailedProductService,
                                                                 FilteredProductDetailProvider detailProvider,
                                                                 DetailPeriodFormatter detailPeriodFormatter) {
        // Only ClientType.LEGAL selects the legal repository, which uses detailProvider. Any other
        // type gets the physical repository built on detailedProductService. Dagger still resolves
        // all three parameters, so the unused dependency is created either way.
        return account.getType().equals(ClientType.LEGAL) ? new DetailedProductsLegalRepository(detailProvider, detailPeriodFormatter, account) :
                new DetailedProductsPhysicalRepository(detailedProductService, detailPeriodFormatter, account);
    }

    @Provides
    @DetailedAccountComponent.Scope
    ProductsFilterRepository provideProductsFilterRepository(FilteredProductDetailProvider detailProvider){
        // Same split by client type: the legal filter repository needs detailProvider, while the
        // physical one needs only the account, so detailProvider is resolved but ignored in that
        // case.
        return account.getType().equals(ClientType.LEGAL) ? new ProductsFilterLegalRepository(account, detailProvider):
                new ProductsFilterPhysicalRepository(account);
    }

    @Provides
    @DetailedAccountComponent.Scope
    public DetailedAccountDateProvider provideDetailedAccountDateProvider(){
        // Takes no inputs. Scoping makes one instance per component.
        return new DetailedAccountDateProvider();
    }
}
