/*
 * Declares the realmGet$ and realmSet$ accessor pairs for a document's four persisted fields: a
 * title, a photo URL, a long id and a size stored as text.
 */
package io.realm;

public interface DocumentRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$mPhotoUrl();
    public void realmSet$mPhotoUrl(String value);
    public long realmGet$mId();
    public void realmSet$mId(long value);
    public String realmGet$size();
    public void realmSet$size(String value);
}
