/*
 * Shows a list of images, one image view per row. The constructor builds three lists that line up
 * by index with the image list: good-quality photo, owner id and owner type. Each row loads its
 * photo URL with Glide, and a tap hands all three lists and the row's position to the OnImageClick
 * listener.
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
import com.ixtatia.legends.of.trucking.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImageModelAdapter extends RecyclerView.Adapter<ImageModelAdapter.ViewHolder> {

    /**
     * Entry i belongs to row i only for the items present at construction, since these lists are
     * filled nowhere else.
     */
    private ArrayList<String> mPhotoUrls = new ArrayList<>();
    private ArrayList<String> mIds = new ArrayList<>();
    private ArrayList<String> mType = new ArrayList<>();
    private List<Image> mUrls;
    private OnImageClick mClick;
    private Context mContext;
    private String mFrom;

    public ImageModelAdapter(Context context, List<Image> urls, OnImageClick imageClick, String from) {
        this.mContext = context;
        this.mUrls = urls;
        this.mFrom = from;
        this.mClick = imageClick;
        // The loop needs a non-null list, although getItemCount treats null as empty.
        for (Image i : urls) {
            this.mPhotoUrls.add(i.getPhotoGood());
            // Id and type name the same one of model, article and trademark; with none, a null id
            // and an empty type.
            this.mIds.add(i.getOwnerId());
            mType.add(i.getOwnerType());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_item)
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_model_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ImageModelAdapter.ViewHolder holder, final int position) {
        // Loads getPhotoUrl, not the getPhotoGood kept for clicks, scaled to 270 by 180 and fading
        // in with alpha_anim; ALL caches both the source and the resized image on disk.
        Glide.with(mContext)
                .load(mUrls.get(position).getPhotoUrl())
                .centerCrop()
                .animate(R.anim.alpha_anim)
                .override(270, 180)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImageView);

        // The position is the one at bind time, and the listener gets every row's data, not only
        // the tapped row's.
        holder.itemView.setOnClickListener(v -> mClick.onClick(mPhotoUrls, position, mIds, mType));

    }

    @Override
    public int getItemCount() {
        return mUrls != null ?
                mUrls.size() : 0;
    }
}
