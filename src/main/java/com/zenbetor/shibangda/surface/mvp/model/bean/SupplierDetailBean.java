/*
 * Holds a shop page header: name, logo and sale count as text, and the collect flag as an int.
 * Because is_record is a primitive, a value never set reads as 0, the not-collected state, rather
 * than null.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * Header data of a shop page.
 */
public class SupplierDetailBean {

    private String name;
    private String logo;
    private String sale_nums;
    /**
     * 0 means not collected, 1 collected.
     */
    private int is_record;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSale_nums() {
        return sale_nums;
    }

    public void setSale_nums(String sale_nums) {
        this.sale_nums = sale_nums;
    }

    public int getIs_record() {
        return is_record;
    }

    public void setIs_record(int is_record) {
        this.is_record = is_record;
    }
}
