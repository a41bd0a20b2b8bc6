/*
 * Declares accessors for a stored news item: a newsId, title and content text, a creation date,
 * and isImageExisting and notViewed flags.
 */
package io.realm;

import java.util.Date;

public interface NewsRealmProxyInterface {
    /**
     * newsId is a primitive long, so unlike the boxed Long id of feedback it can't be null.
     */
    public long realmGet$newsId();
    public void realmSet$newsId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public Date realmGet$dateCreated();
    public void realmSet$dateCreated(Date value);
    public boolean realmGet$isImageExisting();
    public void realmSet$isImageExisting(boolean value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public boolean realmGet$notViewed();
    public void realmSet$notViewed(boolean value);
}
