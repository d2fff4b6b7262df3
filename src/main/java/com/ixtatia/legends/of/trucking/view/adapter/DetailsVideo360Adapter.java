/*
 * Lists 360° videos as thumbnail rows with a caption, following the same steps as the 360° photo
 * adapter. Glide loads each thumbnail with full disk caching, and a tap reports only the position
 * to OnModelClick. The isFragment flag only switches the caption to the primary color. The adapter
 * keeps the caller's list as given and reads it by index on every bind.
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
import com.ixtatia.legends.of.trucking.model.Video360;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.List;

/**
 * Lists 360° videos with captions. The rows look the same as the 360° photo list and use the
 * same layout.
 */
public class DetailsVideo360Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<Video360> mVideos360;
    private OnModelClick mClick;
    /**
     * Set once in the constructor; only decides the caption color.
     */
    private boolean isFragment;

    public DetailsVideo360Adapter(Context mContext, List<Video360> mVideos360, OnModelClick click, boolean isFragment) {
        this.mContext = mContext;
        this.mVideos360 = mVideos360;
        this.mClick = click;
        this.isFragment = isFragment;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts hold because onCreateViewHolder only creates this class's ViewHolder. The
        // caption is forced visible on every bind, so the shared image_item layout's default for
        // tx_name does not matter here.
        Glide.with(mContext).load(mVideos360.get(position).getImage_thumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(((ViewHolder) holder).mImageView);
        ((ViewHolder) holder).mImageView.setOnClickListener(view -> mClick.onClick(position));
        ((ViewHolder) holder).mTextView.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).mTextView.setText(mVideos360.get(position).getDescription());
        // Without an else branch the primary color stays on recycled rows; this works because
        // isFragment is fixed for the adapter.
        if (isFragment) {
            ((ViewHolder) holder).mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with mVideos360, since onBindViewHolder reads it with get(position).
        return mVideos360.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_item)
        ImageView mImageView;
        @Bind(R.id.tx_name)
        FontTextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder class before any bind uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
