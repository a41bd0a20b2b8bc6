/*
 * Declares a standalone graph, with no parent component, that injects both push settings
 * presenters from PushSettingsModule; bindings scoped to PushSettingsScope are shared by both
 * inject methods.
 */
package ru.caltero.general.di.component;

import dagger.Component;

import ru.caltero.general.di.modules.PushSettingsModule;
import ru.caltero.general.di.scope.PushSettingsScope;
import ru.caltero.general.presentation.presenter.PushSettingsItemPresenter;
import ru.caltero.general.presentation.presenter.PushSettingsPresenter;

@PushSettingsScope
@Component(modules = {PushSettingsModule.class})
public interface PushSettingsComponent {
    void inject(PushSettingsPresenter pushSettingsPresenter);
    void inject(PushSettingsItemPresenter pushSettingsItemPresenter);
}
