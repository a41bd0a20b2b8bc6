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

/**
 * A public-control incident, kept in Realm. List pages fill the summary; loading the thread adds
 * the address, the closed flag and the messages.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class Incident extends RealmObject implements Id<String> {

    @PrimaryKey
    private String id;
    private String subject;
    private double lat;
    private double lng;
    private Date creationDate;
    private String address;
    private boolean closed;
    private Date lastMessageTime;
    @Setter
    private boolean notViewed;
    private RealmList<IncidentMessage> messages;

    public Incident() {
    }
}
