package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmObject;

/**
 * A 360-degree photo. mPhotoUrl is the page or file that shows it, image_thumbnail its preview.
 */
public class Photos360 extends RealmObject {
    private long mId;
    private String mPhotoUrl;
    private String image_thumbnail;
    private String description;
    private String model_id;

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    public String getImage_thumbnail() {
        return image_thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public String getModel_id() {
        return model_id;
    }
}
