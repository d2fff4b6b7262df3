/*
 * Shows one grid or list row per Image, then a single footer row after the last image. Image rows
 * load their picture with Glide; tapping one hands OnImageClick the position together with three
 * lists of photo urls, owner ids and owner types, built once in the constructor in the same order
 * as the images. The footer shows its text in a font read from the app's assets.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;
import com.ixtatia.legends.of.trucking.model.Image;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class MediaPhotoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<Image> mImageList;
    private final Context mContext;
    private OnImageClick mClick;
    private ArrayList<String> mPhotoUrls = new ArrayList<>();
    private ArrayList<String> mIds=new ArrayList<>();
    private ArrayList<String> mType =new ArrayList<>();

    public MediaPhotoRecyclerAdapter(Context context, OnImageClick click, List<Image> images) {
        this.mContext = context;
        this.mClick = click;
        this.mImageList = images;
        // These lists are built once, so later changes to mImageList do not reach the click
        // handler. Urls and ids get one entry per image, in list order; the id is the first of the
        // model, article and trademark ids that is set.
        Observable.from(mImageList).map(image -> image.getPhotoUrl()).doOnNext(s -> mPhotoUrls.add(s)).subscribe();
        // Observable.from with no scheduler emits on the calling thread during subscribe, so the
        // lists are filled before the constructor returns, index-aligned with mImageList.
        Observable.from(mImageList).map(image -> image.getOwnerId())
                .doOnNext(s -> mIds.add(s)).subscribe();
        // The type names the same id, checked in the same order; an image with none gets an empty
        // type.
        for(Image i : mImageList){
            mType.add(i.getOwnerType());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 is an image row; any other type gets the footer.
        if(viewType==1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.photo_item, parent, false);
            holder = new ViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.footer,parent,false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding, so only image rows are handled.
        if(getItemViewType(position)==1) {
            Glide.with(mContext)
                    .load(mImageList.get(position).getPhotoUrl())
                    .animate(R.anim.alpha_anim)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(((ViewHolder) holder).mImageView);

            ((ViewHolder) holder).mImageView.setOnClickListener(view -> {
                // Every image passes the same three lists; only the position differs.
                mClick.onClick(mPhotoUrls, position, mIds, mType);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position equal to the list size is the footer: with 3 images, positions 0-2 are type 1
        // and 3 is type 2.
        return position<mImageList.size()?1:2;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer.
        return mImageList.size()+1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.photo_item_image)
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.the_end)
        TextView mTheEnd;

        /**
         * The cache belongs to each footer holder, so a new holder reads the asset again.
         */
        private HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();

        public FooterViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this,view);
            mTheEnd.setTypeface(getTypeface("blacksword.ttf",mContext));
        }
        /**
         * On a load failure it returns null and caches nothing, so the next call tries again.
         */
        private Typeface getTypeface(String fontname, Context context) {
            Typeface typeface = fontCache.get(fontname);
            if(typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontname);
                } catch(Exception e) {
                    return null;
                }
                fontCache.put(fontname, typeface);
            }
            return typeface;
        }
    }
}
