/*
 * Holds a SKU's sku_id, key_name and nums as strings, with plain accessors.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

public class SkuDataBean {
    /**
     * nums is text, so a quantity must be parsed before use.
     */
    private String nums;

    private String sku_id;
    private String key_name;

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getKey_name() {
        return key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }
}
