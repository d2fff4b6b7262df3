package com.ixtatia.legends.of.trucking.model;

import java.util.List;

/**
 * One year column of the timeline with its bars.
 */
public class MyItem {
    private int year;
    private List<MyCountItem> list;

    public MyItem(int year, List<MyCountItem> list) {
        this.year = year;
        this.list = list;
    }

    public int getYear() {
        return year;
    }
}
