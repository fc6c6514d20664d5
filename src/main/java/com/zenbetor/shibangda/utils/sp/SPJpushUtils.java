package com.zenbetor.shibangda.utils.sp;

import com.dm.lib.utils.SPUtils;

public class SPJpushUtils {
    private static final String KEY_VERSION = "j_push";
    private SPUtils sp;

    private SPJpushUtils() {
        this.sp = SPUtils.newInstance("j_push_id");
    }

    public static SPJpushUtils instance() {
        return new SPJpushUtils();
    }

    
    /**
     * Returns whatever setStarted last saved, or false if nothing was saved.
     */
    public boolean isFirst() {
        return sp.get(KEY_VERSION, false);
    }

    /**
     * The flag is saved as given, so false can be written back.
     */
    public void setStarted(boolean isFirst) {
        sp.save(KEY_VERSION, isFirst);
    }
}
