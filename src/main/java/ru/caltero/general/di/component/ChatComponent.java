/*
 * Declares an unscoped dependency graph, built from ChatModule on top of AppComponent, that
 * injects the feedback and public-control presenters and exposes the chat id that ChatModule
 * provides.
 */
package ru.caltero.general.di.component;

import dagger.Component;

import ru.caltero.general.di.modules.ChatModule;
import ru.caltero.general.presentation.presenter.FeedbackPresenter;
import ru.caltero.general.presentation.presenter.PublicControlPresenter;

@Component(
        modules = {
                ChatModule.class
        },
        dependencies = {
                AppComponent.class
        }
)
public interface ChatComponent {

    public void inject(final FeedbackPresenter presenter);
    public void inject(final PublicControlPresenter presenter);
    public String chatId();
}
