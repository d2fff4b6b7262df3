package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmObject;

/**
 * One row of a model's, article's or trademark's text. mContentType tells what content holds:
 * "Header", "Subheader" and "Text" hold text, "Image" an image URL, "Video" a YouTube URL.
 */
public class Content extends RealmObject {
    private int mPosition;
    private String content;
    private int mContentId;
    private String mContentType;

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return mContentType;
    }
}
