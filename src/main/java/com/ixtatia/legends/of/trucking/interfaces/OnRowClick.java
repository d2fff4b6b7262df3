package com.ixtatia.legends.of.trucking.interfaces;

import com.ixtatia.legends.of.trucking.view.widget.ClickView;

/**
 * A tap on the column of year in the timeline; holder is that column.
 */
public interface OnRowClick {
    void onClick(int year, ClickView.ItemHolder holder);
}
