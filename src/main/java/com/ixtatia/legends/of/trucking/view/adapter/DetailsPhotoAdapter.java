/*
 * Shows a fixed list of twenty photo rows, all loading the one URL set in the constructor. Each
 * tap hands the whole URL list and the tapped index to the OnImageClick listener. Nothing else
 * writes photoUrls, so the item count stays at twenty.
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
import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;

import java.util.ArrayList;

public class DetailsPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private OnImageClick mClick;
    private ArrayList<String> photoUrls = new ArrayList<>();

    public DetailsPhotoAdapter(Context mContext, OnImageClick mClick) {
        this.mContext = mContext;
        this.mClick = mClick;
        // Twenty identical entries make getItemCount return 20 and give the click callback a
        // twenty-element list.
        for (int i = 0; i < 20; i++) {
            photoUrls.add("https://images.example/history/startpage/company-history-w620xh248-cutout.jpg");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.photo_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each load fades in with R.anim.alpha_anim and uses full disk caching, so rows repeating
        // the same URL can be served from the cache. The click passes null and a new empty list as
        // its last two arguments.
        Glide.with(mContext).load(photoUrls.get(position)).animate(R.anim.alpha_anim).diskCacheStrategy(DiskCacheStrategy.ALL).into(((ViewHolder) holder).mImageView);
        ((ViewHolder) holder).mImageView.setOnClickListener(view -> mClick.onClick(photoUrls, position, null, new ArrayList<>()));
    }

    @Override
    public int getItemCount() {
        return photoUrls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.photo_item_image)
        ImageView mImageView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
