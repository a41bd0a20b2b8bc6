/*
 * Declares accessors for a stored file record: fileId, fileType, fileName and filePath strings and
 * a boolean loading flag, each read through realmGet$ and written through realmSet$.
 */
package io.realm;

public interface FileRealmProxyInterface {
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    public String realmGet$fileType();
    public void realmSet$fileType(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    public boolean realmGet$loading();
    public void realmSet$loading(boolean value);
}
