/*
 * A Dagger module that carries one chat identifier, given at construction, into the graph and into
 * both chat interactors it builds. Every binding reads the same chatId field.
 */
package ru.caltero.general.di.modules;

import dagger.Module;
import dagger.Provides;

import ru.caltero.general.presentation.interactor.ChatFeedbackInteractor;
import ru.caltero.general.presentation.interactor.ChatIncidentInteractor;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;

@Module
public class ChatModule {

    private static final String TAG = "ChatModule";

    /**
     * Assigned once in the constructor. When it is injected as a String, a null value fails
     * Dagger's not-null check, but the interactors below take the field directly.
     */
    private String chatId;

    public ChatModule(String chatId) {
        this.chatId = chatId;
    }

    @Provides
    String provideChatId(){
        return chatId;
    }

    @Provides
    ChatFeedbackInteractor provideChatFeedbackInteractor(FeedbackRepository repository){
        // Each call builds a new interactor. Both interactor types are tied to the same chat
        // identifier.
        return new ChatFeedbackInteractor(repository, chatId);
    }

    @Provides
    ChatIncidentInteractor provideChatIncidentInteractor(PublicControlRepository repository){
        return new ChatIncidentInteractor(repository, chatId);
    }
}
