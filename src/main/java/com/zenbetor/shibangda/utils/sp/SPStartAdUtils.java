package com.zenbetor.shibangda.utils.sp;

import com.dm.lib.utils.SPUtils;

/**
 * 存储广告页
 */
public class SPStartAdUtils {
    private static final String KEY_START = "start_ad";
    private SPUtils sp;

    private SPStartAdUtils() {
        this.sp = SPUtils.newInstance("ad_url");
    }

    public static SPStartAdUtils instance() {
        return new SPStartAdUtils();
    }

    
    /**
     * Despite the name, this reads the "start_ad" string. It returns "" when nothing is saved.
     */
    public String getCityCode() {
        return sp.get(KEY_START, "");
    }

    public void setCityCode(String adUrl) {
        sp.save(KEY_START, adUrl);
    }
}
