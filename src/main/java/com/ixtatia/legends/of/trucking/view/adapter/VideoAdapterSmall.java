/*
 * Shows a list of videos as small rows in a RecyclerView. Each row is inflated from
 * image_item_small, and ButterKnife fills its holder fields. On bind, Glide loads a thumbnail
 * derived from the item's photo URL, the description is set as text, and a tap passes that URL to
 * the OnVideoClick callback. The isFragment flag only changes the text colour.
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
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnVideoClick;
import com.ixtatia.legends.of.trucking.model.Video;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.List;

public class VideoAdapterSmall extends RecyclerView.Adapter<VideoAdapterSmall.ViewHolder> {

    private List<Video> mList;
    private Context mContext;
    private OnVideoClick mClick;
    private boolean isFragment;

    public VideoAdapterSmall(List<Video> list, Context context, OnVideoClick iOnVideoClick, boolean isFrag) {
        mList = list;
        mContext = context;
        mClick = iOnVideoClick;
        isFragment = isFrag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item_small, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The lambda captures this bind's position, so the click reports the URL that was shown
        // when the row was bound.
        holder.mView.setOnClickListener(v -> mClick.onClick(mList.get(position).getPhotoUrl()));

        // The overlay is shown on every bind. In the thumbnail URL below, substring starts at the
        // last '/', keeping the slash, so a URL ending "/abc" gives ".../vi/abc/0.jpg".
        holder.mVideo.setVisibility(View.VISIBLE);

        // Thumbnail URL built from the last path segment (the video id) of the video URL
        Glide.with(mContext)
                .load("http://img.youtube.com" + "/vi" + mList.get(position).getPhotoUrl().substring(mList.get(position).getPhotoUrl().lastIndexOf('/')) + "/0.jpg")
                .centerCrop()
                .into(holder.mView);


        holder.mTextView.setVisibility(View.VISIBLE);
        holder.mTextView.setText(mList.get(position).getDescription());

        // isFragment is fixed for the adapter's life, so every row gets the same colour, and
        // recycled rows never need resetting.
        if (isFragment)
            holder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return mList != null ? mList.size() : 0;
    }

    /**
     * The fields are package-private so the generated binder in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_item)
        ImageView mView;
        @Bind(R.id.play_video)
        ImageView mVideo;
        @Bind(R.id.tx_name)
        FontTextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // This delegates to the generated ViewBinder, which fills the three annotated fields
            // from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
