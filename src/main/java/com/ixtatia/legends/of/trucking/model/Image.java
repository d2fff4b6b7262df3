package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmObject;

/**
 * A photo. mPhotoUrl is the preview shown in lists, mPhotoGood the full picture for the viewer.
 * One of model_id, article_id and trademark_id names what the photo belongs to.
 */
public class Image extends RealmObject {
    private long mId;
    private String mPhotoUrl;
    private String mPhotoGood;
    private String description;
    private String model_id;
    private String article_id;
    private String trademark_id;

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    public String getPhotoGood() {
        return mPhotoGood;
    }

    public String getDescription() {
        return description;
    }

    public String getModel_id() {
        return model_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getTrademark_id() {
        return trademark_id;
    }
}
