/*
 * Keeps a single boolean flag under key "j_push" in the "j_push_id" preference store.
 */
package com.zenbetor.shibangda.utils.sp;

import com.dm.lib.utils.SPUtils;

public class SPJpushUtils {
    private static final String KEY_JPUSH = "j_push";
    private SPUtils sp;

    private SPJpushUtils() {
        this.sp = SPUtils.newInstance("j_push_id");
    }

    public static SPJpushUtils instance() {
        return new SPJpushUtils();
    }

    
    /**
     * Returns false until setStarted has saved a value, and after that whatever value was last
     * saved.
     */
    public boolean isFirst() {
        return sp.get(KEY_JPUSH, false);
    }

    public void setStarted(boolean isFirst) {
        sp.save(KEY_JPUSH, isFirst);
    }
}
