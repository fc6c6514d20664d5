/*
 * Saves the running app version code in setStarted and compares it with the running version in
 * isFirst.
 */
package com.zenbetor.shibangda.utils.sp;

import com.dm.lib.utils.AppInfoUtils;
import com.dm.lib.utils.SPUtils;

/**
 * 启动页第一次进入，用于第一次引导介绍
 */
public class SPStartUtils {
    private static final String KEY_VERSION = "version";
    private SPUtils sp;

    private SPStartUtils() {
        this.sp = SPUtils.newInstance("start_first");
    }

    public static SPStartUtils instance() {
        return new SPStartUtils();
    }

   
    /**
     * An unset value reads as 0, so with a current version code of 305 the result is true; any
     * stored value of 300 or more gives false.
     */
    public boolean isFirst() {
        int version = sp.get(KEY_VERSION, 0);
        return version != AppInfoUtils.getVersionCode() && version < 300;
    }

    public void setStarted() {
        sp.save(KEY_VERSION, AppInfoUtils.getVersionCode());
    }
}
