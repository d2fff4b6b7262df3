package com.ixtatia.legends.of.trucking;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.ixtatia.legends.of.trucking.api.ApiManager;

import de.greenrobot.event.EventBus;
import io.realm.Realm;

/**
 * The application: holds the API client, the local cache and the shared event bus for every
 * screen and service.
 */
public class App extends Application {

    /**
     * The same bus as EventBus.getDefault(), so posts on either reach subscribers of both.
     */
    public static final EventBus eventBus = EventBus.getDefault();

    /**
     * Set while an offline download started from the settings is running.
     */
    public static boolean isDownloading;

    private static App sInstance;
    // Package-private so that tests can point the app at an API server on a free port.
    static ApiManager sApiManager;
    private static DataManager sDataManager;
    private static int sColumnWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Realm.init(this);
        sDataManager = new DataManager();
        sApiManager = new ApiManager(getString(R.string.api_base_url), getString(R.string.api_authorization));
        sColumnWidth = getResources().getDimensionPixelSize(R.dimen.app_column_width);
        // The Facebook SDK (sharing) does not start by itself; it reads its app id from the manifest.
        FacebookSdk.sdkInitialize(this);
    }

    public static Context getContext() {
        return sInstance;
    }

    public static ApiManager getApiManager() {
        return sApiManager;
    }

    public static DataManager getDataManager() {
        return sDataManager;
    }

    /**
     * Width in pixels of one year column of the timeline.
     */
    public static int getColumnWidth() {
        return sColumnWidth;
    }
}
