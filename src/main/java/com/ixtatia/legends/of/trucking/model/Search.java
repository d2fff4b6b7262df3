package com.ixtatia.legends.of.trucking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results, one list per category. No list is null.
 */
public class Search {
    private List<CarModel> models = new ArrayList<>();
    private List<Article> articles = new ArrayList<>();
    private List<Trademark> trademarks = new ArrayList<>();
    private List<Image> images = new ArrayList<>();
    private List<Photos360> photos360s = new ArrayList<>();
    private List<Video> videos = new ArrayList<>();
    private List<Video360> video360 = new ArrayList<>();
    private List<Audio> audios = new ArrayList<>();
    private List<Document> documents = new ArrayList<>();
    private List<Interview> interviews = new ArrayList<>();
    private List<TechData> techData = new ArrayList<>();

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
