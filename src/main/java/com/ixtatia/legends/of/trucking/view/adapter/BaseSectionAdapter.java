/*
 * Lists CarModel entries in a popup as rows with an image, a name and a year range. The row layout
 * is picked from the colour string, and a tap reports the row's position through OnModelClick.
 * Holders bind their views with ButterKnife when created.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnModelClick;
import com.ixtatia.legends.of.trucking.model.CarModel;

import java.util.List;

/**
 * Custom adapter for popup list.
 */
public class BaseSectionAdapter extends RecyclerView.Adapter<BaseSectionAdapter.ViewHolder> {


    /**
     * May be null; getItemCount then returns 0, so no row is bound.
     */
    private List<CarModel> mData;
    private final Context mContext;
    private OnModelClick mModelClick;
    private String mColor;

    public BaseSectionAdapter(Context context, @Nullable List<CarModel> data, OnModelClick click, String color) {
        this.mContext = context;
        this.mData = data;
        this.mColor = color;
        this.mModelClick = click;
    }


    public void add(String s, int position) {
        position = position == -1 ? getItemCount() : position;
        notifyItemInserted(position);
    }

    public void remove(int position) {
        if (position < getItemCount()) {
            notifyItemRemoved(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the exact string "dark" picks the dark row layout; any other value gets the light
        // one.
        if (mColor.equals("dark")) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_item_dark, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_item, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener reports the position the row had when it was bound.
        holder.itemView.setOnClickListener(view -> mModelClick.onClick(position));
        holder.mCarName.setText(mData.get(position).getTitle());
        // Glide loads the image with a fade animation and keeps it in the disk cache.
        Glide.with(mContext)
                .load(mData.get(position).getImage())
                .animate(R.anim.alpha_anim)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mCarImage);
        // An end year of 9999 means the model is still made: start 1995 with end 9999 shows
        // "1995-" followed by the present string, while end 2005 shows "1995-2005".
        holder.mYears.setText(mData.get(position).getStart_date() + "-" + (mData.get(position).getEnd_date() == 9999 ? mContext.getString(R.string.present) : mData.get(position).getEnd_date()));
    }

    @Override
    public int getItemCount() {
        // Null data counts as empty.
        return mData != null ? mData.size() : 0;
    }


    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_car_imageview)
        ImageView mCarImage;

        @Bind(R.id.item_car_name)
        TextView mCarName;

        @Bind(R.id.popup_years)
        TextView mYears;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
