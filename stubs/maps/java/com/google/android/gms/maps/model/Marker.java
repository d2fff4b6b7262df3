// Stand-in for Google Maps Android API (com.google.android.gms.maps): its renderer needs Google Play services on a device.
package com.google.android.gms.maps.model;

/** A marker on the map, made by GoogleMap.addMarker. */
public final class Marker {
    private final String mTitle;
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;

    public Marker(MarkerOptions options) {
        mTitle = options.mTitle;
        mPosition = options.mPosition;
        mIcon = options.mIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }
}
