package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmObject;

/**
 * A PDF. mPhotoUrl is the file's URL and size its size as shown, e.g. "1.2 MB".
 */
public class Document extends RealmObject {
    private String title;
    private String mPhotoUrl;
    private long mId;
    private String size;

    public String getTitle() {
        return title;
    }

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    public String getSize() {
        return size;
    }
}
