package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmObject;

/**
 * An entry of technical data attached to an article; its text is fetched as an Interview by id.
 */
public class TechData extends RealmObject {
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
