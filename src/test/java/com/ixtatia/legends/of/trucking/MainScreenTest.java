/*
 * Drives the phone and tablet main screens under Robolectric. Each test builds MainActivity or
 * MainTabActivity and runs the main looper. It then clicks views or sends touches and checks which
 * fragment fills a container, which views show and which Intent gets started. The looper only runs
 * when told, so every action is followed by idle(), idleFor() or settle(), and frameScrolled()
 * stands in for the frame that would report a scroll. All tests share App's data and API managers,
 * which setUp points at TestApi and seeds with the car list; a few tests later swap
 * App.sApiManager for one whose requests fail.
 */
package com.ixtatia.legends.of.trucking;

import static com.ixtatia.legends.of.trucking.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.ixtatia.legends.of.trucking.api.ApiManager;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.MyCountItem;
import com.ixtatia.legends.of.trucking.model.MyItem;
import com.ixtatia.legends.of.trucking.view.activity.MainActivity;
import com.ixtatia.legends.of.trucking.view.activity.MainTabActivity;
import com.ixtatia.legends.of.trucking.view.activity.ModelDetailsActivity;
import com.ixtatia.legends.of.trucking.view.activity.SpecialDetailsActivity;
import com.ixtatia.legends.of.trucking.view.adapter.BaseSectionAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.DividerAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.LineAdapter;
import com.ixtatia.legends.of.trucking.view.fragment.DaimlerMediaFragment;
import com.ixtatia.legends.of.trucking.view.fragment.DrawerMenuFragment;
import com.ixtatia.legends.of.trucking.view.fragment.MapContainerFragment;
import com.ixtatia.legends.of.trucking.view.fragment.PopupFragment;
import com.ixtatia.legends.of.trucking.view.fragment.SearchFragment;
import com.ixtatia.legends.of.trucking.view.fragment.SettingsFragment;
import com.ixtatia.legends.of.trucking.view.fragment.TimeLineFragment;
import com.ixtatia.legends.of.trucking.view.widget.ClickView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Runs first so the getCarsWithMedia call below already goes through the API TestApi sets
        // up; toBlocking().first() holds setUp until the first emitted list is saved.
        TestApi.use();
        // The cache as the launch leaves it.
        App.getDataManager().saveCars(App.getApiManager().getCarsWithMedia().toBlocking().first());
    }

    @Test
    public void phoneMainScreenShowsTimelineAndHomeIconOpensTheDrawer() {
        // setup() takes the activity through create, start, post-create, resume and visible;
        // idle() then runs what those steps posted to the main looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        assertTrue(fragmentIn(main, R.id.main_container) instanceof TimeLineFragment);
        assertTrue(fragmentIn(main, R.id.left_drawer) instanceof DrawerMenuFragment);
        // tvTap's text is the screen hint: the timeline shows R.string.tap, while the map test
        // expects R.string.map_swipe in the same view.
        assertEquals(main.getString(R.string.tap), ((TextView) main.findViewById(R.id.tvTap)).getText().toString());
        assertHomeOpensDrawer(main);
    }

    @Test
    public void specialRowsOpenTheArticlesTenToSeventyAndCloseGoesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.bt_special);
        assertEquals(View.VISIBLE, main.findViewById(R.id.special_block).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.main_block).getVisibility());

        // The rows are in article order: index i maps to the id extra 10 * (i + 1), so technical
        // gets 10 and tvNew gets 70.
        int[] rows = {R.id.technical, R.id.engine, R.id.manufacture, R.id.truck, R.id.safety, R.id.design, R.id.tvNew};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // getNextStartedActivity takes the oldest unread started Intent off the shadow's
            // queue, so each pass reads the one its own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(SpecialDetailsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(10 * (i + 1), intent.getIntExtra("id", 0));
        }

        // This close_drawer belongs to the special block and swaps the blocks back: main_block
        // VISIBLE, special_block GONE rather than INVISIBLE.
        click(main, R.id.close_drawer);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_block).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.special_block).getVisibility());
    }

    @Test
    public void mapRowOpensTheMapWithItsSwipeHintAndClosesTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // Opened without animation so the drawer starts fully open; the row click must close it,
        // and settle() plays that slide out.
        drawer.openDrawer(GravityCompat.START, false);

        click(main, R.id.bt_open_map);
        settle(drawer);
        assertTrue(fragmentIn(main, R.id.main_container) instanceof MapContainerFragment);
        assertEquals(main.getString(R.string.map_swipe), ((TextView) main.findViewById(R.id.tvTap)).getText().toString());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void mediaTimelineSearchAndSettingsRowsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Looked up once because tvTap lives in the activity, outside the swapped fragments; its
        // visibility follows the screen in main_container.
        View tvTap = main.findViewById(R.id.tvTap);

        click(main, R.id.menu_media);
        assertTrue(fragmentIn(main, R.id.main_container) instanceof DaimlerMediaFragment);
        assertEquals(View.GONE, tvTap.getVisibility());
        click(main, R.id.bt_timeline);
        assertTrue(fragmentIn(main, R.id.main_container) instanceof TimeLineFragment);
        assertEquals(View.VISIBLE, tvTap.getVisibility());
        // R.id.button is the search row.
        click(main, R.id.button);
        assertTrue(fragmentIn(main, R.id.main_container) instanceof SearchFragment);
        click(main, R.id.bt_settings);
        // Settings takes the place of the drawer menu.
        assertTrue(fragmentIn(main, R.id.left_drawer) instanceof SettingsFragment);
    }

    @Test
    public void yearTapOpensItsPopupWithNewAndActualModelsAndAModelTapOpensIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ClickView clickView = main.findViewById(R.id.click);

        // Year positions count from 1896, so 2011 sits at position 2011 - 1896 = 115; item is the
        // holder's clickable view.
        clickView.getItemHolderByPos(2011 - 1896).item.performClick();
        idle();
        View container = main.findViewById(R.id.popup_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        PopupFragment popup = (PopupFragment) fragmentIn(main, R.id.popup_container);
        assertEquals(2011, popup.getArguments().getInt("year"));
        // Each section title comes before its models: "New models", its model, then "Actual
        // models" and its model.
        List<String> rows = popupRows(main);
        assertEquals("[New models, Highway 1845 LS, Actual models, Highway 1840]", rows.toString());

        RecyclerView recycler = main.findViewById(R.id.popup_recycler);
        // Child 0 is the "New models" title, so child 1 is the first model row; its tap starts
        // ModelDetailsActivity with that model's long id, 6.
        recycler.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ModelDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6L, intent.getLongExtra("id", 0));

        // Closing removes the popup fragment and restores the views hidden while it was open: the
        // year text and the action bar.
        main.findViewById(R.id.popup_close).performClick();
        idle();
        assertNull(fragmentIn(main, R.id.popup_container));
        assertEquals(View.VISIBLE, main.findViewById(R.id.text).getVisibility());
        assertTrue(main.getSupportActionBar().isShowing());
    }

    @Test
    public void offlinePopupReadsTheCacheAndAYearWithoutNewModelsHasOnlyActualOnes() {
        // setActiveNetworkInfo(null) makes the shadowed ConnectivityManager report no active
        // network, so the popup has to be built from the cars setUp saved.
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        ((ClickView) main.findViewById(R.id.click)).getItemHolderByPos(1950 - 1896).item.performClick();
        idle();

        // 1950 is position 54 (1950 - 1896); with no new models, its popup starts straight at the
        // "Actual models" title.
        assertEquals("[Actual models, Roadmaster L 3500]", popupRows(main).toString());
    }

    /**
     * xlarge-land selects the large-screen landscape resources, where the year popup lives in the
     * column's own popUp view, whose id serves as the fragment container.
     */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletYearPopupOpensAtItsColumnAndCloseHidesIt() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        idle();
        // Position 0 is the first year, 1896.
        ClickView.ItemHolder holder = ((ClickView) main.findViewById(R.id.click)).getItemHolderByPos(0);

        holder.item.performClick();
        idle();
        assertEquals(View.VISIBLE, holder.popUp.getVisibility());
        assertEquals(1896, fragmentIn(main, holder.popUp.getId()).getArguments().getInt("year"));
        // The first year's models are all new: no "actual" section.
        assertEquals("[New models, Pioneer Motor Wagon]", popupRows(main).toString());

        main.findViewById(R.id.popup_close).performClick();
        // Close sets the column's popUp to GONE and shows the year text again.
        assertEquals(View.GONE, holder.popUp.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.text).getVisibility());
    }

    @Test
    public void timeTravelScrollsToThePickedYearAndOpensItsPopup() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        HorizontalScrollView scroll = main.findViewById(R.id.scrollView);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The time travel item is absent from the menu until a scroll past the first years adds
        // it.
        assertNull(toolbar.getMenu().findItem(R.id.m_timetravel));

        // Leaving the first years shows the time travel item.
        scroll.scrollTo(3 * App.getColumnWidth(), 0);
        // scrollTo alone only moves the view; the menu and tvTap react once the window's scroll
        // listeners are told, here three columns in.
        frameScrolled(scroll);
        assertEquals(View.GONE, main.findViewById(R.id.tvTap).getVisibility());
        toolbar.getMenu().performIdentifierAction(R.id.m_timetravel, 0);
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.timetravel).getVisibility());

        // Drag the wheel up by two items: 1896 -> 1898.
        WheelPicker wheel = main.findViewById(R.id.year_enter);
        // One item's height is taken as a fifth of the wheel's laid-out height, so the drag spans
        // exactly two items.
        int item = wheel.getHeight() / 5;
        drag(wheel, 4 * item, 2 * item);
        assertEquals(main.getString(R.string.go_to) + "1898",
                ((TextView) main.findViewById(R.id.start_travel)).getText().toString());

        click(main, R.id.start_travel);
        frameScrolled(scroll);
        // 1898 lies two columns after 1896, so the scroll lands at 2 * column width.
        assertEquals(2 * App.getColumnWidth(), scroll.getScrollX());
        assertEquals(View.GONE, main.findViewById(R.id.timetravel).getVisibility());
        // The popup fragment is already added once the scroll is reported, but its container only
        // shows after the clock moves 1.5 s.
        assertEquals(1898, fragmentIn(main, R.id.popup_container).getArguments().getInt("year"));
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, main.findViewById(R.id.popup_container).getVisibility());
    }

    private static void assertHomeOpensDrawer(AppCompatActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The navigation (home) button has no view id, so each ImageButton child of the toolbar is
        // clicked to reach it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    /**
     * Runs the drawer's slide to its end: the host draws no frames, which would move it.
     */
    private static void settle(DrawerLayout drawer) {
        // 100 steps of 16 ms move the clock 1.6 s in all, and each computeScroll advances the
        // drawer's drag helper by one frame.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    /**
     * Tells the scroll listeners of the view's window, as a drawn frame would.
     */
    private static void frameScrolled(View view) throws Exception {
        // dispatchOnScrollChanged is not public, so it is looked up and made accessible by
        // reflection; invoking it calls the OnScrollChangedListeners on this view's tree, and
        // idle() then runs what they post.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(view.getViewTreeObserver());
        idle();
    }

    private static Fragment fragmentIn(AppCompatActivity activity, int containerId) {
        // Returns the fragment the support manager holds for that container id, or null when none
        // is there.
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /**
     * Clicks a view of the activity and runs what the click posts (the debounced click listeners
     * take one click per frame).
     */
    private static void click(AppCompatActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void drag(View view, int fromY, int toY) {
        // All three events share one down time, with MOVE at +10 ms and UP at +20 ms; x stays at
        // 10, so the picker sees a purely vertical drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /**
     * The texts of the year popup's rows (section titles and model names), once its list is in.
     */
    private static List<String> popupRows(AppCompatActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.popup_recycler);
        // The rows may arrive after the click's idle(), so waitFor gets the condition that the
        // adapter is set and at least one child is laid out.
        waitFor(() -> recycler.getAdapter() != null && recycler.getChildCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            TextView name = row.findViewById(R.id.item_car_name);
            // Model rows hold an item_car_name TextView; a row without one is a section title and
            // is itself the TextView.
            rows.add((name != null ? name : (TextView) row).getText().toString());
        }
        return rows;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void carsWithNestedYearsAreDrawnInTheOrderTheyStart() {
        // Three spans nested inside one another, saved out of start order: 1910, 1900, 1901.
        for (String car : new String[]{"{\"id\":901,\"title\":\"B\",\"start_date\":1910,\"end_date\":1920}",
                "{\"id\":902,\"title\":\"A\",\"start_date\":1900,\"end_date\":2000}",
                "{\"id\":903,\"title\":\"C\",\"start_date\":1901,\"end_date\":1915}"}) {
            // Each car goes into the cache that setUp filled, before the activity is built and
            // reads it.
            App.getDataManager().saveCar(new Gson().fromJson(car, CarModel.class));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // mModels is read from the timeline view by reflection; consecutive start dates must never
        // decrease, e.g. 1900, 1901, 1910.
        List<CarModel> drawn = ReflectionHelpers.getField(main.findViewById(R.id.view), "mModels");
        for (int i = 1; i < drawn.size(); i++) {
            assertTrue(drawn.get(i - 1).getStart_date() <= drawn.get(i).getStart_date());
        }
    }

    @Test
    public void leavingTheTimelineRightAfterATimeTravelOnAPhoneIsSafe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // Starts a time travel with the wheel untouched, then switches to media; idleFor lets the
        // 1.5 s of delayed timeline work pass with the timeline gone, and the media fragment must
        // still be in place.
        click(main, R.id.start_travel);
        click(main, R.id.menu_media);
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);

        assertTrue(fragmentIn(main, R.id.main_container) instanceof DaimlerMediaFragment);
    }

    @Test
    public void aYearPopupWhoseRequestFailsStopsItsProgressAndSaysSo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Swapped after launch, so the timeline is built from the working API while the year
        // popup's request goes to a manager whose requests fail.
        App.sApiManager = new ApiManager("http://127.0.0.1:1/", "none");

        ((ClickView) main.findViewById(R.id.click)).getItemHolderByPos(2011 - 1896).item.performClick();
        idle();
        View progress = fragmentIn(main, R.id.popup_container).getView().findViewById(R.id.progress);
        // The progress view has to reach GONE after the error; the list then has no adapter and a
        // load_failed toast shows.
        waitFor(() -> progress.getVisibility() == View.GONE);

        assertNull(((RecyclerView) main.findViewById(R.id.popup_recycler)).getAdapter());
        assertEquals(main.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletDividerRowOpensAsPopupAndTappingAnotherRowClosesTheFirst() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        List<MyItem> years = new ArrayList<>();
        // Four plain years, 1896 to 1899, with empty model lists.
        for (int year = 1896; year < 1900; year++) {
            years.add(new MyItem(year, new ArrayList<>()));
        }
        RecyclerView recycler = new RecyclerView(main);
        recycler.setLayoutManager(new LinearLayoutManager(main, LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new DividerAdapter(years, null, main));
        layout(recycler);

        // Tapping a row turns it into view type 0, the popup form showing its year; layout again
        // rebinds the holders.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(recycler);
        assertEquals(0, recycler.findViewHolderForAdapterPosition(0).getItemViewType());
        assertEquals("1896", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.popup_year)).getText().toString());

        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        layout(recycler);
        // Tapping year 1897 switches 1896 back to type 1, so the first popup closes as the second
        // opens.
        assertEquals(1, recycler.findViewHolderForAdapterPosition(0).getItemViewType());
        assertEquals(0, recycler.findViewHolderForAdapterPosition(1).getItemViewType());
    }

    @Test
    public void timelineListsLayOutWithNullModelsAndARecycledBarShowsAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView models = new RecyclerView(main);
        models.setLayoutManager(new LinearLayoutManager(main));
        // With null data and an empty last argument, the adapter must lay out with no rows at all.
        models.setAdapter(new BaseSectionAdapter(main, null, pos -> {
        }, ""));
        layout(models);
        assertEquals(0, models.getChildCount());

        List<MyCountItem> bars = new ArrayList<>();
        bars.add(new MyCountItem(0));
        bars.add(new MyCountItem(1));
        LineAdapter lines = new LineAdapter(bars, main);
        // models is only the parent for inflation; binding position 0 hides the vert line, and
        // rebinding the same holder to position 1 must show it again.
        RecyclerView.ViewHolder bar = lines.createViewHolder(models, 0);
        lines.bindViewHolder(bar, 0);
        assertEquals(View.INVISIBLE, bar.itemView.findViewById(R.id.vert).getVisibility());
        lines.bindViewHolder(bar, 1);
        assertEquals(View.VISIBLE, bar.itemView.findViewById(R.id.vert).getVisibility());
    }

    /**
     * A RecyclerView that isn't attached to a drawn window creates no rows by itself; exact 1600 x
     * 800 specs plus layout() make its holders exist.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1600, 800);
    }
}
