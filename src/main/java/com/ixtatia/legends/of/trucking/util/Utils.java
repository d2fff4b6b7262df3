/*
 * Two stateless helpers on a Context: the screen size class from the resource configuration, and
 * whether the active network is connected.
 */
package com.ixtatia.legends.of.trucking.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class Utils {

    private Utils() {
    }

    /**
     * Only extra-large screens count as tablets, as in SplashActivity.
     */
    public static boolean isTablet(Context context) {
        // Keeps only the size bits of screenLayout, so large, normal and small screens all return
        // false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no active network, which counts as not available.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
