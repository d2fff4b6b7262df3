/*
 * Lists articles as rows with a title and an icon, and passes the tapped article's id to
 * OnArticleClick. The icon is picked by matching the title against localized string resources,
 * with a default icon for any other title. Holders look up their two views once, when created.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnArticleClick;
import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.List;

public class DetailsArticleAdapter extends RecyclerView.Adapter<DetailsArticleAdapter.ViewHolder> {


    private final Context mContext;
    private List<Article> mArticles;
    private OnArticleClick mClick;

    /**
     * The list is stored as given and must not be null, since getItemCount reads its size.
     */
    public DetailsArticleAdapter(Context context, List<Article> articles, OnArticleClick click) {
        mContext = context;
        mClick = click;
        mArticles = articles;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pdf_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Article article = mArticles.get(position);
        // Reports the article's id, not its row position.
        holder.itemView.setOnClickListener(view -> mClick.onClick(mArticles.get(position).getId()));
        holder.mFontTextView.setText(mArticles.get(position).getTitle());
        // Titles are compared for exact equality and the first match wins; for example a title
        // equal to the motoren string gets the motor icon.
        if (article.getTitle().equals(mContext.getString(R.string.fahrvergleich_leichte_lkw))) {
            holder.mImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.light_truck_dark));
        } else if (article.getTitle().equals(mContext.getString(R.string.fahrvergleich_schwere_lkw))) {
            holder.mImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.heavy_truck_dark));
        } else if (article.getTitle().equals(mContext.getString(R.string.motoren))) {
            holder.mImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.motor));
        } else if (article.getTitle().equals(mContext.getString(R.string.safty))) {
            holder.mImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.safety_dark));
        } else if (article.getTitle().equals(mContext.getString(R.string.design))) {
            holder.mImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.design_dark));
        } else if (article.getTitle().equals(mContext.getString(R.string.lkw_produktion))) {
            holder.mImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.manufacture_dark));
        } else {
            // A title matching none of the strings, including any text that only differs in case
            // or spacing, gets the default icon.
            holder.mImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.atom_dark));
        }
    }

    @Override
    public int getItemCount() {
        return mArticles.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        FontTextView mFontTextView;
        ImageView mImageView;

        /**
         * The views are looked up once per holder, not on each bind; pdf_item must give audio_name
         * as a FontTextView or the cast fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mFontTextView = (FontTextView) itemView.findViewById(R.id.audio_name);
            mImageView = (ImageView) itemView.findViewById(R.id.play_button);
        }


    }
}
