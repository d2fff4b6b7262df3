/*
 * Declares the backend's REST calls as a Retrofit interface: each method maps a GET path, relative
 * to the configured base URL, to an RxJava Observable of the parsed model. Every call takes the
 * Authorization header value from its caller, and each @Path argument is substituted into its
 * {placeholder} segment.
 */
package com.ixtatia.legends.of.trucking.api;

import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.model.Audio;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Document;
import com.ixtatia.legends.of.trucking.model.Factories;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.model.Interview;
import com.ixtatia.legends.of.trucking.model.MediaResponse;
import com.ixtatia.legends.of.trucking.model.Photos360;
import com.ixtatia.legends.of.trucking.model.Search;
import com.ixtatia.legends.of.trucking.model.Trademark;
import com.ixtatia.legends.of.trucking.model.Video;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

import rx.Observable;

public interface ApiService {

    /**
     * The search term becomes a single path segment, which Retrofit URL-encodes by default.
     */
    @GET("search/{search}")
    Observable<Search> getSearch(@Header("Authorization") String authorization, @Path("search")String search);

    @GET("models")
    Observable<List<CarModel>> getModels(@Header("Authorization") String authorization);

    @GET("models/all-with-media")
    Observable<List<CarModel>> getModelsWithMedia(@Header("Authorization") String authorization);

    /**
     * The date string is placed into the path as given, with no format checked here.
     */
    @GET("models/by-date/{date}")
    Observable<List<CarModel>> getModelByYear(@Header("Authorization") String authorization, @Path("date") String date);

    /**
     * Returns a single model rather than a list.
     */
    @GET("models/{id}")
    Observable<CarModel> getModelById(@Header("Authorization") String authorization, @Path("id") String id);

    @GET("articles/{id}")
    Observable<Article> getArticle(@Header("Authorization") String authorization, @Path("id") String id);


    @GET("media")
    Observable<MediaResponse> getMedia(@Header("Authorization") String authorization);

    /**
     * Fetches media for the model whose id fills the path.
     */
    @GET("media/by-model/{id}")
    Observable<MediaResponse> getMediaById(@Header("Authorization") String authorization, @Path("id") String id);

    @GET("photos")
    Observable<List<Image>> getPhotos(@Header("Authorization") String authorization);

    @GET("photos360")
    Observable<List<Photos360>> getPhotos360(@Header("Authorization") String authorization);

    /**
     * Document list served from the "documents" path.
     */
    @GET("documents")
    Observable<List<Document>> getPdf(@Header("Authorization") String authorization);

    @GET("interview/{id}")
    Observable<Interview> getInterviewById(@Header("Authorization") String authorization, @Path("id") String id);

    /**
     * Technical data is parsed into the same Interview type as interviews.
     */
    @GET("technical-data/{id}")
    Observable<Interview> getTechDataById(@Header("Authorization") String authorization, @Path("id") String id);

    @GET("interview")
    Observable<List<Interview>> getInterview(@Header("Authorization") String authorization);

    /**
     * Factories are returned as map-marker entries; getGoogleMarker fetches one by id.
     */
    @GET("factories")
    Observable<List<Factories>> getGoogleMarkers(@Header("Authorization") String authorization);

    @GET("audios")
    Observable<List<Audio>> getAudios(@Header("Authorization") String authorization);

    @GET("videos")
    Observable<List<Video>> getVideos(@Header("Authorization") String authorization);

    @GET("trademarks/{id}")
    Observable<Trademark> getTrademarkById(@Header("Authorization") String authorization, @Path("id") String id);

    @GET("factories/{id}")
    Observable<Factories> getGoogleMarker(@Header("Authorization") String authorization, @Path("id") String id);

}
