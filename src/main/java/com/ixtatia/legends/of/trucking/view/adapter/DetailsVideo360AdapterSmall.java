/*
 * Shows a list of Video360 items as small thumbnail tiles, each with a play icon and the item's
 * description. Rows are inflated from image_item_small, and ViewHolder wires up their views
 * through ButterKnife. onBindViewHolder loads the thumbnail with Glide and sends taps on the image
 * to the OnModelClick callback as the row's position. The list is kept by reference, not copied,
 * so a caller that changes it must notify the adapter itself.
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

public class DetailsVideo360AdapterSmall extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<Video360> mVideos360;
    private OnModelClick mClick;
    /**
     * Fixed for the adapter's lifetime; it only decides whether descriptions are recolored.
     */
    private boolean isFragment;

    public DetailsVideo360AdapterSmall(Context context, List<Video360> list, OnModelClick onModelClick, boolean isFragment) {
        mContext = context;
        mVideos360 = list;
        mClick = onModelClick;
        this.isFragment = isFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params come from parent while
        // RecyclerView attaches the row.
        View v = LayoutInflater.from(mContext).inflate(R.layout.image_item_small, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so scrolling
        // back to a tile reuses them. The play icon and text are made visible on every bind, so a
        // row looks the same whichever position it last showed.
        Glide.with(mContext)
                .load(mVideos360.get(position).getImage_thumbnail())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((ViewHolder) holder).mImageView);
        ((ViewHolder) holder).mVideo.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).mImageView.setOnClickListener(view -> mClick.onClick( position));
        ((ViewHolder) holder).mTextView.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).mTextView.setText(mVideos360.get(position).getDescription());

        // Only the true case sets a color, so an adapter built with false keeps the layout's text
        // color on every row.
        if (isFragment)
            ((ViewHolder) holder).mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        return mVideos360 != null? mVideos360.size() : 0;
    }

    /**
     * The ButterKnife.bind call in the constructor fills the three fields, so they are set once a
     * holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_item)
        ImageView mImageView;

        @Bind(R.id.play_video)
        ImageView mVideo;

        @Bind(R.id.tx_name)
        FontTextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
