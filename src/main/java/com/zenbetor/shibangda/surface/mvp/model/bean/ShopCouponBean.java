/*
 * Holds one shop coupon: its id, face value, minimum spend, range title and claim flag, all text
 * with no checks.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * A coupon of a shop. is_draw "0" means it can still be claimed.
 */
public class ShopCouponBean {

    private String coupon_id;
    private String money;
    /**
     * Text like money, so checking an order total against it means parsing both first.
     */
    private String use_min_amount;
    private String use_range_title;
    /**
     * Test with "0".equals(is_draw), since == compares String references. Null and other values
     * fall outside the documented rule.
     */
    private String is_draw;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUse_min_amount() {
        return use_min_amount;
    }

    public void setUse_min_amount(String use_min_amount) {
        this.use_min_amount = use_min_amount;
    }

    public String getUse_range_title() {
        return use_range_title;
    }

    public void setUse_range_title(String use_range_title) {
        this.use_range_title = use_range_title;
    }

    public String getIs_draw() {
        return is_draw;
    }

    public void setIs_draw(String is_draw) {
        this.is_draw = is_draw;
    }
}
