/*
 * Shows interviews as rows of an image and a title. Each bind loads the interview image, sets the
 * title and, when a listener is present, makes the row report the interview's id as text. The
 * isFragment flag, fixed at construction, decides whether titles take the primary color.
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
import com.ixtatia.legends.of.trucking.model.Interview;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.List;

public class InterviewAdapter extends RecyclerView.Adapter<InterviewAdapter.ViewHolder> {

    private List<Interview> mInterviews;
    private Context mContext;
    private boolean isFragment;

    /**
     * Only rows bound after this call get a click listener, so it must come before the list is
     * shown for every row to respond.
     */
    public void setOnImageClick(onImageClick onImageClick) {
        this.mOnImageClick = onImageClick;
    }

    private onImageClick mOnImageClick;

    public InterviewAdapter(List<Interview> interviews, Context context, boolean isFragment) {
        this.mInterviews = interviews;
        this.mContext = context;
        this.isFragment = isFragment;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_item)
        ImageView mImageView;
        @Bind(R.id.tx_name)
        FontTextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The image keeps its own size here, with a fade-in from alpha_anim and disk caching of
        // both source and result.
        Glide.with(mContext)
                .load(mInterviews.get(position).getImage())
                .animate(R.anim.alpha_anim)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImageView);

        holder.name.setVisibility(View.VISIBLE);
        holder.name.setText(mInterviews.get(position).getTitle());

        // With no listener set, the row is left without one.
        if (mOnImageClick!=null) {
            // The id goes through String.valueOf, so an id of 42 reaches the listener as "42".
            holder.itemView.setOnClickListener(v -> mOnImageClick.onClick(String.valueOf(mInterviews.get(position).getId())));
        }

        // Only the fragment variant changes the title color; otherwise the layout's color stays.
        if(isFragment)
            holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mInterviews != null ?
                mInterviews.size() : 0;
    }

    /**
     * Gets the tapped interview's id as text.
     */
    public interface onImageClick {
        void onClick(String id);
    }
}
