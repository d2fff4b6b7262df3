package com.ixtatia.legends.of.trucking.view.activity;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.HideInfoText;
import com.ixtatia.legends.of.trucking.view.fragment.DrawerMenuFragment;
import com.ixtatia.legends.of.trucking.view.fragment.TimeLineFragment;

/**
 * Main screen on phones: the drawer menu on the start side, the timeline in main_container and
 * the hint line tvTap.
 */
public class MainActivity extends BaseActivity implements HideInfoText {

    private DrawerLayout mDrawerLayout;
    private TextView tvTap;

    @Override
    public int getFragmentContainer() {
        return R.id.left_drawer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        tvTap = (TextView) findViewById(R.id.tvTap);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu_light);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        mDrawerLayout.addDrawerListener(new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.drawer_open, R.string.drawer_close));
        switchFragment(DrawerMenuFragment.newInstance());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, TimeLineFragment.newInstance())
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideText() {
        tvTap.setVisibility(View.GONE);
    }

    @Override
    public void changeSwipeInfro(boolean isMap) {
        tvTap.setVisibility(View.VISIBLE);
        tvTap.setText(getString(isMap ? R.string.map_swipe : R.string.tap));
    }
}
