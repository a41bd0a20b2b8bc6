/*
 * Declares accessors for a stored subscription record: an id, an allowSend flag, int clientType
 * and groupCode values, and groupName and sendPath strings.
 */
package io.realm;

public interface SubscribeRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$allowSend();
    public void realmSet$allowSend(boolean value);
    public int realmGet$clientType();
    public void realmSet$clientType(int value);
    public int realmGet$groupCode();
    public void realmSet$groupCode(int value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public String realmGet$sendPath();
    public void realmSet$sendPath(String value);
}
