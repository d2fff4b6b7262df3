/*
 * Lists strings that can be narrowed by a case-insensitive substring search, and reports the
 * tapped string through the onModelClick callback. category keeps the full list and mFiltered the
 * visible part. mFiltered starts with every entry and searchCategory rebuilds it. setOnModelClick
 * has to be called before any row is tapped, because the listener calls mOnModelClick directly.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable list of strings. Positions always index mFiltered, the visible subset of category.
 */
public class DialogModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> category;
    private List<Integer> listCategory;
    /**
     * Holds the matching entries in category's order; each search clears it and fills it again.
     */
    ArrayList<String> mFiltered = new ArrayList<>();
    private Context context;
    private boolean isSub;
    private onModelClick mOnModelClick;

    public DialogModelAdapter(Context context, List<String> list) {
        this.context = context;
        category = list;
        // mFiltered is a separate copy, so later changes to the passed list show only after the
        // next searchCategory call.
        mFiltered.addAll(category);
    }

    public void setOnModelClick(onModelClick onModelClick) {
        mOnModelClick = onModelClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, final int position) {
        final ViewHolder holder = (ViewHolder) hold;
        holder.mText.setText(mFiltered.get(position));
        holder.mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFiltered is read at click time, so the string reported is whatever holds this
                // index after the latest filter.
                mOnModelClick.onClick(mFiltered.get(position));
            }
        });

    }
    /**
     * Lowercases both sides, so "tru" matches "Truck" and "TRUCKS". An empty query keeps every
     * entry, since every string contains "". Each search scans the whole category list, so a new
     * query never depends on the previous result.
     */
    public void searchCategory(String charText) {
        mFiltered.clear();
        for (String entry : category) {
            if (entry.toLowerCase().contains(charText.toLowerCase())) {
                mFiltered.add(entry);
            }
        }
        // A full refresh is used because any number of rows may have been removed or brought back.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFiltered.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        FontTextView mText;

        public ViewHolder(View v) {
            super(v);
            mText = (FontTextView) v.findViewById(R.id.text1);
        }
    }

    /**
     * The callback receives the tapped string itself, not its position.
     */
    public interface onModelClick {
        void onClick(String text);
    }
}
