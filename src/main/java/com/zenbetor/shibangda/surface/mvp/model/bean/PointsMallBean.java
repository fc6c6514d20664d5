/*
 * Holds one points-mall entry as plain text fields, with a getter and setter for each field and no
 * logic beyond storing values. It extends BaseBean from the RxHttp library, so it can be handed to
 * code that expects that library's bean type. Every value is a String, numeric-looking ones
 * included, so callers parse and null-check before doing arithmetic or comparisons.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import per.goweii.rxhttp.request.base.BaseBean;

public class PointsMallBean extends BaseBean {

    private String goods_name;
    private String good_id;
    private String id;
    private String img;
    private String sp_str;
    /**
     * points, sku_num and limit_num are text, and comparing them as strings orders "10" before
     * "9". Convert them with Integer.parseInt or similar first, and handle null or non-numeric
     * input.
     */
    private String points;
    private String sku_num;
    /**
     * is_hot and status are kept exactly as given, so any check on them is a string comparison,
     * written so that a null field does not throw.
     */
    private String is_hot;
    private String status;
    private String limit_num;
    private String sku_id;
    private String citycode;
    private String sku_name;
    private String cityname;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSp_str() {
        return sp_str;
    }

    public void setSp_str(String sp_str) {
        this.sp_str = sp_str;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getSku_num() {
        return sku_num;
    }

    public void setSku_num(String sku_num) {
        this.sku_num = sku_num;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }
}
