package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmObject;

/**
 * A YouTube video. mPhotoUrl is its URL; the part after the last "/" is the video id.
 */
public class Video extends RealmObject {
    private long mId;
    private String mPhotoUrl;
    private String description;

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    public String getDescription() {
        return description;
    }
}
