package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmObject;

/**
 * A factory shown as a map marker. marker is the URL of the marker icon.
 */
public class Factories extends RealmObject {
    private int id;
    private String title;
    private String location;
    private double loc_lat;
    private double loc_lon;
    private String photo;
    private int id_trademark;
    private String trademark_logo;
    private String marker;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getLoc_lat() {
        return loc_lat;
    }

    public double getLoc_lon() {
        return loc_lon;
    }

    public String getMarker() {
        return marker;
    }

    public int getId_trademark() {
        return id_trademark;
    }
}
