/*
 * Exercises the map screen reached from the drawer menu. setUp builds MainActivity against
 * TestApi, keeps the factory list the API serves in served and clicks bt_open_map, so each test
 * starts on the world map tab. On the factories tab each marker shows up as one child view of the
 * MapView, with the factory title as its content description. markerTitles() and marker() read
 * markers that way, and openFactories() waits until their count equals served.size(). Clicks are
 * followed by idle() and drawer slides by settle(), because the main looper only runs when the
 * test drives it.
 */
package com.ixtatia.legends.of.trucking;

import static com.ixtatia.legends.of.trucking.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.ixtatia.legends.of.trucking.api.ApiManager;
import com.ixtatia.legends.of.trucking.model.Factories;
import com.ixtatia.legends.of.trucking.model.Trademark;
import com.ixtatia.legends.of.trucking.view.activity.MainActivity;
import com.ixtatia.legends.of.trucking.view.activity.TrademarkDetailsActivity;
import com.ixtatia.legends.of.trucking.view.fragment.DrawerDetailsFragment;
import com.ixtatia.legends.of.trucking.view.fragment.TimeLineFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * Factories in the order the API returns them; an index into this list, such as served.get(2),
     * matches the same position in the filter spinner.
     */
    private List<Factories> served;
    private MainActivity main;

    /** Opens the map screen from the drawer menu, as the user does. */
    @Before
    public void setUp() {
        TestApi.use();
        // Fetched before the activity exists so tests can compare markers and spinner entries with
        // what the screen itself loads.
        served = App.getApiManager().getGoogleMapMarkers().toBlocking().first();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.bt_open_map));
    }

    @Test
    public void tabsAndSwipesSwitchBetweenWorldMapAndFactories() {
        ViewPager pager = main.findViewById(R.id.pager);
        TextView worldmap = main.findViewById(R.id.worldmap);
        TextView factories = main.findViewById(R.id.factories);
        // Two pages: the world map at 0 and the factories at 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        click(factories);
        assertEquals(1, pager.getCurrentItem());
        // The chosen tab turns darker_gray and the other black; the filter item appears only with
        // the factories page.
        assertEquals(main.getColor(android.R.color.darker_gray), factories.getCurrentTextColor());
        assertEquals(main.getColor(android.R.color.black), worldmap.getCurrentTextColor());
        assertTrue(filterItem().isVisible());

        pager.setCurrentItem(0);
        idle();
        assertEquals(main.getColor(android.R.color.darker_gray), worldmap.getCurrentTextColor());
        assertEquals(main.getColor(android.R.color.black), factories.getCurrentTextColor());
        // On the world map page the filter item is removed from the menu, not just hidden.
        assertNull(filterItem());
    }

    @Test
    public void theFactoriesMapShowsAMarkerForEachServedFactory() {
        MapView map = openFactories();

        TreeSet<String> titles = new TreeSet<>();
        for (Factories f : served) {
            titles.add(f.getTitle());
        }
        // Compared as sorted sets, so marker order doesn't matter, though duplicate titles would
        // collapse into one.
        assertEquals(titles, new TreeSet<>(markerTitles(map)));
        // The filter spinner lists one entry per served factory.
        assertEquals(served.size(), ((Spinner) main.findViewById(R.id.year_enter)).getCount());
    }

    @Test
    public void theFilterLeavesOnlyTheChosenFactory() {
        MapView map = openFactories();
        View filter = main.findViewById(R.id.filter);

        // Runs pending work so the toolbar menu holds m_filter before its action is performed.
        idle();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.m_filter, 0);
        assertEquals(View.VISIBLE, filter.getVisibility());
        ((Spinner) main.findViewById(R.id.year_enter)).setSelection(2);
        click(main.findViewById(R.id.start_travel));

        // Filtering replaces the markers; the single one left must be the factory at spinner
        // position 2.
        waitFor(() -> map.getChildCount() == 1);
        assertEquals(served.get(2).getTitle(), markerTitles(map).get(0));
        click(main.findViewById(R.id.close_travel));
        assertEquals(View.GONE, filter.getVisibility());
    }

    @Test
    public void aMarkerTapShowsItsTrademarkAndLearnMoreOpensIt() {
        // Cached before the map opens; the right drawer must then show this trademark's title and
        // founding year.
        Trademark trademark = App.getApiManager().getTrademark("3").toBlocking().first();
        App.getDataManager().saveTrademark(trademark);
        MapView map = openFactories();
        Factories factory = served.get(2);
        DrawerLayout drawer = main.findViewById(R.id.drawer);

        click(marker(map, factory.getTitle()));
        settle(drawer);

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.right_drawer) instanceof DrawerDetailsFragment);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        assertEquals(trademark.getTitle(), ((TextView) main.findViewById(R.id.brandTitle)).getText().toString());
        // founded is shown with a leading space.
        assertEquals(" " + trademark.getFounded(), ((TextView) main.findViewById(R.id.founded)).getText().toString());

        click(main.findViewById(R.id.bt_learn_more));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TrademarkDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The id extra is a String built from the factory's id_trademark.
        assertEquals(String.valueOf(factory.getId_trademark()), intent.getStringExtra("id"));

        // The drawer menu has a close_drawer of its own.
        click(main.findViewById(R.id.right_drawer).findViewById(R.id.close_drawer));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void theBackArrowLeavesTheMapForTheTimeline() {
        openFactories();

        click(main.findViewById(R.id.imageView4));

        // imageView4 is the map's back arrow; after it, main_container holds the timeline again.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof TimeLineFragment);
    }

    /**
     * Switches to the factories tab and waits for every served factory's marker, collecting garbage
     * while it waits so a marker icon whose target nobody holds never arrives.
     */
    private MapView openFactories() {
        click(main.findViewById(R.id.factories));
        MapView map = main.findViewById(R.id.gmap);
        waitFor(() -> {
            System.gc();
            return map.getChildCount() == served.size();
        });
        return map;
    }

    private android.view.MenuItem filterItem() {
        idle();
        // idle() first lets a pending menu rebuild run; findItem returns null while m_filter is
        // absent.
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.m_filter);
    }

    private static List<String> markerTitles(ViewGroup map) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            titles.add(map.getChildAt(i).getContentDescription().toString());
        }
        return titles;
    }

    private static View marker(ViewGroup map, String title) {
        for (int i = 0; i < map.getChildCount(); i++) {
            // contentEquals compares the title with the CharSequence description directly; when no
            // marker matches, the test fails with the title it looked for.
            if (title.contentEquals(map.getChildAt(i).getContentDescription())) {
                return map.getChildAt(i);
            }
        }
        throw new AssertionError("no marker " + title);
    }

    /** Clicks and runs what the click posts (the debounced listeners take one click per frame). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void settle(DrawerLayout drawer) {
        // 100 steps of 16 ms (1.6 s), each followed by one computeScroll, play the drawer slide to
        // its end.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void beforeTheFactoriesArriveTheFilterStartDoesNothing() {
        // No server answers: the factory list never arrives and the spinner stays empty.
        App.sApiManager = new ApiManager("http://127.0.0.1:1/", main.getString(R.string.api_authorization));
        // main is rebuilt after the swap so the map screen loads through the failing manager; the
        // activity from setUp is left as it was.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.bt_open_map));
        click(main.findViewById(R.id.factories));
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.m_filter, 0);

        click(main.findViewById(R.id.start_travel));

        // start_travel with an empty spinner leaves the filter open and adds no markers.
        assertEquals(View.VISIBLE, main.findViewById(R.id.filter).getVisibility());
        assertEquals(0, ((MapView) main.findViewById(R.id.gmap)).getChildCount());
    }

    @Test
    public void afterAPauseAndResumeTheFilterListsEachFactoryOnce() {
        // The controller is kept so the same activity can be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        click(main.findViewById(R.id.bt_open_map));
        openFactories();
        Spinner spinner = main.findViewById(R.id.year_enter);
        // The adapter from before the pause, compared by identity to see when resume installs a
        // new one.
        Object first = spinner.getAdapter();

        controller.pause().resume();
        waitFor(() -> spinner.getAdapter() != first);

        // After resume the spinner must still list served.size() entries, with no factory added
        // twice.
        assertEquals(served.size(), spinner.getCount());
    }
}
