/*
 * Base for chat screens: a subclass supplies how to load a chat and how to send a text, and this
 * class chains the send, an optional attachment upload and a reload. Every Chat that passes
 * through the public loadMessages is also pushed to observeListMessages, including the reload
 * after each send. The subject is a PublishSubject, so a listener only receives chats emitted
 * after it subscribes.
 */
package ru.caltero.general.presentation.interactor;

import java.util.List;

import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.Chat;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SendMessageResponse;
import ru.caltero.general.presentation.repository.ChatRepository;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public abstract class ChatInteractor {

    private ChatRepository<?> chatRepository;
    private String chatId;
    private Subject<Chat, Chat> subject;

    public ChatInteractor(ChatRepository<?> chatRepository, String chatId) {
        this.chatId = chatId;
        subject = PublishSubject.create();
        this.chatRepository = chatRepository;
    }


    public Observable<Chat> loadMessages() {
        // The subject is fed only when the returned stream is subscribed to; a call whose result
        // is never subscribed loads and broadcasts nothing.
        return loadMessages(chatId).doOnNext(subject::onNext);
    }

    public String getChatId() {
        return chatId;
    }

    /**
     * Подписка на появление сообщений в чате
     *
     * @return observable подписка на изменение списка сообщений в чате
     */
    public Observable<Chat> observeListMessages() {
        return subject;
    }

    /**
     * Отправить сообщение
     *
     * @param newMessage - текст сообщения
     * @param fileList - вложения к сообщению
     * @return обновлённый чат после отправки
     */
    public Observable<Chat> sendMessage(String newMessage, List<Attachment> fileList) {
        return sendMessageResponseObservable(newMessage, fileList)
                .flatMap(response -> {
                    Observable<Response<Response.Status>> responseObservable = Observable.just(Response.successResponse());
                    // fileList must not be null, because isEmpty is called on it; with no files a
                    // ready success response stands in for the upload so the reload still runs.
                    if (!fileList.isEmpty()) {
                        responseObservable = chatRepository.uploadAttachments(response.getMessageId(), fileList);
                    }
                    return responseObservable;
                })
                .flatMap(response -> loadMessages());

    }

    protected abstract Observable<Chat> loadMessages(String chatId);

    public abstract Observable<SendMessageResponse> sendMessageResponseObservable(String newMessage, List<Attachment> images);
}
