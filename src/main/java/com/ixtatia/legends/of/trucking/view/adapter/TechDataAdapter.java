/*
 * Shows TechData items as image tiles with a title. Each row loads the item's image through Glide
 * with full disk caching and sets the title text. A click listener is attached only when
 * setOnImageClick has supplied a callback, and it reports the item's id as a string. When the
 * adapter is built with fragment set to true, titles are drawn in the primary color.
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
import com.ixtatia.legends.of.trucking.model.TechData;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.List;

public class TechDataAdapter extends RecyclerView.Adapter<TechDataAdapter.ViewHolder> {

    private List<TechData> mTechData;
    private Context mContext;
    private onImageClick mOnImageClick;
    private boolean isFragment;


    /**
     * Listeners are attached during binding, so rows bound before this call stay without one.
     */
    public void setOnImageClick(onImageClick onImageClick) {
        mOnImageClick = onImageClick;
    }

    public TechDataAdapter(List<TechData> techData, Context context, boolean fragment) {
        mTechData = techData;
        mContext = context;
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
        Glide.with(mContext)
                .load(mTechData.get(position).getImage())
                .animate(R.anim.alpha_anim)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImageView);
        // The title view is made visible on every bind.
        holder.name.setVisibility(View.VISIBLE);
        holder.name.setText(mTechData.get(position).getTitle());
        if (mOnImageClick != null) {
            // The listener uses position as captured at bind time and converts the id with
            // String.valueOf.
            holder.itemView.setOnClickListener(v -> mOnImageClick.onClick(String.valueOf(mTechData.get(position).getId())));
        }
        // With isFragment false the color is never set here, so the layout's own text color
        // applies.
        if (isFragment) {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mTechData != null ? mTechData.size() : 0;
    }

    public interface onImageClick {
        void onClick(String id);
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
}
