package com.ixtatia.legends.of.trucking.view.adapter;

/**
 * Declared as a field type of DaimlerMediaFragment; nothing builds one.
 */
public class MediaPagerAdapter {
}
