/*
 * Holds one order's details in three parts: flat text fields for codes, contacts, address and
 * amounts; five small nested objects for payment method, delivery method, payment state, order
 * step and dispatch state; and the goods lines as GoodListBean. Nothing is derived or checked.
 * Each getter returns the stored reference and each setter replaces it. No field has a default, so
 * a state code read as getStep().getId() needs a null check on the nested object first. The nested
 * classes share names with those in OrderListBean but are separate types and cannot be assigned
 * across.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

/**
 * Details of one order. Amounts are text and are shown as they come.
 */
public class OrderDetailsBean {

    private String id;
    private String idstr;
    private String code;
    private String shop_name;
    private String contact_tel;
    private String address;
    /**
     * No amount here is computed from the others. Any relation between price, send_price,
     * coupon_price, reduction_price, signred and rmb_price comes as sent, and arithmetic on them
     * needs the caller to parse the text first.
     */
    private String price;
    private String send_price;
    private String coupon_price;
    private String reduction_price;
    private String signred;
    private String rmb_price;
    private String points;
    private String sname;
    private String scontact_tel;
    private String add_time;
    private String info;
    /**
     * These nested objects are null when their keys are absent, so chained reads such as
     * getPay().getId() must test the outer object before reading its id.
     */
    private PayTypeDTO pay_type;
    private SendTypeDTO send_type;
    private PayDTO pay;
    private StepDTO step;
    private DispatchDTO dispatch;
    /**
     * The element type is the top-level GoodListBean, the same type OrderListBean uses, not a
     * class nested here.
     */
    private List<GoodListBean> goodlist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdstr() {
        return idstr;
    }

    public void setIdstr(String idstr) {
        this.idstr = idstr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSend_price() {
        return send_price;
    }

    public void setSend_price(String send_price) {
        this.send_price = send_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getReduction_price() {
        return reduction_price;
    }

    public void setReduction_price(String reduction_price) {
        this.reduction_price = reduction_price;
    }

    public String getSignred() {
        return signred;
    }

    public void setSignred(String signred) {
        this.signred = signred;
    }

    public String getRmb_price() {
        return rmb_price;
    }

    public void setRmb_price(String rmb_price) {
        this.rmb_price = rmb_price;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getScontact_tel() {
        return scontact_tel;
    }

    public void setScontact_tel(String scontact_tel) {
        this.scontact_tel = scontact_tel;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public PayTypeDTO getPay_type() {
        return pay_type;
    }

    public void setPay_type(PayTypeDTO pay_type) {
        this.pay_type = pay_type;
    }

    public SendTypeDTO getSend_type() {
        return send_type;
    }

    public void setSend_type(SendTypeDTO send_type) {
        this.send_type = send_type;
    }

    public PayDTO getPay() {
        return pay;
    }

    public void setPay(PayDTO pay) {
        this.pay = pay;
    }

    public StepDTO getStep() {
        return step;
    }

    public void setStep(StepDTO step) {
        this.step = step;
    }

    public DispatchDTO getDispatch() {
        return dispatch;
    }

    public void setDispatch(DispatchDTO dispatch) {
        this.dispatch = dispatch;
    }

    public List<GoodListBean> getGoodlist() {
        return goodlist;
    }

    public void setGoodlist(List<GoodListBean> goodlist) {
        this.goodlist = goodlist;
    }

    /**
     * Payment method.
     */
    public static class PayTypeDTO {

        /**
         * Carries both a code and a display name. The PayTypeDTO in OrderListBean keeps only the
         * id.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Delivery method.
     */
    public static class SendTypeDTO {

        /**
         * Only the display name is kept, so the delivery method cannot be compared by code from
         * this object.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Payment state: "0" unpaid, "1" paid.
     */
    public static class PayDTO {

        /**
         * The state codes are Strings, so test them with "1".equals(id) rather than ==, which
         * compares references.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Order step: "0" new, "1" accepted, "2" done, "3" cancelled by the shop, "4" cancelled.
     */
    public static class StepDTO {

        /**
         * Any value outside the documented "0" to "4", or null, is stored as given, so a switch on
         * it needs a default branch.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Delivery state: "0" not yet dispatched.
     */
    public static class DispatchDTO {

        /**
         * Only "0" has a documented meaning; every other value is kept unchanged for the caller to
         * interpret.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
