/*
 * Persists a float text size factor under key "text_size", and reads 1.0 until one is set.
 */
package com.zenbetor.shibangda.utils.sp;

import com.dm.lib.utils.SPUtils;

/**
 * 存储字体大小，默认为1.0
 */
public class SPTextSizeUtils {
    private static final String KEY_TEXT_SIZE = "text_size";
    private SPUtils sp;

    private SPTextSizeUtils() {
        // Shares the "start_first" store with SPStartUtils; their keys differ, so neither
        // overwrites the other.
        this.sp = SPUtils.newInstance("start_first");
    }

    public static SPTextSizeUtils instance() {
        return new SPTextSizeUtils();
    }

    
    public float getTextSize() {
        return sp.get(KEY_TEXT_SIZE, 1.0f);
    }

    public void setTextSize(float textSize) {
        sp.save(KEY_TEXT_SIZE, textSize);
    }
}
