/*
 * Lists generations in a RecyclerView, one row per Generation showing its title. A click on a row
 * parses a number from that generation and passes it to the OnModelClick callback. The list is
 * held as passed, and each holder gets its title view through ButterKnife in its constructor.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnModelClick;
import com.ixtatia.legends.of.trucking.model.Generation;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.List;

public class GenerationModelAdapter extends RecyclerView.Adapter<GenerationModelAdapter.ViewHolder> {
    private List<Generation> mGenerationList;
    private OnModelClick mModelClick;
    private Context mContext;

    public GenerationModelAdapter(List<Generation> mGenerationList, Context context, OnModelClick mModelClick) {
        this.mModelClick = mModelClick;
        this.mGenerationList = mGenerationList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the stored context and not attached to the parent, which RecyclerView
        // attaches later.
        View v = LayoutInflater.from(mContext).inflate(R.layout.generation_item, parent, false);

        return new GenerationModelAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Generation gen = mGenerationList.get(position);
        holder.generation.setText(gen.getTitle());
        // The isNext value wins whenever it is not null; otherwise isPrevious is used, e.g. isNext
        // "12" gives onClick(12). Integer.parseInt throws NumberFormatException for text that is
        // not a number, and for a null isPrevious when isNext is also null.
        holder.itemView.setOnClickListener(view -> {
            if (gen.getIsNext() != null) {
                mModelClick.onClick(Integer.parseInt(gen.getIsNext()));
            } else
                mModelClick.onClick(Integer.parseInt(gen.getIsPrevious()));
        });
    }

    @Override
    public int getItemCount() {
        return mGenerationList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.generation)
        FontTextView generation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
