package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.Map;

/**
 * WeChat payment parameters, keyed by their PayReq names (appid, partnerid, prepayid, noncestr,
 * timestamp, package, sign).
 */
public class OnlinePaymentBean {

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
