/*
 * Wraps a base adapter and inserts header rows, mapping each position either to a Section or to a
 * base position. Headers get view type 0 and base rows their own type plus one, so the two never
 * share recycled holders. Every change in the base adapter becomes a full refresh, because the
 * inserted headers shift all positions.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Shows the rows of a base adapter with section headers between them. A Section names the base
 * position its header goes before; with headers at base positions 0 and 3, the list is header,
 * rows 0-2, header, rows 3 and on.
 */
public class SectionedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int SECTION_TYPE = 0;

    private final Context mContext;
    private final int mSectionResourceId;
    private final RecyclerView.Adapter mBaseAdapter;
    /** Sections by their position in this adapter. */
    private final SparseArray<Section> mSections = new SparseArray<>();

    public SectionedRecyclerAdapter(Context context, int sectionResourceId, RecyclerView.Adapter baseAdapter) {
        mContext = context;
        mSectionResourceId = sectionResourceId;
        mBaseAdapter = baseAdapter;
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public static class Section {
        int firstPosition;
        /**
         * Set by setSections to firstPosition plus the number of headers sorted before it.
         */
        int sectionedPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        SectionViewHolder(View view) {
            super(view);
            title = (TextView) view;
        }
    }

    /**
     * Replaces the sections; they are ordered by firstPosition, equal ones keeping their order.
     */
    public void setSections(Section[] sections) {
        mSections.clear();
        // Sorting a copy leaves the caller's array in its order. The Section objects themselves
        // are shared, and each gets its sectionedPosition written.
        Section[] sorted = sections.clone();
        Arrays.sort(sorted, (a, b) -> Integer.compare(a.firstPosition, b.firstPosition));
        for (int i = 0; i < sorted.length; i++) {
            // Each earlier header pushes this one down by one row. For example, firstPositions 0
            // and 3 give sectionedPositions 0 and 4, and two sections at 2 give 2 and 3, which are
            // two headers in a row.
            sorted[i].sectionedPosition = sorted[i].firstPosition + i;
            // append fits here because the keys rise strictly with i.
            mSections.append(sorted[i].sectionedPosition, sorted[i]);
        }
        notifyDataSetChanged();
    }

    public boolean isSectionHeaderPosition(int position) {
        return mSections.get(position) != null;
    }

    /**
     * The base adapter's position of the row at position, which is no header.
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        // Subtracts one for each header at or before the position, relying on mSections being
        // ordered by key. With headers at 0 and 4, position 5 gives 5 - 2 = 3, and position 1
        // gives 1 - 1 = 0.
        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }
            offset--;
        }
        return sectionedPosition + offset;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
            return new SectionViewHolder(view);
        }
        // Undoes the plus one that getItemViewType added, so the base adapter sees its own type.
        return mBaseAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSectionHeaderPosition(position)) {
            ((SectionViewHolder) holder).title.setText(mSections.get(position).title);
        } else {
            // The holder here was created by the base adapter, because a non-header position gets
            // its shifted base type.
            mBaseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position)
                ? SECTION_TYPE
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    @Override
    public int getItemCount() {
        return mBaseAdapter.getItemCount() + mSections.size();
    }
}
