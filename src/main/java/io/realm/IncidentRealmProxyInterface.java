/*
 * Declares accessors for a stored incident: id, subject and address strings, creation and
 * last-message dates, closed and notViewed flags, a lat and lng pair of doubles, and a RealmList
 * of IncidentMessage objects.
 */
package io.realm;

import java.util.Date;

import ru.caltero.general.presentation.model.data.IncidentMessage;

public interface IncidentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    /**
     * lat and lng are primitive doubles, so neither can be null, and the pair is stored as two
     * separate fields.
     */
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lng();
    public void realmSet$lng(double value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public boolean realmGet$closed();
    public void realmSet$closed(boolean value);
    public Date realmGet$lastMessageTime();
    public void realmSet$lastMessageTime(Date value);
    public boolean realmGet$notViewed();
    public void realmSet$notViewed(boolean value);
    /**
     * Each linked IncidentMessage carries its own RealmList of File objects, so an incident
     * reaches files two links deep.
     */
    public RealmList<IncidentMessage> realmGet$messages();
    public void realmSet$messages(RealmList<IncidentMessage> value);
}
