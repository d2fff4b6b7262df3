/*
 * Shows a horizontally scrolling timeline of years from YearView.FIRST_YEAR to 2017. Car models
 * are loaded, sorted and handed to ExpanderView, and a scroll listener turns the scroll offset
 * into a visible year range by dividing by App.getColumnWidth() and the screen width. Tapping a
 * year in ClickView, or picking one on the wheel and pressing start, opens a PopupFragment: inside
 * that row's holder on tablets, or in a shared popup_container on phones. Scrolling off the first
 * column slides the info text away and switches on the time-travel menu item, and scrolling back
 * restores the text. The host activity must implement HideInfoText.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import jalsato.JalsaTo;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.CloseEvent;
import com.ixtatia.legends.of.trucking.interfaces.HideInfoText;
import com.ixtatia.legends.of.trucking.interfaces.OnRowClick;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.MyCountItem;
import com.ixtatia.legends.of.trucking.model.MyItem;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.adapter.DividerAdapter;
import com.ixtatia.legends.of.trucking.view.widget.ClickView;
import com.ixtatia.legends.of.trucking.view.widget.ExpanderView;
import com.ixtatia.legends.of.trucking.view.widget.YearView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeLineFragment extends BaseFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before that.
     */
    @Bind(R.id.scrollView)
    HorizontalScrollView mScrollView;
    @Bind(R.id.view)
    ExpanderView view;
    @Bind(R.id.text)
    LinearLayout textLayout;
    @Bind(R.id.start_travel)
    TextView mStartTravel;
    @Bind(R.id.year_enter)
    WheelPicker mEditYear;
    @Bind(R.id.year)
    YearView yearView;
    @Bind(R.id.click)
    ClickView clickView;
    JalsaTo list;
    /**
     * isGone tells whether textLayout has been slid away; isWasOpen makes the first car load set
     * the initial year range once per view, and onDestroyView resets it.
     */
    boolean isGone, isWasOpen;
    List<MyItem> listItem;
    List<MyItem> itemsCopy = new ArrayList<>();
    /**
     * Index of the year checked on a tablet, -1 until one is picked; onEvent uses it to clear the
     * highlight.
     */
    private int mYearPosition = -1;
    private DividerAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Leftmost visible column index, taken from the latest scroll event.
     */
    private int pos;
    private HideInfoText listener;
    /**
     * menu and menuInf stay null until the first onCreateOptionsMenu call, which stores them.
     */
    private Menu menu;
    private boolean showTravel;
    private MenuInflater menuInf;
    /**
     * Index i holds FIRST_YEAR + i, so a picker position, a column index and an index here are the
     * same number.
     */
    private List<Integer> mYears = new ArrayList<>();

    public static TimeLineFragment newInstance() {
        TimeLineFragment fragment = new TimeLineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per instance, so view recreation does not append the years again; the
        // list holds 2017 - FIRST_YEAR + 1 entries.
        for (int i = YearView.FIRST_YEAR; i <= 2017; i++) {
            mYears.add(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Tablets are forced to landscape before the views are bound.
        if (Utils.isTablet(getContext())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        ButterKnife.bind(this, v);
        setHasOptionsMenu(true);


        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        getActivity().invalidateOptionsMenu();
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);


        // The picker shows mYears, so getCurrentItemPosition() can be used directly as a column
        // index.
        mEditYear.setData(mYears);

        mEditYear.setCurved(true);//set curved effect
        mEditYear.setIndicator(true);//set indicator
        mEditYear.setCyclic(true);//set cyclic effect
        mEditYear.setAtmospheric(true);
        mEditYear.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.yearColor));
        // The start button's label follows the wheel, reading go_to followed by the selected year.
        mEditYear.setOnItemSelectedListener((WheelPicker picker, Object data, int i) -> mStartTravel.setText(
                getString(R.string.go_to) + String.valueOf(mYears.get(i))));

        // The emitted list is copied before sorting, so the sort never reorders the caller's
        // collection.
        App.getDataManager().getCars().subscribe(carModels -> {
            List<CarModel> models = new ArrayList<>();
            models.addAll(carModels);
            // Models are ordered by start year, and those starting in the same year by end year.
            // Equal ranges keep their incoming order, because Collections.sort is stable.
            Collections.sort(models, (carModel, carModel2) -> {

                        if (carModel.getStart_date() != carModel2.getStart_date()) {
                            return Integer.compare(carModel.getStart_date(), carModel2.getStart_date());
                        } else {
                            return Integer.compare(carModel.getEnd_date(), carModel2.getEnd_date());
                        }
                    }
            );

            // The callback can run while the bound view field is null, and in that case it skips
            // the update.
            if (view != null) {
                view.setCarModel(models);
                if (!isWasOpen) {
                    isWasOpen = true;
                    // Visible columns are screen width divided by column width: with 1080 px and
                    // 120 px columns, the range is FIRST_YEAR to FIRST_YEAR + 9.
                    int w = getXInWindow();
                    view.setYears(YearView.FIRST_YEAR, YearView.FIRST_YEAR + w / App.getColumnWidth());
                }
            }
        });
        listItem = new ArrayList<>();
        // Builds 121 year items whose bars are [1,0], plus [0,1] from i = 5 and [1,1] from i = 8,
        // giving 2, 4 or 6 bars.
        for (int i = 0; i < 121; i++) {
            List<MyCountItem> bars = new ArrayList<>();
            bars.add(new MyCountItem(1));
            bars.add(new MyCountItem(0));
            if (i > 4) {
                bars.add(new MyCountItem(0));
                bars.add(new MyCountItem(1));
            }
            if (i > 7) {
                bars.add(new MyCountItem(1));
                bars.add(new MyCountItem(1));
            }
            listItem.add(new MyItem(YearView.FIRST_YEAR + i, bars));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        itemsCopy.addAll(listItem);


        // On tablets a row tap fills that row's own popup holder and checks the year; on phones it
        // fills the shared popup_container.
        clickView.setOnRowClick(new OnRowClick() {
            @Override
            public void onClick(int year, ClickView.ItemHolder holder) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                if (Utils.isTablet(getContext())) {
                    transaction.setCustomAnimations(R.anim.alpha_anim, R.anim.alpha_anim);
                    transaction.replace(holder.popUp.getId(), PopupFragment.newInstance(year));
                    transaction.commit();

                    // The tapped year becomes an index, so FIRST_YEAR + 3 gives 3 for both the
                    // stored position and the highlights.
                    mYearPosition = year - YearView.FIRST_YEAR;
                    yearView.setCheckedPosition(year - YearView.FIRST_YEAR);
                    clickView.setCheckedPosition(year - YearView.FIRST_YEAR);
                    holder.popUp.setVisibility(View.VISIBLE);
                } else {
                    // On phones the container is shown before the transaction commits.
                    getView().findViewById(R.id.popup_container).setVisibility(View.VISIBLE);
                    transaction.setCustomAnimations(R.anim.alpha_anim, R.anim.alpha_anim);
                    transaction.replace(R.id.popup_container, PopupFragment.newInstance(year));
                    transaction.commit();
                }
                // In both layouts the info text is hidden here, and onEvent shows it again.
                textLayout.setVisibility(View.GONE);
            }
        });
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // The listener stays registered on the tree observer, so it checks that
                        // the field has not been cleared.
                        if (mScrollView != null) {
                            int scrollX = mScrollView.getScrollX();
                            view.setPadX(scrollX);
                            // Integer division truncates: scrollX 250 with 120 px columns gives
                            // pos 2.
                            pos = scrollX / App.getColumnWidth();
                            if (pos > 0) {
                                // This keeps pos plus the visible columns inside mYears: with 50
                                // years and 9 visible columns, pos must be below 41, so the end
                                // index is at most 49. Past that point, the last range set stays
                                // in place.
                                if (pos < mYears.size() - getXInWindow() / App.getColumnWidth())
                                    view.setYears(mYears.get(pos), mYears.get(pos + getXInWindow() / App.getColumnWidth()));
                            }
                            // Column 0 gets the same range as the initial setup in the car
                            // callback.
                            if (pos == 0) {
                                view.setYears(YearView.FIRST_YEAR, YearView.FIRST_YEAR + getXInWindow() / App.getColumnWidth());

                            }
                            if (pos > 0 && !isGone) {
                                // The first scroll away from the start hides the host's text and
                                // re-runs menu creation so the time-travel item appears. Nothing
                                // shown resets showTravel.
                                if (!showTravel) {
                                    listener.hideText();
                                    showTravel = true;
                                    onCreateOptionsMenu(menu, menuInf);
                                }


                                // The text slides 2000 px down and only becomes GONE once the
                                // animation ends.
                                textLayout.animate().translationY(2000).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animator) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animator) {

                                        textLayout.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animator) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animator) {

                                    }
                                });
                                // isGone is set at once rather than in onAnimationEnd, so later
                                // scroll events in the same direction do not restart the slide.
                                isGone = true;
                            } else if (pos == 0 && isGone) {
                                // Returning to column 0 makes the text visible as the slide back
                                // starts.
                                textLayout.animate().translationY(0).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animator) {
                                        textLayout.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animator) {

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animator) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animator) {

                                    }
                                });
                                isGone = false;
                            }
                        }
                    }
                });


        return v;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


        // If the host activity does not implement HideInfoText, this cast throws
        // ClassCastException.
        listener = (HideInfoText) context;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the activity's drawer from the left.
        if (item.getItemId() == android.R.id.home) {
            DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer);
            drawer.openDrawer(Gravity.LEFT);
        }
        // The time-travel item shows the timetravel panel, which onTravelClick and onStartClick
        // hide again.
        if (item.getItemId() == R.id.m_timetravel) {
            getView().findViewById(R.id.timetravel).setVisibility(View.VISIBLE);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.close_travel)
    void onTravelClick() {
        getView().findViewById(R.id.timetravel).setVisibility(View.GONE);
    }

    @OnClick(R.id.start_travel)
    void onStartClick() {
        // The chosen position times the column width puts that year at the left edge, reversing
        // the scroll listener's division: position 4 with 120 px columns scrolls to 480. The
        // scroll then fires the listener, which updates the year range.
        mScrollView.setSmoothScrollingEnabled(true);
        mScrollView.scrollTo(mEditYear.getCurrentItemPosition() * App.getColumnWidth(), (int) mScrollView.getY());
        getView().findViewById(R.id.timetravel).setVisibility(View.GONE);


        if (isTablet(getContext())) {
            // The holder is looked up by the same picker position that the highlights and
            // mYearPosition use.
            ClickView.ItemHolder holder = clickView.getItemHolderByPos(mEditYear.getCurrentItemPosition());
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.alpha_anim, R.anim.alpha_anim);

            transaction.replace(holder.popUp.getId(), PopupFragment.newInstance(mYears.get(mEditYear.getCurrentItemPosition())));
            transaction.commit();

            mYearPosition = mEditYear.getCurrentItemPosition();
            yearView.setCheckedPosition(mEditYear.getCurrentItemPosition());
            clickView.setCheckedPosition(mEditYear.getCurrentItemPosition());
            holder.popUp.setVisibility(View.VISIBLE);
        } else {
            // Unlike a row tap, this path does not show the container right away; the delayed post
            // below does it.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.popup_container, PopupFragment.newInstance(mYears.get(mEditYear.getCurrentItemPosition())));
            transaction.commit();


            //delay
            getActivity().runOnUiThread(() -> {
                Handler handler = new Handler();
                // The phone popup container becomes visible 1.5 s after the transaction is
                // committed, unless the view is gone by then.
                handler.postDelayed(() -> {
                    if (getView() != null) getView().findViewById(R.id.popup_container).setVisibility(View.VISIBLE);
                }, 1500);

            });
        }
    }

    @Nullable
    @Override
    public int getLayout() {
        return R.layout.fragment_time_line;
    }

    /*
    * show or hide "timetravel" in toolbar
    * */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu and inflater are kept so the scroll listener can call this again once showTravel
        // turns true. Until then nothing is inflated.
        this.menu = menu;
        this.menuInf = inflater;
        // Inflation happens only once showTravel is true, so before the first scroll away the
        // fragment adds no items.
        if (showTravel) {
            inflater.inflate(R.menu.timetravel_menu, menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Returns the default display's width in pixels, the value every visible-range calculation
     * divides by the column width.
     */
    private int getXInWindow() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets the next view's first car load set the initial year range again.
        isWasOpen = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resets the checked highlight at mYearPosition on tablets and brings the info text back in
     * both layouts.
     */
    public void onEvent(CloseEvent event) {
        if (Utils.isTablet(getContext())) {
            yearView.setNormal(mYearPosition);
            clickView.setNormal(mYearPosition);
        }
        textLayout.setVisibility(View.VISIBLE);
    }
}
