// Stand-in for Google Maps Android API (com.google.android.gms.maps): its renderer needs Google Play services on a device.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map of one MapView: keeps its markers as views of that MapView, and reports a tap on one to
 * the marker click listener.
 */
public final class GoogleMap {

    /** Returns true when it consumed the click. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mView;
    private OnMarkerClickListener mListener;

    GoogleMap(MapView view) {
        mView = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mView.addMarker(marker, v -> {
            if (mListener != null) {
                mListener.onMarkerClick(marker);
            }
        });
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        mView.removeAllViews();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mListener = listener;
    }
}
