/*
 * Declares chat operations for a chat id: sending a message, loading messages as the
 * implementation's type T, and uploading a list of attachments with a status response, each as an
 * RxJava Observable.
 */
package ru.caltero.general.presentation.repository;

import java.util.List;

import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.model.network.data.SendMessageRequest;
import ru.caltero.general.presentation.model.network.data.SendMessageResponse;

import rx.Observable;

public interface ChatRepository<T> {

    Observable<SendMessageResponse> sendMessage(String chatId, SendMessageRequest messageRequest);

    Observable<T> loadMessages(String chatId);

    Observable<Response<Response.Status>> uploadAttachments(String chatId, List<Attachment> attachments);

}
