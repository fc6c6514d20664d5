/*
 * Wraps a list of coupon entries, each a flat set of string and Integer fields with plain getters
 * and setters. The entry fields largely match ChooseCouponBean.AvailableBean, but the two are
 * unrelated types: this one adds use_status and lacks is_choose, coupon_price and name, so
 * converting between them means copying field by field. Every getter here returns the stored value
 * unchanged, so getId can return null where the AvailableBean version returns an empty string.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

public class CouponBean {

    /**
     * The field is named coupon_list while its accessors are getCouponList and setCouponList, so
     * the JavaBean property name is couponList. Code that maps by field name and code that maps by
     * accessor name see different names.
     */
    private List<CouponListDTO> coupon_list;

    /**
     * Returns the stored list object itself, null until set, so changes made through the returned
     * list change this bean's contents.
     */
    public List<CouponListDTO> getCouponList() {
        return coupon_list;
    }

    public void setCouponList(List<CouponListDTO> coupon_list) {
        this.coupon_list = coupon_list;
    }

    /**
     * One coupon entry. It declares no constructor and no field initializers, so every field
     * starts null.
     */
    public static class CouponListDTO {

        private String id;
        private String coupon_id;
        private String sender;
        private String coupon_type;
        /**
         * money and discount are strings, so a caller must parse them before arithmetic, and a
         * null or unparsable value makes the parse throw.
         */
        private String money;
        private String discount;
        private String coupon_name;
        /**
         * Begin and end times are stored as text with no format check, so comparing them as
         * strings orders them correctly only if every value shares one fixed-width format.
         */
        private String use_begin_time;
        private String use_end_time;
        private String use_cat_id;
        private String use_min_amount;
        private String limit_shop;
        private String use_shop_id;
        /**
         * is_used and only_first are strings rather than booleans, so callers test their text.
         */
        private String is_used;
        private String use_time;
        private String send_shop_id;
        private String limit_cat;
        private String send_min_amount;
        private String only_first;
        /**
         * use_status and use_range are boxed Integers, the only non-string fields; both are null
         * until set, so unboxing them without a check throws NullPointerException.
         */
        private Integer use_status;
        private Integer use_range;
        private String use_range_descript;
        private String use_range_title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getUse_begin_time() {
            return use_begin_time;
        }

        public void setUse_begin_time(String use_begin_time) {
            this.use_begin_time = use_begin_time;
        }

        public String getUse_end_time() {
            return use_end_time;
        }

        public void setUse_end_time(String use_end_time) {
            this.use_end_time = use_end_time;
        }

        public String getUse_cat_id() {
            return use_cat_id;
        }

        public void setUse_cat_id(String use_cat_id) {
            this.use_cat_id = use_cat_id;
        }

        public String getUse_min_amount() {
            return use_min_amount;
        }

        public void setUse_min_amount(String use_min_amount) {
            this.use_min_amount = use_min_amount;
        }

        public String getLimit_shop() {
            return limit_shop;
        }

        public void setLimit_shop(String limit_shop) {
            this.limit_shop = limit_shop;
        }

        public String getUse_shop_id() {
            return use_shop_id;
        }

        public void setUse_shop_id(String use_shop_id) {
            this.use_shop_id = use_shop_id;
        }

        public String getIs_used() {
            return is_used;
        }

        public void setIs_used(String is_used) {
            this.is_used = is_used;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getSend_shop_id() {
            return send_shop_id;
        }

        public void setSend_shop_id(String send_shop_id) {
            this.send_shop_id = send_shop_id;
        }

        public String getLimit_cat() {
            return limit_cat;
        }

        public void setLimit_cat(String limit_cat) {
            this.limit_cat = limit_cat;
        }

        public String getSend_min_amount() {
            return send_min_amount;
        }

        public void setSend_min_amount(String send_min_amount) {
            this.send_min_amount = send_min_amount;
        }

        public String getOnly_first() {
            return only_first;
        }

        public void setOnly_first(String only_first) {
            this.only_first = only_first;
        }

        public Integer getUse_status() {
            return use_status;
        }

        public void setUse_status(Integer use_status) {
            this.use_status = use_status;
        }

        public Integer getUse_range() {
            return use_range;
        }

        public void setUse_range(Integer use_range) {
            this.use_range = use_range;
        }

        public String getUse_range_descript() {
            return use_range_descript;
        }

        public void setUse_range_descript(String use_range_descript) {
            this.use_range_descript = use_range_descript;
        }

        public String getUse_range_title() {
            return use_range_title;
        }

        public void setUse_range_title(String use_range_title) {
            this.use_range_title = use_range_title;
        }
    }
}
