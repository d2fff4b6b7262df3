/*
 * Hosts a two-page pager with a pair of tab labels above it that act as the page switcher. Tapping
 * a tab moves the pager and restyles both labels. Swiping fires onPageSelected, which applies the
 * same styling and also turns the options menu on or off. The active tab gets dark gray text and
 * its "active" drawable, and the other gets black text and its default drawable. The arrow image
 * hands control to the activity's back handling.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.CloseEvent;
import com.ixtatia.legends.of.trucking.view.adapter.MapPagerAdapter;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

public class MapContainerFragment extends BaseFragment {
    @Bind(R.id.pager) ViewPager mPager;
    @Bind(R.id.worldmap) FontTextView mWorldmap;
    @Bind(R.id.factories) FontTextView mFactories;

    /**
     * The empty Bundle makes getArguments() non-null from the start.
     */
    public static MapContainerFragment newInstance() {
        MapContainerFragment fragment = new MapContainerFragment();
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

    public void onEvent(CloseEvent event) {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class, which is given getLayout(); bind must run
        // before mPager is touched, because the field stays null until then.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        MapPagerAdapter adapter = new MapPagerAdapter(getChildFragmentManager());
        // The order of addFragment fixes the page indices (MapsFragment 0, GooglemapFragment 1),
        // and both onPageSelected and onTabClick hardcode those two numbers.
        adapter.addFragment(MapsFragment.newInstance());
        adapter.addFragment(GooglemapFragment.newInstance());

        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist with two pages; any other value would leave the
                // tabs unchanged.
                switch (position) {
                    case 0:
                        // The options menu is off on the first page and on for the second, so its
                        // items show only there.
                        setHasOptionsMenu(false);
                        mWorldmap.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
                        mWorldmap.setCompoundDrawablesWithIntrinsicBounds(R.drawable.worldmap_location_active, 0, 0, 0);
                        mFactories.setCompoundDrawablesWithIntrinsicBounds(R.drawable.factories_default, 0, 0, 0);
                        mFactories.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
                        break;
                    case 1:
                        setHasOptionsMenu(true);
                        mWorldmap.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
                        mFactories.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
                        mWorldmap.setCompoundDrawablesWithIntrinsicBounds(R.drawable.worldmap_location, 0, 0, 0);
                        mFactories.setCompoundDrawablesWithIntrinsicBounds(R.drawable.factories_active, 0, 0, 0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return v;
    }

    @OnClick(R.id.imageView4)
    void onArrowClick(){
        // Leaves the screen the same way the system back button would, as the activity decides.
        getActivity().onBackPressed();
    }

    @Override
    public
    @Nullable
    int getLayout() {
        // The base class inflates this layout in onCreateView.
        return R.layout.fragment_map_container;
    }

    @OnClick({R.id.worldmap, R.id.factories})
    void onTabClick(View v) {
        // This styling repeats onPageSelected. When the page really changes, setCurrentItem also
        // fires onPageSelected, so both run and must stay alike. Tapping the tab that is already
        // showing changes nothing in the pager, so only this block runs and the options menu is
        // left as it is.
        switch (v.getId()) {
            case R.id.worldmap:
                mPager.setCurrentItem(0, true);
                mWorldmap.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
                mWorldmap.setCompoundDrawablesWithIntrinsicBounds(R.drawable.worldmap_location_active, 0, 0, 0);
                mFactories.setCompoundDrawablesWithIntrinsicBounds(R.drawable.factories_default, 0, 0, 0);
                mFactories.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
                break;
            case R.id.factories:
                mPager.setCurrentItem(1, true);
                mWorldmap.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
                mFactories.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
                mWorldmap.setCompoundDrawablesWithIntrinsicBounds(R.drawable.worldmap_location, 0, 0, 0);
                mFactories.setCompoundDrawablesWithIntrinsicBounds(R.drawable.factories_active, 0, 0, 0);
                break;
        }
    }
}
