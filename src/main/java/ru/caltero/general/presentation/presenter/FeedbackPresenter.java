/*
 * Chat presenter for one feedback subject: it builds a chat component for the given subject id,
 * injects its interactor, then loads the chat at once.
 */
package ru.caltero.general.presentation.presenter;

import javax.inject.Inject;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.interactor.ChatFeedbackInteractor;

public class FeedbackPresenter extends ChatPresenter {

    @Inject
    ChatFeedbackInteractor chatFeedbackInteractor;

    public FeedbackPresenter(String subjectId) {
        SibecoApp
                .createChatComponent(subjectId)
                .inject(this);
        // Called only after injection, so the interactor returned by provideChatInteractor is
        // already set.
        onRefresh();
    }

    @Override
    protected ChatFeedbackInteractor provideChatInteractor() {
        return chatFeedbackInteractor;
    }
}
