package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An interview; technical data comes from the API in the same shape.
 */
public class Interview extends RealmObject {
    @PrimaryKey
    private int id;
    private String title;
    private String image;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
