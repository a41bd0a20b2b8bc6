/*
 * Declares the read and write accessors for a stored card record: four text fields (cardId,
 * cardHolder, expDate and maskName) and two boolean flags, isDefault and isRecurrent.
 */
package io.realm;

public interface CardInfoRealmProxyInterface {
    public String realmGet$cardId();
    public void realmSet$cardId(String value);
    public String realmGet$cardHolder();
    public void realmSet$cardHolder(String value);
    public String realmGet$expDate();
    public void realmSet$expDate(String value);
    public String realmGet$maskName();
    public void realmSet$maskName(String value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
    public boolean realmGet$isRecurrent();
    public void realmSet$isRecurrent(boolean value);
}
