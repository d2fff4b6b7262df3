/*
 * A fragment that hosts a Google MapView inflated from fragment_maps. The MapView needs its host's
 * lifecycle, so each callback is passed on: it is created after inflation, resumed after the
 * fragment, and paused and destroyed before it.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapView;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.CloseEvent;

/**
 * Page 0 of the map screen: the world map. The MapView gets every lifecycle call forwarded.
 */
public class MapsFragment extends BaseFragment {
    private MapView mMapView;

    public static MapsFragment newInstance() {
        return new MapsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mMapView = (MapView) v.findViewById(R.id.world_map);
        // This must run before any other MapView call; savedInstanceState is null on a first
        // start.
        mMapView.onCreate(savedInstanceState);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    /**
     * Gives the class an onEvent method, which EventBus needs to accept the registration that
     * BaseFragment makes in onStart. A CloseEvent is received and ignored.
     */
    public void onEvent(CloseEvent event) {
    }

    @Override
    @Nullable
    public int getLayout() {
        return R.layout.fragment_maps;
    }
}
