package com.dm.lib.utils;

import android.util.DisplayMetrics;

/**
 * Size of the screen, read from the application's display metrics on each call.
 */
public class DisplayInfoUtils {

    private static final DisplayInfoUtils INSTANCE = new DisplayInfoUtils();

    private DisplayInfoUtils() {
    }

    public static DisplayInfoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Width of the screen in pixels in the current orientation.
     */
    public int getWidthPixels() {
        DisplayMetrics metrics = Utils.getAppContext().getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
