// Stand-in for Google Maps Android API (com.google.android.gms.maps): its renderer needs Google Play services on a device.
package com.google.android.gms.maps.model;

/** Builder of a marker: title, position and icon (the default pin unless set). */
public final class MarkerOptions {
    String mTitle;
    LatLng mPosition;
    BitmapDescriptor mIcon = BitmapDescriptorFactory.defaultMarker();

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon != null ? icon : BitmapDescriptorFactory.defaultMarker();
        return this;
    }
}
