/*
 * Hosts the main screen: a toolbar whose home button opens the start-side drawer, a drawer frame
 * holding the drawer menu fragment, a timeline fragment in the main container, and a hint label.
 * Fragments change the hint through the HideInfoText callbacks. onCreate must set the layout and
 * bind the views before any field is touched, since every later step reads the bound views.
 */
package com.ixtatia.legends.of.trucking.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.HideInfoText;
import com.ixtatia.legends.of.trucking.view.fragment.DrawerMenuFragment;
import com.ixtatia.legends.of.trucking.view.fragment.TimeLineFragment;

public class MainTabActivity extends BaseActivity implements HideInfoText {

    @Bind(R.id.drawer)
    DrawerLayout mDrawerLayout;

    @Bind(R.id.left_drawer)
    FrameLayout mFrameLayout;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.tvTap)
    TextView tvTap;

    private ActionBarDrawerToggle mActionBarDrawerToggle;

    int oldscroll = 0;

    /**
     * Reports the left drawer frame as this activity's fragment container, which is where the
     * drawer menu fragment belongs.
     */
    @Override
    public int getFragmentContainer() {
        return R.id.left_drawer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The toolbar must be set as the action bar before getSupportActionBar() is called, or
        // those calls would act on no bar.
        setSupportActionBar(mToolbar);
        // The empty title and the menu icon make the home button read as a drawer opener instead
        // of an up arrow with a title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu_light);
        // Only the end-side drawer is locked closed, so it cannot be swiped open while the
        // start-side drawer stays usable.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        // The toggle is registered as a drawer listener so it sees drawer open and close events.
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mActionBarDrawerToggle);
        switchFragment(DrawerMenuFragment.newInstance());

        // The timeline goes into the main content area, separate from the drawer frame used by
        // switchFragment.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_container, TimeLineFragment.newInstance());
        ft.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button always opens the start drawer; the item is still passed to super, and
        // its result is returned.
        if (item.getItemId() == android.R.id.home) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideText() {
        tvTap.setVisibility(View.GONE);
    }

    /**
     * Both branches show the label; only the text differs, for example true gives the map swipe
     * hint and false the tap hint.
     */
    @Override
    public void changeSwipeInfo(boolean isMap) {
        if (isMap) {
            tvTap.setVisibility(View.VISIBLE);
            tvTap.setText(getString(R.string.map_swipe));
        } else {
            tvTap.setVisibility(View.VISIBLE);
            tvTap.setText(getString(R.string.tap));
        }
    }
}
