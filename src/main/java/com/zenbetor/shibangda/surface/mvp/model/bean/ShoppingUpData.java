/*
 * Pairs a list of ShoppingBean.GoodlistDTO entries with an id string and has no logic.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

public class ShoppingUpData {
    /**
     * The fields are package-private, and getGoodlist returns the stored list itself.
     */
    List<ShoppingBean.GoodlistDTO> goodlist;
    String id;

    public List<ShoppingBean.GoodlistDTO> getGoodlist() {
        return goodlist;
    }

    public void setGoodlist(List<ShoppingBean.GoodlistDTO> goodlist) {
        this.goodlist = goodlist;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
