/*
 * Message thread response with getters and setters on all fields; primitive subjectId and
 * newMessage stay zero when the JSON omits them.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import ru.caltero.general.presentation.model.data.Message;

@Setter
@Getter
public class MessageListResponse extends Response<Response.Status> {

    long subjectId;

    String name;

    private Date lastMessageTime;

    private int newMessage;

    List<Message> messages;
}
