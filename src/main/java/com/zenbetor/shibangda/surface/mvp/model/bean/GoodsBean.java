/*
 * Holds one goods item as six text fields with plain getters and setters. It is Serializable and
 * has only String fields, so an instance can go into an Intent extra as it is.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.io.Serializable;

/**
 * One goods item in a goods grid. price and r_price are text and are shown as they come.
 */
public class GoodsBean implements Serializable {

    /**
     * HomeBean nests a different class named GoodsBean. Inside HomeBean that name means the nested
     * class, not this one.
     */
    private String id;
    private String name;
    private String img;
    private String subhead;
    private String price;
    private String r_price;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getR_price() {
        return r_price;
    }

    public void setR_price(String r_price) {
        this.r_price = r_price;
    }
}
