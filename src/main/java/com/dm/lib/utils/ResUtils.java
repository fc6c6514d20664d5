package com.dm.lib.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Resources of the application context.
 */
public class ResUtils {

    private ResUtils() {
    }

    public static Resources getResources() {
        return Utils.getAppContext().getResources();
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(Utils.getAppContext(), id);
    }

    /**
     * A new drawable each call, so callers may change its state or bounds.
     */
    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(Utils.getAppContext(), id);
    }
}
