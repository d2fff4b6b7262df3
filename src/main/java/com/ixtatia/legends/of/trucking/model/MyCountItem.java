package com.ixtatia.legends.of.trucking.model;

/**
 * One bar of a timeline column: count is 0 for an empty bar, else filled.
 */
public class MyCountItem {
    private int count;

    public MyCountItem(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
