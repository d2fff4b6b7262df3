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

    /**
     * The id of what the image belongs to: the first of model, article and trademark id that is
     * set, or null if none is.
     */
    public String getOwnerId() {
        if (getModel_id() != null)
            return getModel_id();
        else if (getArticle_id() != null)
            return getArticle_id();
        else
            return getTrademark_id();
    }

    /**
     * What getOwnerId names, checked in the same order: "model", "article", "trademark", or "" if
     * the image has no id.
     */
    public String getOwnerType() {
        if (getModel_id() != null)
            return "model";
        else if (getArticle_id() != null)
            return "article";
        else if (getTrademark_id() != null)
            return "trademark";
        else
            return "";
    }
}
