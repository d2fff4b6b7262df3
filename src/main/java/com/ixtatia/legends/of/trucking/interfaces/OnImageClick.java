package com.ixtatia.legends.of.trucking.interfaces;

import java.util.ArrayList;

/**
 * Tap on an image (or document) of a list: the whole url list, the tapped position, and the ids and
 * types ("model", "article", "trademark") of what the images belong to; either list may be null.
 */
public interface OnImageClick {
    void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type);
}
