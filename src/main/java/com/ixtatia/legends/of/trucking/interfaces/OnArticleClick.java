package com.ixtatia.legends.of.trucking.interfaces;

/**
 * Tap on an article row: the article's id.
 */
public interface OnArticleClick {
    void onClick(String id);
}
