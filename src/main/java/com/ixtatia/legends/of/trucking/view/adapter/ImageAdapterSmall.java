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
import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Adapter over a list of Image items. It keeps three parallel string lists (photo, id, type) that
 * are handed whole to the click callback together with the clicked position.
 */
public class ImageAdapterSmall extends RecyclerView.Adapter<ImageAdapterSmall.ViewHolder> {

    private ArrayList<String> mPhotoUrls = new ArrayList<>();
    private ArrayList<String> mIds = new ArrayList<>();
    private ArrayList<String> mType = new ArrayList<>();
    private List<Image> mUrls;
    private OnImageClick mClick;
    private Context mContext;
    private String mFrom;
    int prevSize;

    /**
     * The list is kept by reference, so addData appends to the caller's list as well. A null list
     * leaves the parallel lists empty, and getItemCount returns 0.
     */
    public ImageAdapterSmall(Context context, List<Image> urls, OnImageClick imageClick, String from) {
        this.mContext = context;
        this.mUrls = urls;
        this.mFrom = from;
        this.mClick = imageClick;
        if (urls != null) {
            for (Image i : urls) {
                this.mPhotoUrls.add(i.getPhotoGood());
                // Id and type are chosen in the same order, model, article, trademark, as in
                // addData. An item with none of the three ids gets a null id and an empty type.
                this.mIds.add(i.getOwnerId());
                mType.add(i.getOwnerType());
            }
        }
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
                .inflate(R.layout.image_item_small, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Appends images and then rebuilds the parallel lists from the whole list instead of appending
     * to them. Only the new range is announced: with 10 existing and 5 new items, it notifies 5
     * insertions at position 10.
     */
    public void addData(List<Image> images) {
        // Must be read before addAll, because it is the start index of the inserted range.
        prevSize = mUrls.size();
        mUrls.addAll(images);
        mPhotoUrls.clear();
        mIds.clear();
        mType.clear();
        for (Image i : mUrls) {
            this.mPhotoUrls.add(i.getPhotoGood());
            // The id is the first non-null of model, article and trademark id, and the type
            // names the same one; with none of them, a null id and an empty type.
            this.mIds.add(i.getOwnerId());
            mType.add(i.getOwnerType());
        }
        notifyItemRangeInserted(prevSize, images.size());



    }

    /**
     * The list shown, by reference: what the caller adds to it shows after setList.
     */
    public List<Image> getList() {
        return mUrls;
    }

    /**
     * Shows images in place of the current list; the derived lists are rebuilt by addData, and
     * every row is redrawn, as rows before the new range may have changed too.
     */
    public void setList(List<Image> images) {
        mUrls = new ArrayList<>();
        addData(images);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(mContext)
                .load(mUrls.get(position).getPhotoUrl())
                .centerCrop()
                .dontAnimate()
                .override(270, 180)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.mImageView);


        // The callback receives the full parallel lists and the bound position, not just this
        // item's values.
        holder.itemView.setOnClickListener(v -> mClick.onClick(mPhotoUrls, position, mIds, mType));

        // Only "fragment" shows a caption; any other value hides it. Visibility is set on both
        // branches because holders are recycled.
        if (mFrom.equals("fragment")) {
            holder.name.setVisibility(View.VISIBLE);
            // Caption source follows the priority model, trademark, article. The text arrives
            // from the data manager; a failed lookup leaves it empty.
            if (mUrls.get(position).getModel_id() != null) {
                App.getDataManager().getCarById(mUrls.get(position).getModel_id())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(carModel -> {
                            // Title and start date are joined by a space and a backtick, e.g. "L
                            // 3500" and 1960 give "L 3500 `1960". The subscription runs later, so
                            // a holder rebound meanwhile to another row keeps that row's caption.
                            if (holder.getAdapterPosition() == position)
                                holder.name.setText(carModel.getTitle() + " `" + carModel.getStart_date());

                        }, e -> {
                            if (holder.getAdapterPosition() == position)
                                holder.name.setText("");
                        });
            } else if (mUrls.get(position).getTrademark_id() != null) {


                App.getDataManager().getMarkById(mUrls.get(position).getTrademark_id())
                        .subscribe(trademark -> {
                            holder.name.setText(trademark.getTitle());
                            // Trademark and article captions are set to black; model captions keep
                            // the current color.
                            holder.name.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                        }, e -> holder.name.setText(""));
            } else if (mUrls.get(position).getArticle_id() != null) {
                App.getDataManager().getArticleById(mUrls.get(position).getArticle_id())
                        .subscribe(article -> {
                            holder.name.setText(article.getTitle());
                            holder.name.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                        }, e -> holder.name.setText(""));
            }
        } else {
            holder.name.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mUrls != null ?
                mUrls.size() : 0;
    }
}
