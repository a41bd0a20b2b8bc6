/*
 * Realm-persisted feedback conversation holding its messages, unread count, last message time and
 * viewed flag, keyed by id. It is built through the Lombok builder, and Realm also gets the public
 * no-argument constructor it needs.
 */
package ru.caltero.general.presentation.model.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class Feedback extends RealmObject implements Id<Long> {
    /**
     * Name of the primary-key field, for queries that refer to fields by name.
     */
    public static final String ID = "id";

    @Setter @PrimaryKey private Long id;
    @Setter private String name;
    @Setter private Date lastMessageTime;
    @Setter private int newMessage;
    @Setter private boolean notViewed;
    @Setter RealmList<Message> messages;

    public Feedback() {}

}
