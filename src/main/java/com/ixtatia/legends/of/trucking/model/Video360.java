package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmObject;

/**
 * A 360-degree video. video360 is its URL, image_thumbnail its preview.
 */
public class Video360 extends RealmObject {
    private long mId;
    private String video360;
    private String image_thumbnail;
    private String description;

    public String getVideo360() {
        return video360;
    }

    public String getImage_thumbnail() {
        return image_thumbnail;
    }

    public String getDescription() {
        return description;
    }
}
