// Stand-in for Google Maps Android API (com.google.android.gms.maps): its renderer needs Google Play services on a device.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker icon: a bitmap, or null for the default pin. */
public final class BitmapDescriptor {
    private final Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
