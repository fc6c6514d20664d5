/*
 * Holds one points order's details as nine text fields: the item's name, image and spec, the
 * points spent, a code, the time, and the shop's name, phone and address. There is no logic. Every
 * getter returns what its setter stored, and fields never set stay null. Because points is text,
 * any sum or comparison needs the caller to parse it.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * Details of one points order. add_time is in seconds.
 */
public class PointsMallOrderDetailsBean {

    private String name;
    private String img;
    private String sku_name;
    private String points;
    private String code;
    /**
     * Parse to long and multiply by 1000L for millisecond APIs. With int arithmetic, current
     * second counts times 1000 overflow past Integer.MAX_VALUE.
     */
    private String add_time;
    private String shop_name;
    private String contact_tel;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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
}
