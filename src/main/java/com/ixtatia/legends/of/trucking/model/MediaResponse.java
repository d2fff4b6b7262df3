package com.ixtatia.legends.of.trucking.model;

/**
 * The answer of the media endpoint: all media, and the total size of the files to download for
 * offline use, e.g. "1.25 GB". getMedia() is never null.
 */
public class MediaResponse {
    private Media media = new Media();
    private String size;

    public Media getMedia() {
        return media;
    }

    public String getSize() {
        return size;
    }
}
