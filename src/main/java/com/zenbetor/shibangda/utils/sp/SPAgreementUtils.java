package com.zenbetor.shibangda.utils.sp;

import com.dm.lib.utils.SPUtils;

/**
 * 服务协议阅读后存储
 */
public class SPAgreementUtils {
    private static final String KEY_AGREEMENT = "agreement";
    private SPUtils sp;

    private SPAgreementUtils() {
        this.sp = SPUtils.newInstance("agreement_first");
    }

    /**
     * Each call builds a new wrapper over the same store.
     */
    public static SPAgreementUtils instance() {
        return new SPAgreementUtils();
    }

    
    /**
     * False on a fresh store. True only once setAgreed has been saved.
     */
    public boolean isAgreed() {
        return sp.get(KEY_AGREEMENT, false);
    }

    public void setAgreed() {
        sp.save(KEY_AGREEMENT, true);
    }
}
