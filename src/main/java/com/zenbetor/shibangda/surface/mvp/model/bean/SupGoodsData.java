/*
 * Carries one spec line of a goods-page order: goods id, sku id, quantity and two spec strings,
 * all text that the caller sets through the setters.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * One chosen spec of an order from the goods page, sent as JSON.
 */
public class SupGoodsData {

    private String id;
    private String sku_id;
    /**
     * Text even for counts, so a quantity of 3 is set as "3". Nothing checks that it is positive.
     */
    private String nums;
    private String sp_str;
    private String spid_str;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getSp_str() {
        return sp_str;
    }

    public void setSp_str(String sp_str) {
        this.sp_str = sp_str;
    }

    public String getSpid_str() {
        return spid_str;
    }

    public void setSpid_str(String spid_str) {
        this.spid_str = spid_str;
    }
}
