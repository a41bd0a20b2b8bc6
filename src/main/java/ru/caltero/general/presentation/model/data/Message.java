package ru.caltero.general.presentation.model.data;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

import lombok.Getter;

/**
 * One message of a feedback thread, as the server sends it; kept in Realm inside the feedback.
 * The author is stored as MessageType's int code.
 */
@Getter
public class Message extends RealmObject {

    private long messageId;
    private Date addTime;
    private String content;
    private RealmList<File> files;
    private int type;

    public Message() {
    }

    public MessageType getType() {
        return MessageType.getByType(type);
    }
}
