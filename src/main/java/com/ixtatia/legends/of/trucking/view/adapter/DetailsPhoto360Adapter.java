/*
 * Lists 360° photos as thumbnail rows with a caption. A tap reports only the position to
 * OnModelClick, so the caller must look the photo up in its own list. Glide loads each thumbnail
 * with DiskCacheStrategy.ALL, which caches both the source and the resized image. The isFragment
 * flag only changes the caption to the primary color.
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

public class DetailsPhoto360Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list is kept as given, not copied, so later changes to it appear only after a
     * notify call.
     */
    private List<Photos360> mPhotos360s;
    private OnModelClick mClick;
    private boolean isFragment;

    public DetailsPhoto360Adapter(Context mContext, List<Photos360> mPhotos360s, OnModelClick click, boolean isfragment) {
        this.mContext = mContext;
        this.mPhotos360s = mPhotos360s;
        this.mClick = click;
        this.isFragment = isfragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts hold because onCreateViewHolder only creates this class's ViewHolder. Loading
        // into the same ImageView cancels the earlier request for a recycled row, so a stale
        // thumbnail does not appear. The caption is made visible on every bind, whatever the
        // layout sets.
        Glide.with(mContext).load(mPhotos360s.get(position).getImage_thumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(((ViewHolder) holder).mImageView);
        ((ViewHolder) holder).mImageView.setOnClickListener(view -> mClick.onClick(position));
        ((ViewHolder) holder).mTextView.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).mTextView.setText(mPhotos360s.get(position).getDescription());
        // There is no else branch, so the color stays on recycled holders; this is fine only
        // because isFragment never changes for the adapter.
        if (isFragment) {
            ((ViewHolder) holder).mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }
    }

    @Override
    public int getItemCount() {
        // Must match the list read in onBindViewHolder, or get(position) would go out of range.
        return mPhotos360s.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_item)
        ImageView mImageView;
        @Bind(R.id.tx_name)
        FontTextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder class; this must run before
            // onBindViewHolder touches mImageView or mTextView.
            ButterKnife.bind(this, itemView);
        }
    }
}
