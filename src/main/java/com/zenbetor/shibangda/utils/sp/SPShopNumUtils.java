/*
 * Persists one integer count under key "shop_num" in the "num" preference store, and reads 0 until
 * a value is saved.
 */
package com.zenbetor.shibangda.utils.sp;

import com.dm.lib.utils.SPUtils;

/**
 * 存储商品数量，默认为0
 */
public class SPShopNumUtils {
    private static final String KEY_SHOP_NUM = "shop_num";
    private SPUtils sp;

    private SPShopNumUtils() {
        this.sp = SPUtils.newInstance("num");
    }

    public static SPShopNumUtils instance() {
        return new SPShopNumUtils();
    }

    
    public int getShopNum() {

        return sp.get(KEY_SHOP_NUM, 0);
    }

    /**
     * Replaces the count outright; nothing is incremented here.
     */
    public void setShopNum(int num) {
        sp.save(KEY_SHOP_NUM, num);
    }
}
