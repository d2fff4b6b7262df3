// Stand-in for Google Maps Android API (com.google.android.gms.maps): its renderer needs Google Play services on a device.
package com.google.android.gms.maps;

import android.content.Context;

/** Nothing to load here: the stand-in renderer needs no services. */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized void initialize(Context context) {
    }
}
