/*
 * Shows one row per year item in a RecyclerView. On tablets the row at clickPos is drawn with a
 * popup layout that loads that year's cars from the API and lists them under section headers,
 * while every other row is a plain divider. Clicking a divider makes it the popup, and the popup's
 * close icon turns it back, each time by changing clickPos and rebinding so getItemViewType is
 * asked again. On phones binding leaves the rows as inflated. scrollToYear maps a year to its
 * adapter index.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnRowClick;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.MyItem;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.activity.ModelDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DividerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as passed, so later changes by the caller show up in getItemCount and binding.
     */
    List<MyItem> mItems;
    private OnRowClick mClick;
    /**
     * Position drawn as the popup on tablets; -1 means no row is expanded.
     */
    int clickPos = -1;
    /**
     * Replaced on each popup bind and filled by the subscribers below before the outer onCompleted
     * hands it to BaseSectionAdapter.
     */
    List<CarModel> tmpModel;
    Context mContext;

    public DividerAdapter(List<MyItem> mItems, OnRowClick click, Context context) {
        this.mItems = mItems;
        this.mClick = click;
        this.mContext = context;
    }

    /**
     * Emits the index of each item whose year matches, or nothing when none does; indexOf gives
     * the first position holding an equal item. Nothing runs until the caller subscribes.
     */
    public Observable<Integer> scrollToYear(int year) {
        return Observable.from(mItems).filter(myItem -> myItem.getYear() == year)
                .map(myItem -> mItems.indexOf(myItem));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The tablet popup type (0) gets the popup layout that PopupViewHolder binds.
        if (Utils.isTablet(mContext) && viewType == 0) {
            return new PopupViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_popup, parent, false));
        }
        // Every other case, including all rows on phones where the view type is the default 0,
        // uses the divider layout.
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.divider, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (Utils.isTablet(mContext)) {
            if (holder.getItemViewType() == 1) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.itemView.getLayoutParams().width = 499;
                // Toggles this row as the expanded one. notifyItemChanged rebinds it, and the row
                // expanded before, so that getItemViewType is evaluated again.
                viewHolder.itemView.setOnClickListener(view -> {
                    // The old position is saved first so the row that was expanded can be rebound
                    // as a divider. With clickPos 2, a click on row 5 sets clickPos to 5 and
                    // rebinds rows 5 and 2; a second click on row 5 sets it to -1 and rebinds only
                    // row 5.
                    int prevPos = clickPos;
                    if (clickPos != position) {
                        setClickPos(position);
                    } else {
                        setClickPos(-1);
                    }
                    notifyItemChanged(position);
                    if (prevPos != -1 && prevPos != position) {
                        notifyItemChanged(prevPos);
                    }
                });
            } else {
                PopupViewHolder viewHolder = (PopupViewHolder) holder;
                viewHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // Header list filled in the first inner onCompleted, which runs before the outer
                // onCompleted reads it.
                List<SectionedRecyclerAdapter.Section> sections = new ArrayList<>();
                tmpModel = new ArrayList<>();
                // The year goes to the API as text. The request is subscribed on a new thread and
                // its results are delivered on the main thread, so the callbacks can touch views,
                // tmpModel and sections.
                App.getApiManager().getCarsByDate(String.valueOf(mItems.get(position).getYear())).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<List<CarModel>>() {
                    @Override
                    public void onCompleted() {
                        // Wraps the ordered models in BaseSectionAdapter and that in
                        // SectionedRecyclerAdapter with the headers built in onNext. A click on
                        // any model starts ModelDetailsActivity with no extras.
                        BaseSectionAdapter adapter = new BaseSectionAdapter(mContext,
                                tmpModel, pos -> {
                            mContext.startActivity(new Intent(mContext, ModelDetailsActivity.class));
                        }, "");
                        // The array only fixes the element type and size for toArray.
                        SectionedRecyclerAdapter.Section[] dummy = new SectionedRecyclerAdapter.Section[sections.size()];
                        SectionedRecyclerAdapter mSectionedAdapter = new
                                SectionedRecyclerAdapter(mContext, R.layout.section, adapter);
                        mSectionedAdapter.setSections(sections.toArray(dummy));
                        viewHolder.mRecyclerView.setAdapter(mSectionedAdapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onCompleted is not called for this subscriber, so the
                        // popup list gets no adapter and only the toast appears.
                        Toast.makeText(mContext, R.string.load_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<CarModel> carModels) {
                        // models starting in this year come first, followed by the remaining ones
                        Observable.from(carModels).filter(model -> model.getStart_date() == mItems.get(position).getYear()).subscribe(new Subscriber<CarModel>() {
                            @Override
                            public void onCompleted() {
                                // tmpModel holds only the matching models at this point. The
                                // second header therefore starts right after them, e.g. 3 new
                                // models put the actual_models header at index 3. With no matching
                                // models, only the actual_models header at 0 is added.
                                if (tmpModel.size() != 0) {
                                    sections.add(new SectionedRecyclerAdapter.Section(0, mContext.getString(R.string.new_models)));
                                    sections.add(new SectionedRecyclerAdapter.Section(tmpModel.size(), mContext.getString(R.string.actual_models)));
                                } else {
                                    sections.add(new SectionedRecyclerAdapter.Section(0, mContext.getString(R.string.actual_models)));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CarModel carModel) {
                                tmpModel.add(carModel);
                            }
                        });
                        // The second pass appends every model that did not start in this year,
                        // after the matching ones.
                        Observable.from(carModels).filter(model -> model.getStart_date() != mItems.get(position).getYear())
                                .subscribe(new Subscriber<CarModel>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(CarModel carModel) {
                                        tmpModel.add(carModel);
                                    }
                                });
                    }
                });
                viewHolder.mYear.setText(String.valueOf(mItems.get(position).getYear()));
                // Collapses the popup: with clickPos back at -1 the rebind draws this position as
                // a divider again.
                viewHolder.mClose.setOnClickListener(view -> {
                    setClickPos(-1);
                    notifyItemChanged(position);
                });
            }
            // Applies to both row types on tablets, after the type-specific setup above.
            holder.itemView.getLayoutParams().width = 500;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }

    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * DividerAdapter$PopupViewHolder$$ViewBinder, so they are set once the constructor returns.
     */
    class PopupViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.popup_year)
        TextView mYear;
        @Bind(R.id.popup_recycler)
        RecyclerView mRecyclerView;
        @Bind(R.id.popup_close)
        ImageView mClose;

        public PopupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * With clickPos 3, position 3 returns 0 and every other position 1; with clickPos -1 all
     * return 1. On phones the default type is returned.
     */
    @Override
    public int getItemViewType(int position) {
        // on tablets the clicked position is shown as popup (0), all others as plain dividers (1)
        return Utils.isTablet(mContext) ? position == clickPos ? 0 : 1 : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Only stores the value; callers must notify the affected positions for rows to be redrawn.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

}
