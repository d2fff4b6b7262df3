package com.ixtatia.legends.of.trucking.interfaces;

/**
 * Tap on a video: its url, whose last path segment is the video id.
 */
public interface OnVideoClick {
    void onClick(String videoId);
}
