/*
 * Plain Gson-mapped search reply, with no Realm involved. Gson fills each list from the JSON key
 * with the same name as its field. A category the server leaves out stays null, because the fields
 * have no initial value, unlike Media's lists.
 */
package com.ixtatia.legends.of.trucking.model;

import java.util.List;

/**
 * Search results, one list per category.
 */
public class Search {
    private List<CarModel> models;
    private List<Article> articles;
    private List<Trademark> trademarks;
    private List<Image> images;
    private List<Photos360> photos360s;
    private List<Video> videos;
    private List<Video360> video360;
    private List<Audio> audios;
    private List<Document> documents;
    private List<Interview> interviews;
    /**
     * This JSON key is "techData". Media uses "mTechnicalData" for the same kind of data.
     */
    private List<TechData> techData;

    public List<CarModel> getModels() {
        return models;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public List<Trademark> getTrademarks() {
        return trademarks;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Photos360> getPhotos360s() {
        return photos360s;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public List<Video360> getVideo360() {
        return video360;
    }

    public List<Audio> getAudios() {
        return audios;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public List<Interview> getInterviews() {
        return interviews;
    }

    public List<TechData> getTechData() {
        return techData;
    }
}
