package ru.caltero.general.presentation.model.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.Getter;

/**
 * A notification sent to the user, kept in Realm. The server gives no id, so initId makes one
 * from the date and text; customData tells which section the notification leads to.
 */
@Getter
public class Notification extends RealmObject implements Id<String> {

    @PrimaryKey
    private String id;
    private String content;
    private String customData;
    private Date date;

    public Notification() {
    }

    /**
     * Builds the key from the date's milliseconds and the text, so loading the same notification
     * again replaces the stored copy.
     */
    public void initId() {
        id = (date == null ? "" : String.valueOf(date.getTime())) + "_" + content;
    }
}
