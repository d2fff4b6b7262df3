/*
 * Shows a list of Content items as mixed rows. getItemViewType maps each item's content type
 * string to a number, onCreateViewHolder inflates a header, text or video layout for that number,
 * and onBindViewHolder fills the holder from the item's content text. Headers and subheaders share
 * one layout, and videos and images share another; they differ only in how they are bound. Video
 * rows turn the content URL into a thumbnail and pass the raw content to the OnVideoClick callback
 * when tapped.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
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
import com.ixtatia.legends.of.trucking.interfaces.OnVideoClick;
import com.ixtatia.legends.of.trucking.model.Content;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.List;

public class ModelContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to start Glide loads and for the tablet check.
     */
    private Context mContext;
    private OnVideoClick mClick;
    /**
     * Read on every call without a null check, so it must be non-null; the adapter keeps the
     * caller's list reference rather than its own.
     */
    private List<Content> mContentList;

    public ModelContentAdapter(Context context, OnVideoClick onVideoClick, List<Content> contentList) {
        mContext = context;
        mClick = onVideoClick;
        mContentList = contentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Type 0, which getItemViewType returns for unknown content types, falls to the default
        // and gets a header layout, as do types 1 and 3.
        switch (viewType) {
            case 1:
                holder = new HeaderHolder(inflater.inflate(R.layout.model_details_header, parent, false));
                break;
            case 2:
                holder = new TextHolder(inflater.inflate(R.layout.model_details_text, parent, false));
                break;
            case 3:
                holder = new HeaderHolder(inflater.inflate(R.layout.model_details_header, parent, false));
                break;
            case 4:
                holder = new VideoHolder(inflater.inflate(R.layout.model_details_video, parent, false));
                break;
            case 5:
                holder = new VideoHolder(inflater.inflate(R.layout.model_details_video, parent, false));
                break;
            default:
                holder = new HeaderHolder(inflater.inflate(R.layout.model_details_header, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts to the holder class that onCreateViewHolder made for the same number, so
        // the two switches must stay in step.
        switch (getItemViewType(position)) {
            case 1:
                ((HeaderHolder) holder).mHeader.setText(mContentList.get(position).getContent());
                // On tablets the header is pulled left with a negative left padding; subheaders in
                // case 3 skip this.
                if (Utils.isTablet(mContext)) {
                    ((HeaderHolder) holder).mHeader.setPadding(-10, 0, 0, 0);
                }
                break;
            case 2:
                ((TextHolder) holder).mText.setText(mContentList.get(position).getContent());
                break;
            // Subheaders reuse the header layout but are set to 16 sp text.
            case 3:
                ((HeaderHolder) holder).mHeader.setText(mContentList.get(position).getContent());
                ((HeaderHolder) holder).mHeader.setTextSize(16.0F);
                break;
            // The thumbnail path is the content from its last slash on. For example, content
            // ending in /abc123 yields /abc123 between the vi prefix and /0.jpg. Content with no
            // slash makes substring(-1) throw.
            case 4:
                // YouTube thumbnail built from the video id at the end of the URL
                Glide.with(mContext)
                        .load("http://img.youtube.com/vi" + mContentList.get(position).
                                getContent().substring(mContentList.get(position).getContent().lastIndexOf("/")) + "/0.jpg")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .animate(R.anim.alpha_anim)
                        .into(((VideoHolder) holder).mVideo);
                ((VideoHolder) holder).mVideo.setOnClickListener(v -> mClick.onClick(mContentList.get(position).getContent()));
                ((VideoHolder) holder).mPlay.setVisibility(View.VISIBLE);
                break;
            // Image rows load the content itself as the image URL and set no click listener.
            case 5:
                Glide.with(mContext)
                        .load(mContentList.get(position).getContent())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .animate(R.anim.alpha_anim)
                        .into(((VideoHolder) holder).mVideo);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Matching is exact and case-sensitive; any other string gives 0, and a null content type
        // throws from the string switch.
        switch (mContentList.get(position).getContentType()) {
            case "Header":
                type = 1;
                break;
            case "Text":
                type = 2;
                break;
            case "Subheader":
                type = 3;
                break;
            case "Video":
                type = 4;
                break;
            case "Image":
                type = 5;
                break;
            default:
                type = 0;
                break;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike the other adapters in this package.
        return mContentList.size();
    }

    /**
     * Holds the header text view; ButterKnife.bind fills mHeader through the matching binder.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.header)
        FontTextView mHeader;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the body text view, which ButterKnife.bind fills.
     */
    class TextHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text)
        FontTextView mText;

        public TextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the thumbnail in mVideo and the play overlay in mPlay; only video rows make mPlay
     * visible.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video)
        ImageView mVideo;
        @Bind(R.id.play_video)
        ImageView mPlay;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
