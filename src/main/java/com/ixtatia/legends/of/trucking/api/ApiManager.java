/*
 * Builds one Retrofit proxy for ApiService, which parses JSON with Gson and returns RxJava
 * Observables. Each public method forwards to one ApiService endpoint and passes mAuthorization
 * first. These wrappers add no caching and no schedulers, so callers choose threads and store
 * results through DataManager themselves. With Retrofit's body-typed Observables, a non-2xx reply
 * arrives as an HttpException in onError.
 */
package com.ixtatia.legends.of.trucking.api;

import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.model.Audio;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Factories;
import com.ixtatia.legends.of.trucking.model.Interview;
import com.ixtatia.legends.of.trucking.model.MediaResponse;
import com.ixtatia.legends.of.trucking.model.Search;
import com.ixtatia.legends.of.trucking.model.Trademark;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * The REST API client. Every call sends the Authorization value; each Observable makes its
 * request on the thread that subscribes to it.
 */
public class ApiManager {
    private final ApiService mService;
    private final String mAuthorization;

    /**
     * baseUrl must end with "/".
     */
    public ApiManager(String baseUrl, String authorization) {
        // The proxy is built once per ApiManager and reused for every request. The default Gson
        // maps JSON keys to model field names as they are written.
        mService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        // Passed unchanged as the first argument of every ApiService call.
        mAuthorization = authorization;
    }

    public Observable<CarModel> getCarById(String id) {
        // The id is sent as text, with no parsing, unlike DataManager.getCarById.
        return mService.getModelById(mAuthorization, id);
    }

    public Observable<List<CarModel>> getCarsWithMedia() {
        return mService.getModelsWithMedia(mAuthorization);
    }

    /**
     * The models built in the given year.
     */
    public Observable<List<CarModel>> getCarsByDate(String year) {
        // The year is sent as text, e.g. "1995".
        return mService.getModelByYear(mAuthorization, year);
    }

    public Observable<Article> getArticle(String id) {
        return mService.getArticle(mAuthorization, id);
    }

    public Observable<Trademark> getTrademark(String id) {
        return mService.getTrademarkById(mAuthorization, id);
    }

    public Observable<List<Interview>> getInterview() {
        return mService.getInterview(mAuthorization);
    }

    public Observable<Interview> getInterviewById(String id) {
        return mService.getInterviewById(mAuthorization, id);
    }

    /**
     * Technical data come in the shape of an interview.
     */
    public Observable<Interview> getTechDataById(String id) {
        // The reply is parsed into Interview, the same type getInterviewById uses.
        return mService.getTechDataById(mAuthorization, id);
    }

    public Observable<MediaResponse> getMedia() {
        return mService.getMedia(mAuthorization);
    }

    public Observable<Search> getSearch(String search) {
        // The search text is passed to ApiService unchanged.
        return mService.getSearch(mAuthorization, search);
    }

    public Observable<List<Audio>> getAudio() {
        return mService.getAudios(mAuthorization);
    }

    public Observable<List<Factories>> getGoogleMapMarkers() {
        // Each Factories entry in the list becomes one map marker.
        return mService.getGoogleMarkers(mAuthorization);
    }

    public Observable<Factories> getGoogleMapMarker(String id) {
        return mService.getGoogleMarker(mAuthorization, id);
    }
}
