/*
 * Declares the dependency graph that fills a LegalAccountListPresenter. It is scoped by
 * AddLegalAccountScope and uses AddLeagalAccountModule plus the bindings AppComponent exposes.
 */
package ru.caltero.general.di.component;

import dagger.Component;

import ru.caltero.general.di.modules.AddLeagalAccountModule;
import ru.caltero.general.di.scope.AddLegalAccountScope;
import ru.caltero.general.presentation.presenter.LegalAccountListPresenter;

@AddLegalAccountScope
@Component(
        modules = AddLeagalAccountModule.class,
        dependencies = AppComponent.class
)
public interface AddLegalAccountComponent {
    void inject(final LegalAccountListPresenter presenter);
}
