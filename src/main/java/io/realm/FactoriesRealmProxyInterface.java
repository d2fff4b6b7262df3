/*
 * Declares the realmGet$ and realmSet$ accessor pairs for a factory record's nine persisted
 * fields, covering int ids, text such as title, location, photo, trademark logo and marker, and a
 * position held as two double values, loc_lat and loc_lon.
 */
package io.realm;

public interface FactoriesRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public double realmGet$loc_lat();
    public void realmSet$loc_lat(double value);
    public double realmGet$loc_lon();
    public void realmSet$loc_lon(double value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public int realmGet$id_trademark();
    public void realmSet$id_trademark(int value);
    public String realmGet$trademark_logo();
    public void realmSet$trademark_logo(String value);
    public String realmGet$marker();
    public void realmSet$marker(String value);
}
