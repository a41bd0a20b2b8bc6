/*
 * Declares accessors for one stored incident message: its id, an isIniciator flag, a userName, the
 * message text, the date it was added and a RealmList of File objects.
 */
package io.realm;

import java.util.Date;

import ru.caltero.general.presentation.model.data.File;

public interface IncidentMessageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$isIniciator();
    public void realmSet$isIniciator(boolean value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$msgText();
    public void realmSet$msgText(String value);
    public Date realmGet$dateAdded();
    public void realmSet$dateAdded(Date value);
    /**
     * Files are linked through a RealmList, so one message can reference any number of File
     * records, including none.
     */
    public RealmList<File> realmGet$files();
    public void realmSet$files(RealmList<File> value);
}
