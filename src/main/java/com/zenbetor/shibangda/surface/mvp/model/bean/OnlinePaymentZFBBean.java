package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * Alipay payment: data is the order string for PayTask.
 */
public class OnlinePaymentZFBBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
