/*
 * A Realm entity holding one list for each media kind. It is keyed by media_id, so a
 * copyToRealmOrUpdate of two Media objects with the same media_id keeps only the later one. Gson
 * fills the lists from JSON keys that match the field names, e.g. "mImages".
 */
package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The media attached to a model, article or trademark, one list per kind. The lists are never
 * null.
 */
public class Media extends RealmObject {
    /**
     * Media rows are replaced and looked up by this key.
     */
    @PrimaryKey
    private String media_id;
    private RealmList<Photos360> mPhotos360s = new RealmList<>();
    private RealmList<Image> mImages = new RealmList<>();
    private RealmList<Document> mDocuments = new RealmList<>();
    private RealmList<Audio> mAudios = new RealmList<>();
    private RealmList<Video> mVideos = new RealmList<>();
    private RealmList<Video360> mVideo360 = new RealmList<>();
    private RealmList<Interview> mInterviews = new RealmList<>();
    private RealmList<TechData> mTechnicalData = new RealmList<>();

    public RealmList<Photos360> getPhotos360s() {
        return mPhotos360s;
    }

    /**
     * Read by DataManager.getImageDescr, which matches a URL against each image's full and preview
     * URLs.
     */
    public RealmList<Image> getImages() {
        return mImages;
    }

    public RealmList<Document> getDocuments() {
        return mDocuments;
    }

    public RealmList<Audio> getAudios() {
        return mAudios;
    }

    public RealmList<Video> getVideos() {
        return mVideos;
    }

    public RealmList<Video360> getVideo360() {
        return mVideo360;
    }

    public RealmList<Interview> getInterviews() {
        return mInterviews;
    }

    public RealmList<TechData> getTechnicalData() {
        return mTechnicalData;
    }
}
