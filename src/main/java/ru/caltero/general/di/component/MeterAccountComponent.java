/*
 * Declares the graph that injects MeterHistoryPresenter, combining the meter history and meter
 * account modules with bindings exported by AppComponent, under MeterHistoryScope.
 */
package ru.caltero.general.di.component;

import dagger.Component;

import ru.caltero.general.di.modules.MeterAccountModule;
import ru.caltero.general.di.modules.MeterHistoryModule;
import ru.caltero.general.di.scope.MeterHistoryScope;
import ru.caltero.general.presentation.presenter.MeterHistoryPresenter;

@Component(dependencies = AppComponent.class, modules = {MeterHistoryModule.class, MeterAccountModule.class})
@MeterHistoryScope
public interface MeterAccountComponent {
    void inject(MeterHistoryPresenter meterHistoryPresenter);
}
