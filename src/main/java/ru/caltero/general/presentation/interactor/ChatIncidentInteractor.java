/*
 * Adapts a public-control incident from PublicControlRepository into the generic Chat model and
 * posts replies to it. Loading first records the user name of the first message marked as
 * initiator. It then maps every incident message to a ChatMessage, with initiator messages as
 * questions and the rest as answers. Replies carry that recorded name and the current time, so a
 * reply sent before any load has a null user name.
 */
package ru.caltero.general.presentation.interactor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.Chat;
import ru.caltero.general.presentation.model.data.ChatMessage;
import ru.caltero.general.presentation.model.data.Incident;
import ru.caltero.general.presentation.model.data.IncidentMessage;
import ru.caltero.general.presentation.model.data.MessageType;
import ru.caltero.general.presentation.model.network.data.SendMessageRequest;
import ru.caltero.general.presentation.model.network.data.SendMessageResponse;
import ru.caltero.general.presentation.repository.PublicControlRepository;

import rx.Observable;

public class ChatIncidentInteractor extends ChatInteractor {

    PublicControlRepository chatRepository;

    /**
     * Set by setIncident; keeps its previous value when a loaded incident has no initiator
     * message.
     */
    private String userName;

    public ChatIncidentInteractor(PublicControlRepository chatRepository, String chatId) {
        super(chatRepository, chatId);
        this.chatRepository = chatRepository;
    }

    protected void setIncident(Incident incident) {
        // Runs before getChatMessages, so it checks for a null message list itself.
        if (incident.getMessages() == null) {
            return;
        }
        // Stops at the first initiator message, so when several are marked the earliest in the
        // list wins.
        for (IncidentMessage message : incident.getMessages()) {
            if (message.isIniciator()) {
                userName =  message.getUserName();
                break;
            }
        }
    }

    @Override
    protected Observable<Chat> loadMessages(String chatId) {
        // The incident id is used as the chat id unchanged, and the closed flag is carried into
        // the Chat.
        return chatRepository.loadMessages(chatId)
                .doOnNext(this::setIncident)
                .map(incident -> Chat.builder()
                        .chatId(incident.getId())
                        .name(incident.getSubject())
                        .closed(incident.isClosed())
                        .messages(getChatMessages(incident,incident.getMessages()))
                        .build());
    }

    private List<ChatMessage> getChatMessages(Incident incident, List<IncidentMessage> incidentMessages) {

        List<ChatMessage> chatMessages = new ArrayList<>();
        if (incidentMessages == null) {
            return chatMessages;
        }
        boolean first = true;
        for (IncidentMessage message : incidentMessages) {
            chatMessages.add(ChatMessage.builder()
                    .addTime(message.getDateAdded())
                    .content(message.getMsgText())
                    .files(message.getFiles() == null ? Collections.emptyList() : message.getFiles())
                    .type(message.isIniciator() ? MessageType.QUESTION : MessageType.ANSWER)
                    .address(first ? incident.getAddress() : null)
                    .build());
            first = false;
        }
        // Reverses the incoming order: for messages A, B, C the result is C, B, A, and the address
        // stays on A, which is now last.
        Collections.reverse(chatMessages);
        return chatMessages;
    }

    @Override
    public Observable<SendMessageResponse> sendMessageResponseObservable(String messageText, List<Attachment> attachments) {
        // The attachments argument is not part of the request; ChatInteractor.sendMessage uploads
        // them once this returns a message id. dateAdded is the device clock at send time.
        return chatRepository.sendMessage(getChatId(), SendMessageRequest.builder()
                .userName(userName)
                .dateAdded(new Date())
                .msgText(messageText)
                .build());
    }

}
