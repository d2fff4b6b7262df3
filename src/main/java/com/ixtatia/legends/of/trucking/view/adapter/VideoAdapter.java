/*
 * Shows Video items as tiles on the image_item layout. Each row shows the play overlay and the
 * description, and loads a thumbnail derived from the item's photo URL. Tapping the thumbnail
 * passes that photo URL to the OnVideoClick callback. When the adapter is built with fragment
 * true, descriptions use the primary color.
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

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private List<Video> mList;
    private Context mContext;
    /**
     * Called on tap without a null check, so it must be supplied.
     */
    private OnVideoClick mClick;
    private boolean isFragment;

    public VideoAdapter(List<Video> items, Context context, OnVideoClick click, boolean fragment) {
        mList = items;
        mContext = context;
        mClick = click;
        isFragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Clicks pass the full photo URL, while the thumbnail below uses only its last path
        // segment.
        holder.mView.setOnClickListener(v -> mClick.onClick(mList.get(position).getPhotoUrl()));
        // The thumbnail path is built from the photo URL's last slash onward. For example, a URL
        // ending in /xyz gives /xyz before /0.jpg, and a URL without a slash makes substring(-1)
        // throw. No disk cache strategy is set, so Glide's default applies.
        holder.mVideo.setVisibility(View.VISIBLE);
        // YouTube thumbnail built from the video id at the end of the URL
        Glide.with(mContext)
                .load("http://img.youtube.com/vi" + mList.get(position).getPhotoUrl()
                        .substring(mList.get(position).getPhotoUrl().lastIndexOf("/")) + "/0.jpg")
                .into(holder.mView);
        holder.mTextView.setVisibility(View.VISIBLE);
        holder.mTextView.setText(mList.get(position).getDescription());
        if (isFragment) {
            holder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_item)
        ImageView mView;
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
