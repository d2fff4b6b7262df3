/*
 * Declares the getter and setter pairs ContentRealmProxy and its copy helpers use to read and
 * write Content's four fields on managed and standalone objects.
 */
package io.realm;

public interface ContentRealmProxyInterface {
    public int realmGet$mPosition();
    public void realmSet$mPosition(int value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public int realmGet$mContentId();
    public void realmSet$mContentId(int value);
    public String realmGet$mContentType();
    public void realmSet$mContentType(String value);
}
