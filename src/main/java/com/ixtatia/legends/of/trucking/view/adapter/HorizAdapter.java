/*
 * Feeds a RecyclerView one row per MyItem, each inflated from the horizontal2 layout. Binding
 * gives every row a fixed width of 499 pixels through its layout params. The list is held as
 * passed, so getItemCount follows its current size.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnRowClick;
import com.ixtatia.legends.of.trucking.model.MyItem;

import java.util.List;

public class HorizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MyItem> list;
    Context context;
    /**
     * Starts at -1 until setMaxC is called.
     */
    int maxC = -1;
    /**
     * Starts at -1 and changes only through setClickPos.
     */
    int clickPos = -1;
    private OnRowClick listener;

    public HorizAdapter(Context context, List<MyItem> list, OnRowClick listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public void setMaxC(int maxC) {
        this.maxC = maxC;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.horizontal2, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        // The cast always holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder holder = (ViewHolder) hold;
        MyItem item = list.get(position);
        holder.itemView.getLayoutParams().width = 499;
        holder.itemView.getLayoutParams().width = 499;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRoot;

        public ViewHolder(View v) {
            super(v);
            // findViewById returns null when the inflated layout has no view with this id.
            llRoot = (LinearLayout) v.findViewById(R.id.llRoot);
        }

    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    /**
     * Callback type that receives the position of a clicked item.
     */
    public interface OnClickItem {
        void onItemClick(int position);
    }
}
