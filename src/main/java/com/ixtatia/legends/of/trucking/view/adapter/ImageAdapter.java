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
import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.model.Trademark;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a paged image feed whose items link to a model, article or trademark. More pages are
 * appended through addData.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private Context mContext;
    private List<Image> mUrls;
    /**
     * Derived lists passed on click, one entry per image each; an image with no id gets a null id
     * and an empty type.
     */
    private ArrayList<String> mPhotoUrls = new ArrayList<>(), mIds = new ArrayList<>(), mType = new ArrayList<>();
    private OnImageClick mClick;
    private String mFrom;
    int prevSize;

    public ImageAdapter(Context mContext, List<Image> mUrls, OnImageClick mClick, String from) {
        this.mContext = mContext;
        this.mUrls = mUrls;
        this.mClick = mClick;
        for (Image p : mUrls) {
            mPhotoUrls.add(p.getPhotoGood());
            // The id is taken from the model first, then the article, then the trademark.
            mIds.add(p.getOwnerId());

            // The type is chosen in the same order, so it names what the id is of.
            mType.add(p.getOwnerType());
        }
        mFrom = from;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Appends a page to mUrls, which is the list object handed to the constructor.
     */
    public void addData(List<Image> images) {
        prevSize = mUrls.size();
        mUrls.addAll(images);
        // The derived lists are rebuilt from the whole list, not extended, so they match mUrls
        // after the append.
        mPhotoUrls.clear();
        mIds.clear();
        mType.clear();
        for (Image p : mUrls) {
            mPhotoUrls.add(p.getPhotoGood());
            mIds.add(p.getOwnerId());
            mType.add(p.getOwnerType());
        }
        // Only the new range is announced. For example, 20 items plus 10 new gives
        // notifyItemRangeInserted(20, 10).
        notifyItemRangeInserted(prevSize, mUrls.size() - prevSize);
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
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Loads at a fixed 620x413 with a 30% size thumbnail first. SOURCE caches only the
        // original download, not resized results.
        Glide.with(mContext)
                .load(mUrls.get(position).getPhotoUrl())
                .dontAnimate()
                .dontTransform()
                .override(620, 413)
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.mImageView);
        // All three lists go out with the position so the receiver can tell what was tapped and of
        // which type.
        holder.itemView.setOnClickListener(v -> {
            mClick.onClick(mPhotoUrls, position, mIds, mType);
        });
        // In "fragment" mode the caption comes from looking up the linked model, trademark or
        // article and is shown in black; a failed lookup leaves it empty.
        if (mFrom.equals("fragment")) {
            holder.name.setVisibility(View.VISIBLE);
            if (mUrls.get(position).getModel_id() != null)
                App.getDataManager().getCarById(mUrls.get(position).getModel_id())
                        .subscribe(carModel -> {
                            // The model caption is the title, a backtick, then the start date.
                            holder.name.setText(carModel.getTitle() + " `" + carModel.getStart_date());
                            holder.name.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                        }, e -> holder.name.setText(""));
            else if (mUrls.get(position).getTrademark_id() != null)
                App.getDataManager().getMarkById(mUrls.get(position).getTrademark_id())
                        .subscribe(trademark -> {
                            holder.name.setText(trademark.getTitle());
                            holder.name.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                        }, e -> holder.name.setText(""));
            else if (mUrls.get(position).getArticle_id() != null)
                App.getDataManager().getArticleById(mUrls.get(position).getArticle_id())
                        .subscribe(article -> {
                            holder.name.setText(article.getTitle());
                            holder.name.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                        }, e -> holder.name.setText(""));

        } else {

            // Outside "fragment" mode the image's own description is shown.
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(mUrls.get(position).getDescription());
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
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
