// Stand-in for Google Maps Android API (com.google.android.gms.maps): its renderer needs Google Play services on a device.
package com.google.android.gms.maps;

/** Called with the map once it is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
