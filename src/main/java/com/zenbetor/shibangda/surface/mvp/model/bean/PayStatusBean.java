package com.zenbetor.shibangda.surface.mvp.model.bean;

public class PayStatusBean {

    /**
     * Text value, null until set; nothing here limits which values it may take.
     */
    private String pay_type;

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

}
