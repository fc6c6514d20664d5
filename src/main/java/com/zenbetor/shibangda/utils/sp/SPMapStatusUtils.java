package com.zenbetor.shibangda.utils.sp;

import com.dm.lib.utils.SPUtils;

/**
 * 存储地图状态，默认为1
 */
public class SPMapStatusUtils {
    private static final String KEY_START = "map_status";
    private SPUtils sp;

    private SPMapStatusUtils() {
        this.sp = SPUtils.newInstance("map");
    }

    public static SPMapStatusUtils instance() {
        return new SPMapStatusUtils();
    }

    
    /**
     * Despite the name, this reads the "map_status" int. It returns 1 when unset.
     */
    public int getCityCode() {
        return sp.get(KEY_START, 1);
    }

    public void setCityCode(int status_code) {
        sp.save(KEY_START, status_code);
    }
}
