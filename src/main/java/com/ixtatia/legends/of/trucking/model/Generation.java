package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmObject;

/**
 * A link to a previous or next generation of a model. isNext or isPrevious holds the linked
 * model's id.
 */
public class Generation extends RealmObject {
    private String title;
    private String isNext;
    private String isPrevious;

    public String getTitle() {
        return title;
    }

    public String getIsNext() {
        return isNext;
    }

    public String getIsPrevious() {
        return isPrevious;
    }
}
