package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * One shop's part of an order submit, sent as JSON: the shop id, payment type, remark and coupon.
 */
public class ShoppingSubmitBean {

    private String id;
    private String pay_type;
    private String info;
    private String coupon_id;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
}
