/*
 * Shows the navigation drawer's menu, made of a main block and a special block, where the close
 * button doubles as a back button while the special block is shown. Item clicks either start
 * SpecialDetailsActivity with an integer "id" extra, or replace a fragment in a container, add it
 * to the back stack and close the drawer. The host activity must implement HideInfoText. Before
 * most navigations it is told to change its swipe info or hide its text.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.CloseEvent;
import com.ixtatia.legends.of.trucking.interfaces.HideInfoText;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.activity.SpecialDetailsActivity;

public class DrawerMenuFragment extends BaseFragment {

    /**
     * Set in onAttach, so the click handlers that call it only work while the fragment is
     * attached.
     */
    private HideInfoText listener;

    @Bind(R.id.main_block)
    LinearLayout mainBlock;

    @Bind(R.id.special_block)
    LinearLayout specialBlock;

    @Bind(R.id.close_drawer)
    ImageView mCloseDrawer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement HideInfoText.
        listener = (HideInfoText) context;
    }

    public static DrawerMenuFragment newInstance() {
        DrawerMenuFragment fragment = new DrawerMenuFragment();
        // The bundle stays empty, and nothing in this class reads arguments.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Nullable
    @Override
    public int getLayout() {
        return R.layout.fragment_drawer_menu;
    }

    /**
     * If the main block is showing, the drawer is closed. Otherwise, if the special block is
     * showing, the view returns to the main block and restores the close icon. If neither block is
     * VISIBLE, nothing happens.
     */
    @OnClick(R.id.close_drawer)
    void onDrawerClose() {
        if (mainBlock.getVisibility() == View.VISIBLE) {
            // The drawer is found in the activity's layout, so every handler that closes it needs
            // the host to contain the id drawer.
            final DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer);
            drawer.closeDrawer(Gravity.START);

        } else if (specialBlock.getVisibility() == View.VISIBLE) {
            specialBlock.setVisibility(View.GONE);
            mCloseDrawer.setImageResource(R.drawable.ic_close);
            mainBlock.setVisibility(View.VISIBLE);
        }

    }

    public void onEvent(CloseEvent event) {

    }

    @OnClick({R.id.technical, R.id.engine, R.id.manufacture, R.id.truck, R.id.safety, R.id.design, R.id.tvNew})
    void onSpecialItemClick(View view) {
        // Each bound view id maps to a fixed extra; for example, tapping safety starts the
        // activity with id 50. An id outside the switch starts it with no extra.
        Intent intent = new Intent(getContext(), SpecialDetailsActivity.class);
        switch (view.getId()) {
            case R.id.technical:
                intent.putExtra("id", 10);
                break;
            case R.id.engine:
                intent.putExtra("id", 20);
                break;
            case R.id.manufacture:
                intent.putExtra("id", 30);
                break;
            case R.id.truck:
                intent.putExtra("id", 40);
                break;
            case R.id.safety:
                intent.putExtra("id", 50);
                break;
            case R.id.design:
                intent.putExtra("id", 60);
                break;
            case R.id.tvNew:
                intent.putExtra("id", 70);
                break;
        }
        startActivity(intent);
    }


    /**
     * The main block is set to INVISIBLE rather than GONE. Either way it is no longer VISIBLE, so
     * onDrawerClose falls through to its special-block branch and acts as back.
     */
    @OnClick(R.id.bt_special)
    void onSpecialClick() {
        mCloseDrawer.setImageResource(R.drawable.ic_back_arrow_white);
        mainBlock.setVisibility(View.INVISIBLE);
        specialBlock.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.bt_open_map)
    void onMapClick() {
        // Unlike the timeline handler, this passes true. Text is hidden only on tablets.
        listener.changeSwipeInfo(true);
        if (Utils.isTablet(getActivity())) {
            listener.hideText();
        }
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The class name is the back-stack entry's name, so Back returns to the previous content.
        fragmentTransaction.replace(R.id.main_container, MapContainerFragment.newInstance()).addToBackStack(MapContainerFragment.class.getName());
        fragmentTransaction.commit();
        final DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer);
        drawer.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.bt_timeline)
    void onTimeLineClick() {
        // The timeline passes false to the swipe info and does not hide text.
        listener.changeSwipeInfo(false);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_container, TimeLineFragment.newInstance()).addToBackStack(TimeLineFragment.class.getName());
        fragmentTransaction.commit();
        final DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer);
        drawer.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.menu_media)
    void onMediaClick() {
        // Text is hidden on every device here, unlike the map handler, which hides it only on
        // tablets.
        listener.hideText();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_container, DaimlerMediaFragment.newInstance()).addToBackStack(DaimlerMediaFragment.class.getName());
        fragmentTransaction.commit();
        final DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer);
        drawer.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.bt_settings)
    void onSettingsClick() {
        listener.hideText();
        // Settings replaces the content of left_drawer rather than main_container and leaves the
        // drawer open. Calling addToBackStack before replace is fine, since the transaction
        // applies only on commit.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(SettingsFragment.class.getName());
        fragmentTransaction.replace(R.id.left_drawer, SettingsFragment.newInstance());
        fragmentTransaction.commit();
    }

    @OnClick(R.id.button)
    void onSearch() {
        listener.hideText();
        // Search follows the media pattern: hide the text, replace the main content with a
        // back-stack entry, then close the drawer.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(SearchFragment.class.getName());
        fragmentTransaction.replace(R.id.main_container, SearchFragment.newInstance());
        fragmentTransaction.commit();
        final DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer);
        drawer.closeDrawer(Gravity.START);

    }
}
