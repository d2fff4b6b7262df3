/*
 * A FragmentPagerAdapter whose pages come from a list that addFragment appends to. getItem and
 * getCount read that list, so page n is the n-th fragment added.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments in the order they are added.
 */
public class MapPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();

    public MapPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * This does not notify the pager, so pages should be added before the adapter is set on it.
     */
    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
