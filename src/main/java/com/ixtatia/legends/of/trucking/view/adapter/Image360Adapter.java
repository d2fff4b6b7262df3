/*
 * Shows Photos360 items as thumbnails with captions and reports taps to an OnImageClick listener.
 * The constructor copies each item's photo URL and model id into two parallel lists whose indexes
 * match adapter positions. onBindViewHolder loads the thumbnail with Glide and sets the caption.
 * It also hooks a click that hands over both lists along with the tapped position.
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
import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;
import com.ixtatia.legends.of.trucking.model.Photos360;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class Image360Adapter extends RecyclerView.Adapter<Image360Adapter.ViewHolder>{

    private Context mContext;
    private List<Photos360> mUrls;
    /**
     * These lists are built once in the constructor, so they reflect the list as it was passed,
     * and entry i belongs to item i of mUrls.
     */
    private ArrayList<String> mPhotoUrls = new ArrayList<>(), mIds = new ArrayList<>();
    private OnImageClick mClick;
    private String mFrom;

    public Image360Adapter(Context mContext, List<Photos360> mUrls, OnImageClick mClick, String from) {
        this.mContext = mContext;
        this.mUrls = mUrls;
        this.mClick = mClick;
        // mUrls must not be null here, since the loop iterates it.
        for (Photos360 p:mUrls){
            mPhotoUrls.add(p.getPhotoUrl());
            mIds.add(p.getModel_id());
        }
        mFrom = from;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            Glide.with(mContext)
                    .load(mUrls.get(position).getImage_thumbnail())
                    .animate(R.anim.alpha_anim)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mImageView);
            holder.itemView.setOnClickListener(v -> {
                // The fourth argument, a type list, is always null from this adapter, and position
                // is the value captured at bind time.
                mClick.onClick(mPhotoUrls,position,mIds, null);
            });
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(mUrls.get(position).getDescription());
            // Only the "fragment" caller gets the primary colour; other values keep the layout's
            // default.
            if (mFrom.equals("fragment"))
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }


    @Override
    public int getItemCount() {
        return mUrls != null ? mUrls.size() : 0;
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
