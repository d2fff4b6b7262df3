package com.ixtatia.legends.of.trucking.interfaces;

/**
 * A tap on the row at pos of a list.
 */
public interface OnModelClick {
    void onClick(int pos);
}
