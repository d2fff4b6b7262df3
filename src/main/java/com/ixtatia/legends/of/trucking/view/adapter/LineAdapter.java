/*
 * Binds each count item to a one-bar layout and decides only whether the bar shows. The count sets
 * no height or width here: only zero versus non-zero matters.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.model.MyCountItem;

import java.util.List;

/**
 * Shows one bar per MyCountItem. An item whose getCount() is 0 hides its bar; all others are filled
 * with yearColor.
 */
public class LineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Kept by reference, so rows follow later changes only once the caller notifies the adapter.
     */
    List<MyCountItem> list;
    private Context mContext;
     class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mBar;
        public ViewHolder(View v) {
            super(v);
            mBar = (FrameLayout) v.findViewById(R.id.vert);
        }
    }

    public LineAdapter(List<MyCountItem> list,Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vert, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder holder = (ViewHolder)viewHolder;
        // INVISIBLE keeps the row's slot, so counts 3, 0, 5 leave a gap in the middle instead of
        // closing it up.
        if (list.get(position).getCount()==0){
            holder.mBar.setVisibility(View.INVISIBLE);
        } else {
            // Shown again, since a recycled bar may have been hidden by a zero row.
            holder.mBar.setVisibility(View.VISIBLE);
            holder.mBar.setBackgroundColor(mContext.getResources().getColor(R.color.yearColor));
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return list.size();
    }


}
