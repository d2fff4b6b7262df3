/*
 * Declares one accessor pair for the String key and eight pairs for lists, each a RealmList of one
 * model class; an implementation must provide all eighteen methods.
 */
package io.realm;

import com.ixtatia.legends.of.trucking.model.Audio;
import com.ixtatia.legends.of.trucking.model.Document;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.model.Interview;
import com.ixtatia.legends.of.trucking.model.Photos360;
import com.ixtatia.legends.of.trucking.model.TechData;
import com.ixtatia.legends.of.trucking.model.Video;
import com.ixtatia.legends.of.trucking.model.Video360;

/**
 * Getter and setter pairs for each stored Media field: the media_id key and the eight lists.
 */
public interface MediaRealmProxyInterface {
    /**
     * The key is the only field here that is not a list.
     */
    public String realmGet$media_id();
    public void realmSet$media_id(String value);
    /**
     * Each list is typed by its element class, so a field holding another model type needs its own
     * getter and setter pair.
     */
    public RealmList<Photos360> realmGet$mPhotos360s();
    public void realmSet$mPhotos360s(RealmList<Photos360> value);
    public RealmList<Image> realmGet$mImages();
    public void realmSet$mImages(RealmList<Image> value);
    public RealmList<Document> realmGet$mDocuments();
    public void realmSet$mDocuments(RealmList<Document> value);
    public RealmList<Audio> realmGet$mAudios();
    public void realmSet$mAudios(RealmList<Audio> value);
    public RealmList<Video> realmGet$mVideos();
    public void realmSet$mVideos(RealmList<Video> value);
    public RealmList<Video360> realmGet$mVideo360();
    public void realmSet$mVideo360(RealmList<Video360> value);
    public RealmList<Interview> realmGet$mInterviews();
    public void realmSet$mInterviews(RealmList<Interview> value);
    public RealmList<TechData> realmGet$mTechnicalData();
    public void realmSet$mTechnicalData(RealmList<TechData> value);
}
