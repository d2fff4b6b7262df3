/*
 * A Realm entity keyed by id, so saving a model with an id that is already cached replaces the
 * stored one. DataManager queries the fields id, title, start_date, end_date and existMedia by
 * their names as strings, so renaming any of them breaks those queries at runtime. Gson also fills
 * the fields from JSON keys with the same names.
 */
package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A truck model. start_date and end_date are years; an end_date of 9999 means still built.
 */
public class CarModel extends RealmObject {
    @PrimaryKey
    private long id;
    private String title;
    private String intro;
    private String image;
    /**
     * getCarByYear compares start_date and end_date with the year, both bounds inclusive.
     */
    private int start_date;
    private int end_date;
    private String created_at;
    private String updated_at;
    /**
     * The flag getAllMedia filters on.
     */
    private boolean existMedia;
    private Media mMedia;
    private RealmList<Content> mContents = new RealmList<>();
    /**
     * Starts as an empty list, so a new model has no generation links until the JSON fills them.
     */
    private RealmList<Generation> prevgen = new RealmList<>();
    private RealmList<Generation> nextgen = new RealmList<>();

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getImage() {
        return image;
    }

    public int getStart_date() {
        return start_date;
    }

    public int getEnd_date() {
        return end_date;
    }

    public Media getMedia() {
        return mMedia;
    }

    public RealmList<Content> getContents() {
        return mContents;
    }

    public RealmList<Generation> getPrevgen() {
        return prevgen;
    }

    public RealmList<Generation> getNextgen() {
        return nextgen;
    }
}
