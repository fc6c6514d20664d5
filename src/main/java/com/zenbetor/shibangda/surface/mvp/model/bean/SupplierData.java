/*
 * Carries a supplier's id, payment type and delivery type for a goods-page order. All three are
 * text with no checks, and unset ones stay null.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * One supplier of an order from the goods page, sent as JSON.
 */
public class SupplierData {

    private String id;
    private String pay_type;
    private String send_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }
}
