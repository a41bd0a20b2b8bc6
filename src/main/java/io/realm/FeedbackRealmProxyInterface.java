/*
 * Declares accessors for a stored feedback thread: an id, a name, a notViewed flag, the time of
 * its last message, an int newMessage value and a RealmList of Message objects.
 */
package io.realm;

import java.util.Date;

import ru.caltero.general.presentation.model.data.Message;

public interface FeedbackRealmProxyInterface {
    /**
     * The id uses the boxed Long type, so unlike the primitive fields it can be null.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$notViewed();
    public void realmSet$notViewed(boolean value);
    public Date realmGet$lastMessageTime();
    public void realmSet$lastMessageTime(Date value);
    public int realmGet$newMessage();
    public void realmSet$newMessage(int value);
    public RealmList<Message> realmGet$messages();
    public void realmSet$messages(RealmList<Message> value);
}
