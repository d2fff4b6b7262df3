/*
 * Shows Photos360 items as small centre-cropped thumbnails with captions and reports which one was
 * tapped to an OnModelClick listener. The adapter holds the caller's list as given.
 * onBindViewHolder reads the thumbnail URL and description for a position. A boolean chosen at
 * construction decides whether captions take the primary colour.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnModelClick;
import com.ixtatia.legends.of.trucking.model.Photos360;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.List;

/**
 * The adapter is declared over the base holder type, so onBindViewHolder casts to this class's
 * ViewHolder; onCreateViewHolder only ever returns that type.
 */
public class Image360AdapterSmall extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final Context mContext;
    private List<Photos360> mPhotos360s;
    private OnModelClick mClick;
    private boolean isFragment = false;

    public Image360AdapterSmall(Context context, List<Photos360> images, OnModelClick click, boolean from) {
        mContext = context;
        mPhotos360s = images;
        mClick = click;
        isFragment = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the adapter's context and attached later by the RecyclerView,
        // hence attachToRoot is false.
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_item_small,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Glide.with(mContext)
                .load(mPhotos360s.get(position).getImage_thumbnail())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((ViewHolder)holder).mImageView);
        ((ViewHolder) holder).mImageView.setOnClickListener(v -> {
            // Only the image is clickable, and only the position captured at bind time is passed
            // on.
            mClick.onClick(position);
        });

        ((ViewHolder) holder).mTextView.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).mTextView.setText(mPhotos360s.get(position).getDescription());
        // All rows share isFragment, so recycled rows never need the colour reset.
        if (isFragment)
        ((ViewHolder) holder).mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mPhotos360s != null ? mPhotos360s.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_item)
        ImageView mImageView;

        @Bind(R.id.tx_name)
        FontTextView mTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
