/*
 * Shows Trademark items as logo rows with a title, built on the pdf_item layout. Each bind loads
 * the logo through Glide with full disk caching and sets the title in the primary color. If
 * setOnImageClick has supplied a callback, the whole row reports the item's id as a string when
 * tapped.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.model.Trademark;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.List;

public class TrademarksAdapter extends RecyclerView.Adapter<TrademarksAdapter.ViewHolder> {

    private List<Trademark> mTrademarks;
    private Context mContext;
    private onImageClick mOnImageClick;
    private boolean isFragment;


    /**
     * Only rows bound after this call receive the click listener.
     */
    public void setOnImageClick(onImageClick onImageClick) {
        mOnImageClick = onImageClick;
    }

    public TrademarksAdapter(List<Trademark> trademarks, Context context, boolean fragment) {
        mTrademarks = trademarks;
        mContext = context;
        isFragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's; attachToRoot is false, so
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pdf_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(mContext)
                .load(mTrademarks.get(position).getLogo())
                .animate(R.anim.alpha_anim)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImageView);
        holder.mFontTextView.setText(mTrademarks.get(position).getTitle());
        if (mOnImageClick != null) {
            holder.itemView.setOnClickListener(v -> mOnImageClick.onClick(String.valueOf(mTrademarks.get(position).getId())));
        }
        // The primary color is applied on every bind, whatever fragment value was passed to the
        // constructor.
        holder.mFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mTrademarks != null ? mTrademarks.size() : 0;
    }

    public interface onImageClick {
        void onClick(String id);
    }

    /**
     * Looks up its views directly instead of through ButterKnife. The logo goes into the view with
     * id play_button and the title into audio_name, and findViewById gives null if the layout
     * lacks either id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        FontTextView mFontTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mFontTextView = (FontTextView) itemView.findViewById(R.id.audio_name);
            mImageView = (ImageView) itemView.findViewById(R.id.play_button);
        }

    }

}
