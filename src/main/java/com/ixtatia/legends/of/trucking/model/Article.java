package com.ixtatia.legends.of.trucking.model;

import com.google.gson.Gson;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A special article (ids "10" to "70"). Two articles are equal when all their data is, so a
 * server copy can be compared with the cached one.
 */
public class Article extends RealmObject {
    @PrimaryKey
    private String id;
    private String title;
    private String intro;
    private Media mMedia;
    private RealmList<Content> mContents = new RealmList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public Media getMedia() {
        return mMedia;
    }

    public RealmList<Content> getContents() {
        return mContents;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Article && new Gson().toJson(this).equals(new Gson().toJson(o));
    }

    @Override
    public int hashCode() {
        return new Gson().toJson(this).hashCode();
    }
}
