/*
 * Declares a child graph, under its own nested Scope annotation, that injects the account detail,
 * rename, delete and product filter presenters using DetailedAccountModule, and exposes the
 * Account binding directly to callers.
 */
package ru.caltero.general.di.component;

import dagger.Subcomponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.caltero.general.di.modules.DetailedAccountModule;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.presenter.AccountDeletePresenter;
import ru.caltero.general.presentation.presenter.AccountRenamePresenter;
import ru.caltero.general.presentation.presenter.DetailedAccountPresenter;
import ru.caltero.general.presentation.presenter.ProductsFilterPresenter;

@Subcomponent(modules = DetailedAccountModule.class)
@DetailedAccountComponent.Scope
public interface DetailedAccountComponent {
    void inject(ProductsFilterPresenter productsFilterPresenter);

    void inject(DetailedAccountPresenter detailedAccountPresenter);

    void inject(AccountDeletePresenter accountDeletePresenter);

    void inject(AccountRenamePresenter accountRenamePresenter);

    Account account();

    /**
     * Bindings marked with this scope exist once per subcomponent instance; the annotation is kept
     * at runtime.
     */
    @javax.inject.Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface Scope {
    }
}
