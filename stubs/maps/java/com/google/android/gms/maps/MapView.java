// Stand-in for Google Maps Android API (com.google.android.gms.maps): its renderer needs Google Play services on a device.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * A plain world map: a sea-coloured plane in equirectangular projection with each marker of its
 * GoogleMap drawn as a view at the marker's position (its title as content description).
 */
public class MapView extends FrameLayout {
    private static final int MARKER_DP = 32;
    private final GoogleMap mMap = new GoogleMap(this);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xA8, 0xCC, 0xE8));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
    }

    /** Calls back on the main thread, as the real map does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        mHandler.post(() -> callback.onMapReady(mMap));
    }

    void addMarker(Marker marker, View.OnClickListener onClick) {
        ImageView view = new ImageView(getContext());
        if (marker.getIcon().getBitmap() != null) {
            view.setImageBitmap(marker.getIcon().getBitmap());
        } else {
            view.setImageDrawable(new ColorDrawable(Color.RED));
        }
        view.setTag(marker);
        view.setContentDescription(marker.getTitle());
        view.setOnClickListener(onClick);
        int size = (int) (MARKER_DP * getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(size, size));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng p = ((Marker) child.getTag()).getPosition();
            int x = (int) ((p.longitude + 180) / 360 * width) - child.getMeasuredWidth() / 2;
            int y = (int) ((90 - p.latitude) / 180 * height) - child.getMeasuredHeight();
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
