/*
 * Holds one row of the order list: ids, names, three amounts, four nested state objects and the
 * goods lines. It is a trimmed form of OrderDetailsBean, but its nested PayTypeDTO, PayDTO,
 * StepDTO and DispatchDTO are separate classes with the same names, so a value of one cannot go
 * into the other's field. Nothing is derived or checked, and unset fields stay null.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

/**
 * One order in the order list. send_price must be numeric text, since the list parses it.
 */
public class OrderListBean {

    private String id;
    private String idstr;
    private String sname;
    private String price;
    private String rmb_price;
    /**
     * Nothing here enforces the numeric rule, so a null or non-numeric value passes through
     * unchanged. A parse such as Double.parseDouble then throws: NullPointerException for null,
     * NumberFormatException for "abc".
     */
    private String send_price;
    private PayTypeDTO pay_type;
    private PayDTO pay;
    private StepDTO step;
    private DispatchDTO dispatch;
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

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRmb_price() {
        return rmb_price;
    }

    public void setRmb_price(String rmb_price) {
        this.rmb_price = rmb_price;
    }

    public String getSend_price() {
        return send_price;
    }

    public void setSend_price(String send_price) {
        this.send_price = send_price;
    }

    public PayTypeDTO getPay_type() {
        return pay_type;
    }

    public void setPay_type(PayTypeDTO pay_type) {
        this.pay_type = pay_type;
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
         * Only the id is kept, with no display name, unlike the PayTypeDTO of the detail bean.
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
     * Payment state: "0" unpaid, "1" paid.
     */
    public static class PayDTO {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Order step: "0" new, "1" accepted, "2" done, "3" cancelled by the shop, "4" cancelled.
     */
    public static class StepDTO {

        /**
         * Compare with equals against the String codes. A value outside "0" to "4" is stored as
         * given and needs its own branch.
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

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
