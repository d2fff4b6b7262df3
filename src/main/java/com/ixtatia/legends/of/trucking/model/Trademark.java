/*
 * A Realm entity keyed by an int id. DataManager.getMarkById parses the text id with
 * Integer.valueOf to match it, and getMediaIdByTitle turns it back into text with String.valueOf.
 * Each fact field is a plain string that Gson fills from the JSON key with the same name.
 */
package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A brand with its facts, text rows and media.
 */
public class Trademark extends RealmObject {
    @PrimaryKey
    private int id;
    /**
     * getMediaIdByTitle searches this field, after cars and articles.
     */
    private String title;
    private String tagline;
    private String intro;
    private String logo;
    private String owner;
    private String products;
    private String area_served;
    private String services;
    private String headquarters;
    private String website;
    private String founded;
    private String founders;
    /**
     * allMedia collects this Media when getImageDescr scans the cache for an image.
     */
    private Media mMedia;
    private RealmList<Content> mContents = new RealmList<>();

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTagline() {
        return tagline;
    }

    public String getIntro() {
        return intro;
    }

    public String getLogo() {
        return logo;
    }

    public String getOwner() {
        return owner;
    }

    public String getProducts() {
        return products;
    }

    public String getArea_served() {
        return area_served;
    }

    public String getServices() {
        return services;
    }

    public String getHeadquarters() {
        return headquarters;
    }

    public String getWebsite() {
        return website;
    }

    public String getFounded() {
        return founded;
    }

    public String getFounders() {
        return founders;
    }

    public Media getMedia() {
        return mMedia;
    }

    public RealmList<Content> getContents() {
        return mContents;
    }
}
