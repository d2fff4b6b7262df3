/*
 * Fills the four view fields of MainTabActivity from the activity's layout by id, and clears them
 * again on unbind.
 */
package com.ixtatia.legends.of.trucking.view.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class MainTabActivity$$ViewBinder<T extends com.ixtatia.legends.of.trucking.view.activity.MainTabActivity>
    implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // Each lookup fails with an error naming the field if the id is absent, and castView
        // checks that the view fits the field's type, so a layout change surfaces here rather than
        // later as a null or a bad cast.
        target.mDrawerLayout = ((DrawerLayout)finder.castView((View)finder.findRequiredView(source, R.id.drawer, "field 'mDrawerLayout'"), R.id.drawer, "field 'mDrawerLayout'"));
        target.mFrameLayout = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.left_drawer, "field 'mFrameLayout'"), R.id.left_drawer, "field 'mFrameLayout'"));
        target.mToolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'"));
        target.tvTap = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTap, "field 'tvTap'"), R.id.tvTap, "field 'tvTap'"));
    }

    @Override
    public void unbind(T target)
    {
        // Dropping the references lets the views be released with the layout; the fields must not
        // be used after this.
        target.mDrawerLayout = null;
        target.mFrameLayout = null;
        target.mToolbar = null;
        target.tvTap = null;
    }
}
