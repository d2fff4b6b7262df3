/*
 * Shows factory markers on an embedded map and lets the user narrow them to one factory or open a
 * factory's details in a side drawer. Once the map is ready, onMapReady fetches the full list on a
 * background thread, stores it, fills the spinner with its titles and adds one marker per factory
 * as each icon image arrives. The filter panel, opened from the options menu, calls onFilterClick,
 * which clears the map and fetches the marker for the selected factory's id. Tapping a marker maps
 * its title back to a trademark id and shows a details fragment in the right drawer. The stored
 * list, the title list and the map are shared by these paths, and the map view's lifecycle calls
 * are forwarded from the fragment's own.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.CloseEvent;
import com.ixtatia.legends.of.trucking.model.Factories;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements both map callbacks itself, so the fragment passes itself to getMapAsync and to
 * setOnMarkerClickListener.
 */
public class GooglemapFragment extends BaseFragment implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Null until onMapReady; onFilterClick does nothing until then.
     */
    GoogleMap mMap;
    /**
     * Bound in onCreateView; it only works if the fragment forwards its lifecycle calls to it, as
     * the overrides below do.
     */
    @Bind(R.id.gmap)
    MapView mMapView;
    @Bind(R.id.year_enter)
    Spinner mSpinner;
    /**
     * Spinner entries, refilled with each marker list; onFilterClick relies on a spinner position
     * indexing this list.
     */
    List<String> mTitles = new ArrayList<>();
    /**
     * Null until the marker list arrives; both title-to-id lookups iterate it, and onFilterClick does
     * nothing until then.
     */
    List<Factories> factories;
    /**
     * Picasso holds a Target only weakly; each marker icon's target adds itself here so it is not
     * collected before its icon is delivered.
     */
    List<Target> mTargets = new ArrayList<>();

    public GooglemapFragment() {
    }

    /**
     * The arguments bundle is empty; onCreate checks for arguments but reads nothing from them.
     */
    public static GooglemapFragment newInstance() {
        GooglemapFragment fragment = new GooglemapFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binding has to follow the base class building the view, so the @Bind fields and @OnClick
        // handlers attach to that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // Enables the options menu callbacks below, and invalidating makes the activity rebuild
        // its menu now so the filter item shows at once.
        setHasOptionsMenu(true);
        getActivity().invalidateOptionsMenu();

        // The map view needs onCreate with the saved state before any other lifecycle call reaches
        // it.
        mMapView.onCreate(savedInstanceState);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shows the filter panel; onTravelClick hides it again. The item is passed on to super
        // rather than consumed here.
        if (item.getItemId() == R.id.m_filter) {
            getView().findViewById(R.id.filter).setVisibility(View.VISIBLE);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.m_filter);
        // The item comes from filter_menu, inflated in onCreateOptionsMenu, and is made visible
        // every time the menu is prepared.
        menuItem.setVisible(true);
    }

    @OnClick(R.id.close_travel)
    void onTravelClick() {
        getView().findViewById(R.id.filter).setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Receives close events but takes no action.
     */
    public void onEvent(CloseEvent event) {

    }


    @Override
    @Nullable
    public int getLayout() {
        // Layout handed to the base class, which must contain the map view, the spinner and the
        // filter panel bound above.
        return R.layout.fragment_googlemap;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Initializing the maps library lets BitmapDescriptorFactory build marker icons.
        MapsInitializer.initialize(this.getContext());

        // Requested on every resume, so onMapReady runs again each time and reloads the list,
        // which is why its onNext clears the titles and the map first.
        mMapView.getMapAsync(this);
    }

    @Override
    public void onLowMemory() {
        // Forwarded so the map view can release memory too.
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before the fragment.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The map view is paused before the fragment.
        mMapView.onPause();
        super.onPause();
    }


    /**
     * Clears all markers, then loads markers for the factory whose title matches the spinner
     * selection. If no title matches, id stays "0"; if titles repeat, the last match wins. Does
     * nothing before the map and the list are ready and a factory is selected.
     */
    @OnClick(R.id.start_travel)
    void onFilterClick() {
        // A position below zero means the spinner has no selection, for example when the list was
        // empty.
        if (mMap == null || factories == null || mSpinner.getSelectedItemPosition() < 0) {
            return;
        }
        // Removes every marker, including those from onMapReady, so only the filtered result
        // remains.
        mMap.clear();
        String id = "0";
        for (Factories f : factories) {
            // For titles ["A", "B"] and selection 1, the string is "B", and id becomes the id of
            // the factory titled "B".
            if (mTitles.get(mSpinner.getSelectedItemPosition()).equals(f.getTitle())) {
                id = String.valueOf(f.getId());
            }
        }
        // The request runs on a new thread and delivers on the main thread, where markers may be
        // added to the map.
        App.getApiManager().getGoogleMapMarker(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Factories>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the map stays cleared.
                        Log.d("e", e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(final Factories factories) {

                        // The parameter shadows the field, so the marker's title and position come
                        // from the fetched factory, not the stored list.
                        Picasso.with(getContext())
                                .load(factories.getMarker())
                                .into(new Target() {
                                    { mTargets.add(this); }

                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        // The loaded bitmap becomes the marker's icon.
                                        mMap.addMarker(new MarkerOptions()
                                                .title(factories.getTitle())
                                                .position(new LatLng(factories.getLoc_lat(),
                                                        factories.getLoc_lon()))
                                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                                    }

                                    @Override
                                    public void onBitmapFailed(Drawable errorDrawable) {
                                        // If the icon fails, the factory still appears with the
                                        // default pin.
                                        mMap.addMarker(new MarkerOptions()
                                                .title(factories.getTitle())
                                                .position(new LatLng(factories.getLoc_lat(),
                                                        factories.getLoc_lon()))
                                                .icon(BitmapDescriptorFactory.defaultMarker()));

                                    }

                                    // No placeholder marker is shown; the marker is added only
                                    // when loading ends.
                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                                    }
                                });
                    }
                });

    }

    /**
     * Titles act as the key back to the factory's trademark id: "0" when none match, the last one
     * when titles repeat. Returning true consumes the click, so the map's default info window and
     * camera move do not happen.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        String id = "0";
        for (Factories f : factories) {
            if (marker.getTitle().equals(f.getTitle())) {
                id = String.valueOf(f.getId_trademark());
            }
        }
        // replace swaps out any details fragment shown earlier in the right drawer.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.right_drawer, DrawerDetailsFragment.newInstance(id));
        transaction.commit();
        ((DrawerLayout) getActivity().findViewById(R.id.drawer)).openDrawer(Gravity.RIGHT);
        return true;
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Stored so onFilterClick can use it; the click listener is set before any marker exists.
        mMap = googleMap;
        googleMap.setOnMarkerClickListener(this);
        // The operator order differs from onFilterClick, but the effect is the same: the
        // subscription runs on a new thread and results arrive on the main thread.
        App.getApiManager().getGoogleMapMarkers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<Factories>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("e", e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(final List<Factories> factories) {

                        // Stored so that marker clicks and the filter can map titles back to ids.
                        GooglemapFragment.this.factories = factories;

                        // Observable.from over a list emits synchronously, so the adapter is set
                        // only after all titles are added. The titles of an earlier load go first.
                        mTitles.clear();
                        Observable.from(factories)
                                .map(f -> f.getTitle())
                                .doOnNext(s -> mTitles.add(s))
                                .doOnCompleted(() -> {
                                    // The adapter wraps mTitles itself, so spinner positions index
                                    // the same titles that onFilterClick reads.
                                    mSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, mTitles));
                                }).subscribe();


                        // Icons load independently, so markers appear in completion order, not
                        // list order. The markers of an earlier load go first.
                        googleMap.clear();
                        // One icon request per factory; each target is kept in mTargets until its
                        // callback fires.
                        for (final Factories f : factories) {
                            Picasso.with(getContext())
                                    .load(f.getMarker())
                                    .into(new Target() {
                                        { mTargets.add(this); }
                                        @Override
                                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                            // Adds the marker with the downloaded icon at the
                                            // factory's coordinates.
                                            googleMap.addMarker(new MarkerOptions()
                                                    .title(f.getTitle())
                                                    .position(new LatLng(Double.valueOf(f.getLoc_lat()),
                                                            Double.valueOf(f.getLoc_lon())))
                                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                                        }

                                        @Override
                                        public void onBitmapFailed(Drawable errorDrawable) {

                                            // A failed icon falls back to the default pin, so each
                                            // factory in the list still gets a marker.
                                            googleMap.addMarker(new MarkerOptions()
                                                    .title(f.getTitle())
                                                    .position(new LatLng(Double.valueOf(f.getLoc_lat()),
                                                            Double.valueOf(f.getLoc_lon())))
                                                    .icon(BitmapDescriptorFactory.defaultMarker()));

                                        }

                                        // The placeholder is ignored; the marker waits for the
                                        // final result.
                                        @Override
                                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                                        }
                                    });
                        }

                    }
                });
    }

}
