package com.ixtatia.legends.of.trucking.model;

/**
 * One bar of a timeline column: c is 0 for an empty bar, else filled.
 */
public class MyCountItem {
    private int c;

    public MyCountItem(int c) {
        this.c = c;
    }

    public int getC() {
        return c;
    }
}
