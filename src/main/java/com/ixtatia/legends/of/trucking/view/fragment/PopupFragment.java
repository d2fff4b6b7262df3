/*
 * Shows the car models for one year, taken from the fragment's arguments, grouped under section
 * headers; the user closes it with the back key or the close button. onCreateView loads the models
 * from the API when a network is available and from the local data manager otherwise. In both
 * cases the models whose start date equals the year go into tmpModel first and all others after
 * them. Section headers are placed from the number of matching models, then a
 * SectionedRecyclerAdapter that wraps a BaseSectionAdapter over tmpModel is set on the recycler.
 * The action bar is hidden in onStart and shown again when the popup closes.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.CloseEvent;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.activity.ModelDetailsActivity;
import com.ixtatia.legends.of.trucking.view.adapter.BaseSectionAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.SectionedRecyclerAdapter;
import com.ixtatia.legends.of.trucking.view.widget.YearView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PopupFragment extends BaseFragment {


    @Bind(R.id.popup_year)
    TextView mYear;
    @Bind(R.id.popup_close)
    ImageView mClose;
    @Bind(R.id.popup_recycler)
    RecyclerView mPopupRecycler;
    /**
     * Set only in the network branch of onCreateView, so it stays null when the models come from
     * local data; onDetach cancels it if it is present.
     */
    Subscription popupSubscription;

    /**
     * Models in display order: those that start in the chosen year, then all others. The section
     * offsets, the adapter and the row-click handler all index into this list, so its order must
     * not change once the sections are built.
     */
    List<CarModel> tmpModel = new ArrayList<>();

    /**
     * The year is stored under the key "year", which onCreateView reads for the title, the query
     * and both filters; a fragment created without it would read 0.
     */
    public static PopupFragment newInstance(int year) {
        PopupFragment fragment = new PopupFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        fragment.setArguments(args);
        return fragment;
    }

    public void onEvent(CloseEvent event) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // The action bar stays hidden while the popup is showing; both close paths show it again.
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (v != null) {
            // The root must be focusable and focused to receive key events, otherwise the back-key
            // listener below would never fire.
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            v.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        {
                            // On tablets the popup does not remove itself: it posts a CloseEvent
                            // on the app's event bus and only restores the action bar.
                            if (isTablet(getContext())) {
                                App.eventBus.post(new CloseEvent());
                                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                            } else {
                                // On phones the view with id text in the window's hierarchy is
                                // shown again, the popup root is hidden and the fragment removes
                                // itself through a transaction.
                                getView().getRootView().findViewById(R.id.text).setVisibility(View.VISIBLE);
                                v.setVisibility(View.GONE);
                                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                                getFragmentManager().beginTransaction().remove(PopupFragment.this).commit();
                            }

                            // Returning true consumes the back key so the activity does not also
                            // handle it; every other key returns false and passes on.
                            return true;
                        }
                    } else return false;
                }
            });
        }

        // The year argument becomes the title text, e.g. 2005 is shown as "2005".
        mYear.setText(String.valueOf(getArguments().getInt("year")));

        // The close button repeats the back-key logic, with the same split between tablet and
        // phone.
        mClose.setOnClickListener(view -> {
            if (isTablet(getContext())) {
                App.eventBus.post(new CloseEvent());
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            } else {
                v.setVisibility(View.GONE);
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                getView().getRootView().findViewById(R.id.text).setVisibility(View.VISIBLE);
                getFragmentManager().beginTransaction().remove(PopupFragment.this).commit();
            }
        });

        mPopupRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Filled by the inner filter callbacks and read when the adapter is built, so it must be
        // complete before setSections runs.
        final List<SectionedRecyclerAdapter.Section> sections = new ArrayList<>();

        // With a network the models come from the API; without one they are read from the local
        // data manager for the same year.
        if (Utils.isNetworkAvailable(getContext())) {

            // The request runs on a new thread and its callbacks arrive on the main thread, where
            // the views can be touched.
            popupSubscription = App.getApiManager().getCarsByDate(String.valueOf(getArguments().getInt("year")))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<List<CarModel>>() {
                        @Override
                        public void onCompleted() {
                            // Runs after onNext has filled tmpModel and sections: the progress
                            // view is hidden and the sectioned adapter is attached.
                            v.findViewById(R.id.progress).setVisibility(View.GONE);
                            // A tapped row opens ModelDetailsActivity, passing the id of the model
                            // at that position in tmpModel under the extra "id".
                            BaseSectionAdapter adapter = new BaseSectionAdapter(getContext(), tmpModel, pos -> {
                                Intent intent = new Intent(getContext(), ModelDetailsActivity.class);
                                intent.putExtra("id", tmpModel.get(pos).getId());
                                getContext().startActivity(intent);
                            }, "");
                            // toArray fills this array of exactly sections.size() elements, so
                            // setSections receives every header in insertion order.
                            SectionedRecyclerAdapter.Section[] dummy = new SectionedRecyclerAdapter.Section[sections
                                    .size()];

                            SectionedRecyclerAdapter mSectionedAdapter = new
                                    SectionedRecyclerAdapter(getContext(),
                                    R.layout.section, adapter);
                            mSectionedAdapter.setSections(sections.toArray(dummy));
                            mPopupRecycler.setAdapter(mSectionedAdapter);
                        }

                        @Override
                        public void onError(Throwable e) {

                            // On failure the progress view is hidden and a short load_failed toast
                            // is shown; no adapter is set.
                            if(e != null){
                                e.printStackTrace();
                            }
                            v.findViewById(R.id.progress).setVisibility(View.GONE);
                            Toast.makeText(getContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(List<CarModel> carModels) {

                            // The whole response is saved through the data manager before it is
                            // split.
                            App.getDataManager().saveCars(carModels);
                            // Observable.from over a list with no scheduler emits synchronously,
                            // so this pass, including its onCompleted, finishes before the second
                            // pass appends the other models.
                            Observable.from(carModels).filter(carModel -> carModel.getStart_date() == getArguments().getInt("year")).subscribe(new Subscriber<CarModel>() {
                                @Override
                                public void onCompleted() {
                                    // Headers are placed by item offset. Example: for year 2005
                                    // with models A (2005), B (2003) and C (2005), this pass adds
                                    // A and C, so "new models" starts at 0 and "actual models" at
                                    // 2, where B is appended later. If no model matches, a single
                                    // "actual models" header sits at 0.
                                    if (tmpModel.size() != 0) {
                                        sections.add(new SectionedRecyclerAdapter.Section(0, getString(R.string.new_models)));
                                        // When the matching models start in YearView.FIRST_YEAR,
                                        // no second header is added, so every row falls under the
                                        // new-models header.
                                        if (tmpModel.get(0).getStart_date() != YearView.FIRST_YEAR)
                                            sections.add(new SectionedRecyclerAdapter.Section(tmpModel.size(), getString(R.string.actual_models)));
                                    } else sections.add(new SectionedRecyclerAdapter.Section(0, getString(R.string.actual_models)));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if(e != null){
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onNext(CarModel carModel) {
                                    tmpModel.add(carModel);
                                }
                            });


                            // Appends every model with a different start date after the matching
                            // ones, which lines up with the second header's offset.
                            Observable.from(carModels).filter(carModel -> carModel.getStart_date() != getArguments().getInt("year")).subscribe(new Subscriber<CarModel>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {

                                    Log.e("e", e.getLocalizedMessage());
                                }

                                @Override
                                public void onNext(CarModel carModel) {
                                    tmpModel.add(carModel);
                                }
                            });
                        }
                    });

        } else {
            // Offline, the query is both subscribed and observed on the main thread, so these
            // callbacks run where the views live.
            App.getDataManager().getCarByYear(String.valueOf(getArguments().getInt("year")))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<CarModel>>() {
                        @Override
                        public void onCompleted() {
                            v.findViewById(R.id.progress).setVisibility(View.GONE);
                            BaseSectionAdapter adapter = new BaseSectionAdapter(getContext(), tmpModel, pos -> {
                                Intent intent = new Intent(getContext(), ModelDetailsActivity.class);
                                intent.putExtra("id", tmpModel.get(pos).getId());
                                getContext().startActivity(intent);
                            }, "");
                            SectionedRecyclerAdapter.Section[] dummy = new SectionedRecyclerAdapter.Section[sections
                                    .size()];

                            SectionedRecyclerAdapter mSectionedAdapter = new
                                    SectionedRecyclerAdapter(getContext(),
                                    R.layout.section, adapter);
                            mSectionedAdapter.setSections(sections.toArray(dummy));
                            mPopupRecycler.setAdapter(mSectionedAdapter);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("e", String.valueOf(e));
                            v.findViewById(R.id.progress).setVisibility(View.GONE);
                            Toast.makeText(getContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(List<CarModel> carModels) {
                            // Same split as in the network branch: matching models first, with
                            // headers derived from how many there are.
                            Observable.from(carModels).filter(carModel -> carModel.getStart_date() == getArguments().getInt("year")).subscribe(new Subscriber<CarModel>() {
                                @Override
                                public void onCompleted() {
                                    if (tmpModel.size() != 0) {
                                        sections.add(new SectionedRecyclerAdapter.Section(0, getString(R.string.new_models)));
                                        if (tmpModel.get(0).getStart_date() != YearView.FIRST_YEAR)
                                            sections.add(new SectionedRecyclerAdapter.Section(tmpModel.size(), getString(R.string.actual_models)));
                                    } else
                                        sections.add(new SectionedRecyclerAdapter.Section(0, getString(R.string.actual_models)));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("ee", e.getLocalizedMessage());
                                }

                                @Override
                                public void onNext(CarModel carModel) {
                                    tmpModel.add(carModel);
                                }
                            });


                            // Appends the remaining models; when it completes, this pass also
                            // hides the progress view and sets an adapter built from the current
                            // tmpModel and sections.
                            Observable.from(carModels).filter(carModel -> carModel.getStart_date() != getArguments().getInt("year")).subscribe(new Subscriber<CarModel>() {
                                @Override
                                public void onCompleted() {
                                    v.findViewById(R.id.progress).setVisibility(View.GONE);
                                    BaseSectionAdapter adapter = new BaseSectionAdapter(getContext(), tmpModel, pos -> {
                                        Intent intent = new Intent(getContext(), ModelDetailsActivity.class);
                                        intent.putExtra("id", tmpModel.get(pos).getId());
                                        getContext().startActivity(intent);
                                    }, "");
                                    SectionedRecyclerAdapter.Section[] dummy = new SectionedRecyclerAdapter.Section[sections
                                            .size()];

                                    SectionedRecyclerAdapter mSectionedAdapter = new
                                            SectionedRecyclerAdapter(getContext(),
                                            R.layout.section, adapter);
                                    mSectionedAdapter.setSections(sections.toArray(dummy));
                                    mPopupRecycler.setAdapter(mSectionedAdapter);
                                }

                                @Override
                                public void onError(Throwable e) {

                                    Log.e("e", e.getLocalizedMessage());
                                }

                                @Override
                                public void onNext(CarModel carModel) {
                                    tmpModel.add(carModel);
                                }
                            });
                        }
                    });
        }
        return v;
    }

    @Nullable
    @Override
    public int getLayout() {
        return R.layout.fragment_popup;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels a pending network request so its callbacks stop reaching the views and context
        // of a detached fragment; the field is null when the data came from local storage.
        if (popupSubscription != null) popupSubscription.unsubscribe();
    }
}
