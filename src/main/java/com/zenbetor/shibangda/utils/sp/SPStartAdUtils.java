/*
 * Stores a single ad URL string in the "ad_url" preference store; getAdUrl reads it back and
 * setAdUrl replaces it.
 */
package com.zenbetor.shibangda.utils.sp;

import com.dm.lib.utils.SPUtils;

/**
 * 存储广告页
 */
public class SPStartAdUtils {
    private static final String KEY_START_AD = "start_ad";
    private SPUtils sp;

    private SPStartAdUtils() {
        this.sp = SPUtils.newInstance("ad_url");
    }

    public static SPStartAdUtils instance() {
        return new SPStartAdUtils();
    }

    
    /**
     * Returns "" when nothing is saved.
     */
    public String getAdUrl() {
        return sp.get(KEY_START_AD, "");
    }

    /**
     * Each call overwrites the previous URL under the same key.
     */
    public void setAdUrl(String adUrl) {
        sp.save(KEY_START_AD, adUrl);
    }
}
