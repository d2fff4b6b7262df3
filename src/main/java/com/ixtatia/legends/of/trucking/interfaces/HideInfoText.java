package com.ixtatia.legends.of.trucking.interfaces;

/**
 * Implemented by the main screens: hides the hint line tvTap, or shows it with the map or the
 * timeline text.
 */
public interface HideInfoText {
    void hideText();

    void changeSwipeInfo(boolean isMap);
}
