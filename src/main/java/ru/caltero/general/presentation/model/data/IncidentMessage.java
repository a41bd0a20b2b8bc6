package ru.caltero.general.presentation.model.data;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

import lombok.Getter;

/**
 * One message of an incident thread, as the server sends it; kept in Realm inside the incident.
 * isIniciator marks the user's own messages.
 */
@Getter
public class IncidentMessage extends RealmObject {

    private String id;
    private boolean isIniciator;
    private String userName;
    private String msgText;
    private Date dateAdded;
    private RealmList<File> files;

    public IncidentMessage() {
    }
}
