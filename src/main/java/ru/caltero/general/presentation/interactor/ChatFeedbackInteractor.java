/*
 * Turns a feedback thread from FeedbackRepository into the generic Chat model used by
 * ChatInteractor and posts replies to that thread. Loading records the id of the thread's first
 * message as a side effect. Every later reply is sent as a child of that message, so a load has to
 * happen before sendMessageResponseObservable for the reply to carry a real parent id.
 */
package ru.caltero.general.presentation.interactor;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.Chat;
import ru.caltero.general.presentation.model.data.ChatMessage;
import ru.caltero.general.presentation.model.data.Feedback;
import ru.caltero.general.presentation.model.data.Message;
import ru.caltero.general.presentation.model.network.data.SendMessageRequest;
import ru.caltero.general.presentation.model.network.data.SendMessageResponse;
import ru.caltero.general.presentation.repository.FeedbackRepository;

import rx.Observable;

public class ChatFeedbackInteractor extends ChatInteractor {

    FeedbackRepository chatRepository;
    /**
     * Java default of 0 until a loaded feedback has at least one message; then it holds the first
     * message's id, and an empty or null list leaves the previous value.
     */
    private long parentMessageId;

    public ChatFeedbackInteractor(FeedbackRepository chatRepository, String chatId) {
        super(chatRepository, chatId);
        this.chatRepository = chatRepository;
    }

    protected void setFeedback(Feedback feedback) {
        List<Message> messages = feedback.getMessages();
        if (messages != null && !messages.isEmpty()) {
            parentMessageId = messages.get(0).getMessageId();
        }
    }

    @Override
    protected Observable<Chat> loadMessages(String chatId) {
        // doOnNext runs before map, so parentMessageId is updated before the Chat built from the
        // same feedback reaches subscribers; the numeric feedback id is turned into a string for
        // chatId.
        return chatRepository.loadMessages(chatId)
                .doOnNext(this::setFeedback)
                .map(messages -> Chat.builder()
                        .chatId(String.valueOf(messages.getId()))
                        .name(messages.getName())
                        .messages(getChatMessages(messages.getMessages()))
                        .build());
    }

    @Override
    public Observable<SendMessageResponse> sendMessageResponseObservable(String messageText, List<Attachment> attachments) {
        // Only the text and the parent id go into the request; the attachments argument is not
        // used here, and ChatInteractor.sendMessage uploads the files afterwards against the
        // returned message id.
        return chatRepository.sendMessage(getChatId(), SendMessageRequest.builder().parentMessageId(parentMessageId).msgText(messageText).build());
    }

    private List<ChatMessage> getChatMessages(List<Message> messages) {
        List<ChatMessage> chatMessages = new ArrayList<>();
        // A null message list yields an empty, mutable list so the Chat still builds.
        if (messages == null) {
            return chatMessages;
        }
        for (Message message : messages) {
            chatMessages.add(ChatMessage.builder()
                    .addTime(message.getAddTime())
                    .content(message.getContent())
                    .files(message.getFiles())
                    .type(message.getType())
                    .build());
        }
        return chatMessages;
    }
}
