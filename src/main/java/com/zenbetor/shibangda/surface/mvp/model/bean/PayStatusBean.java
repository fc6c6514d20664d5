/*
 * Carries one string, pay_type, which is private and null until set.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

public class PayStatusBean {

    private String pay_type;

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

}
