/*
 * Shows a list of PDF documents, one row per entry, with each Document's title and size. A tap
 * hands every document's photo URL to the OnImageClick listener. The constructor copies those URLs
 * into mDocumentList at once, because Observable.from with no scheduler emits on the calling
 * thread. So the copy is complete before the first layout. The row count comes from that copy,
 * while titles and sizes are read from mDocuments at the same index, so both lists must keep the
 * same length.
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
import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;
import com.ixtatia.legends.of.trucking.model.Document;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DetailsPdfAdapter extends RecyclerView.Adapter<DetailsPdfAdapter.ViewHolder> {
    private final Context mContext;
    private OnImageClick mClick;
    /**
     * Filled once in the constructor; getItemCount and the click callback both read this list, not
     * mDocuments.
     */
    private ArrayList<String> mDocumentList = new ArrayList<>();
    /**
     * Must not be null, since onBindViewHolder calls equals on it for every row.
     */
    private String mColor;
    private List<Document> mDocuments;


    public DetailsPdfAdapter(Context mContext, List<Document> mDocuments, OnImageClick mClick, String color) {
        this.mContext = mContext;
        this.mClick = mClick;
        this.mColor = color;
        this.mDocuments = mDocuments;
        Observable.from(mDocuments)
                .map(Document::getPhotoUrl).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                // URLs are added in document order, so index i here matches mDocuments.get(i).
                mDocumentList.add(s);
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pdf_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener gets the whole URL list plus the tapped index, so it can open that entry
        // and page through the rest; the last two arguments are always null and a new empty list.
        holder.itemView.setOnClickListener(view -> mClick.onClick(mDocumentList, position, null, new ArrayList<>()));
        holder.mFontTextView.setText(mDocuments.get(position).getTitle());
        holder.mSize.setText(mDocuments.get(position).getSize());
        // Only the exact string "white" switches to the light text color and icon; any other value
        // keeps the layout's defaults. Since mColor is fixed for the adapter, a recycled row never
        // needs this styling undone.
        if (mColor.equals("white")) {
            holder.mFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.yearColor));
            holder.mImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.pdf_light_default));
        }
    }

    @Override
    public int getItemCount() {
        // Documents added to mDocuments after construction do not raise this count.
        return mDocumentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FontTextView mFontTextView;
        ImageView mImageView;
        FontTextView mSize;

        public ViewHolder(View itemView) {
            super(itemView);
            mFontTextView = (FontTextView) itemView.findViewById(R.id.audio_name);
            mImageView = (ImageView) itemView.findViewById(R.id.play_button);
            mSize = (FontTextView) itemView.findViewById(R.id.audio_size);
        }
    }
}
