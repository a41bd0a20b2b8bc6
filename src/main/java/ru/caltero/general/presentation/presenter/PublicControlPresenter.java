package ru.caltero.general.presentation.presenter;

import javax.inject.Inject;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.interactor.ChatIncidentInteractor;

/**
 * Chat screen for one public-control incident. It supplies the incident interactor to
 * ChatPresenter.
 */
public class PublicControlPresenter extends ChatPresenter {

    @Inject
    ChatIncidentInteractor chatFeedbackInteractor;

    /**
     * Injection must come before onRefresh, because provideChatInteractor returns the injected
     * field.
     */
    public PublicControlPresenter(String chatId) {
        SibecoApp
                .createChatComponent(chatId)
                .inject(this);
        onRefresh();
    }

    @Override
    protected ChatIncidentInteractor provideChatInteractor() {
        return chatFeedbackInteractor;
    }
}
