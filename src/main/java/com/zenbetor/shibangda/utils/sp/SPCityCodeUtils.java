/*
 * Reads and writes one city code string in the "city" preference store; each instance() call
 * builds a new wrapper over that store.
 */
package com.zenbetor.shibangda.utils.sp;

import android.text.TextUtils;

import com.dm.lib.utils.SPUtils;

/**
 * 存储城市code，用西安示例做默认
 */
public class SPCityCodeUtils {
    private static final String KEY_CITY_CODE = "city_code";
    private SPUtils sp;

    private SPCityCodeUtils() {
        this.sp = SPUtils.newInstance("city");
    }

    public static SPCityCodeUtils instance() {
        return new SPCityCodeUtils();
    }

    
    /**
     * An unset or empty saved code falls back to "029".
     */
    public String getCityCode() {
        if (TextUtils.isEmpty(sp.get(KEY_CITY_CODE, "")))
            return "029";
        return sp.get(KEY_CITY_CODE, "");
    }

    public void setCityCode(String cityCode) {
        sp.save(KEY_CITY_CODE, cityCode);
    }
}
