/*
 * Persists one integer map status in the "map" preference store; each instance() call returns a
 * fresh wrapper that reads the same stored value.
 */
package com.zenbetor.shibangda.utils.sp;

import com.dm.lib.utils.SPUtils;

/**
 * 存储地图状态，默认为1
 */
public class SPMapStatusUtils {
    private static final String KEY_MAP_STATUS = "map_status";
    private SPUtils sp;

    private SPMapStatusUtils() {
        this.sp = SPUtils.newInstance("map");
    }

    public static SPMapStatusUtils instance() {
        return new SPMapStatusUtils();
    }

    
    /**
     * Returns 1 when unset.
     */
    public int getMapStatus() {
        return sp.get(KEY_MAP_STATUS, 1);
    }

    /**
     * Overwrites the value that getMapStatus reads.
     */
    public void setMapStatus(int mapStatus) {
        sp.save(KEY_MAP_STATUS, mapStatus);
    }
}
